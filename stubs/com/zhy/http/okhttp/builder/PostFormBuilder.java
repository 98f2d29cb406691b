package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkHttpUtils' PostFormBuilder (not served): builds a multipart/form-data POST with one
 * part per param and the added files (media type guessed from the file name).
 */
public class PostFormBuilder {

    private final Request.Builder request = new Request.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        request.addHeader(key, value);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        files.add(MultipartBody.Part.createFormData(name, filename,
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file)));
        return this;
    }

    /** 先表单参数，后文件 */
    public RequestCall build() {
        // This stub always sends multipart/form-data, even with no files; OkHttpUtils'
        // PostFormRequest sends a URL-encoded form body when no file was added.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (MultipartBody.Part part : files) {
            body.addPart(part);
        }
        return new RequestCall(request.post(body.build()).build());
    }
}
