// Stand-in for the Baidu map SDK request parameters (com.baidu.platform.base), which no registry
// serves: the parameters a request adds, in order, written as a URL query.
package com.baidu.platform.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void a(String key, String value) {
        params.put(key, value);
    }

    public String toQuery() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                String value = e.getValue() == null ? "" : e.getValue();
                query.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
