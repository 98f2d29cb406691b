/*
 * Gson target for an upload response that may also carry plate recognition. Under data it holds
 * the uploaded file's url inside result, plus the recognized text, class name and probability.
 * prob is a boxed Double, so it stays null when absent.
 */
package com.solmelix.mylibrary.utils.picture;

/**
 * 图片上传（及车牌识别）返回：
 * {"data":{"result":{"originalName":"...","fileSize":552964,"url":"..."},"txt":"车牌","cls_name":"车型","prob":0.93},
 * "message":"success","code":200,"success":true}
 */
public class FileUpLoadDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;
        /** 识别的车牌号 */
        private String txt;
        /** 车牌类型 */
        private String cls_name;
        /** 相似度 */
        private Double prob;

        public ResultBean getResult() {
            return result;
        }

        public String getTxt() {
            return txt;
        }

        public String getCls_name() {
            return cls_name;
        }

        public Double getProb() {
            return prob;
        }
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
