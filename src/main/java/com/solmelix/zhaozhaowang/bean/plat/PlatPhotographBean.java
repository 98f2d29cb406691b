/*
 * Response model for quick-shot orders. data wraps rows, each with an integer type, an image url,
 * a number, a class name, a double similarity score and a phone string.
 */
package com.solmelix.zhaozhaowang.bean.plat;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

/**
 * 随手拍订单
 */
public class PlatPhotographBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private int type;
            private String imgurl;
            private String number;
            private String clsName;
            /**
             * A double, so fractional scores such as 0.87 keep their value when parsed.
             */
            private double similarity;
            /**
             * Spelled telphone because Gson matches the JSON key by field name; renaming it would
             * leave it null.
             */
            private String telphone;

            public int getType() {
                return type;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getNumber() {
                return number;
            }

            public String getClsName() {
                return clsName;
            }

            public double getSimilarity() {
                return similarity;
            }

            public String getTelphone() {
                return telphone;
            }
        }
    }
}
