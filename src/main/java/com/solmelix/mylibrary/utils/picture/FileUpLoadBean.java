/*
 * Gson target for an upload response. Only data.url is mapped; Gson skips the other JSON fields.
 */
package com.solmelix.mylibrary.utils.picture;

/**
 * 图片上传返回：{"code":200,"data":{"imageName":"...","url":"..."},"message":"success"}
 */
public class FileUpLoadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
