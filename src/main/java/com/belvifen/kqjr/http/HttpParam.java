/*
 * Chainable wrapper over a LinkedHashMap of form fields, so fields are sent in insertion order.
 * Putting a key again replaces its value but keeps its first position.
 */
package com.belvifen.kqjr.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 以表单字段发送
 */
public class HttpParam {
    Map<String, String> http_param = new LinkedHashMap<>();

    public HttpParam put(String key, String value) {
        http_param.put(key, value);
        return this;
    }

    public String get(String key) {
        return http_param.get(key);
    }

    /**
     * getHttp_param returns the live map, so putAll copies into the same storage that callers can
     * read.
     */
    public void putAll(HttpParam param) {
        http_param.putAll(param.getHttp_param());
    }

    public Map<String, String> getHttp_param() {
        return http_param;
    }
}
