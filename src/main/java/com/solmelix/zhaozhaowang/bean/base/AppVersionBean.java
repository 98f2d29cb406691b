/*
 * Version-check response model: data holds a download url, a version string, an app name and an
 * integer status, each read through a getter.
 */
package com.solmelix.zhaozhaowang.bean.base;

/**
 * 版本更新
 */
public class AppVersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String version;
        private String appName;
        private int status;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getAppName() {
            return appName;
        }

        public int getStatus() {
            return status;
        }
    }
}
