/*
 * Response model whose data holds a single text string for the about page.
 */
package com.solmelix.zhaozhaowang.bean.base;

/**
 * 关于
 */
public class MineAboutBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String text;

        public String getText() {
            return text;
        }
    }
}
