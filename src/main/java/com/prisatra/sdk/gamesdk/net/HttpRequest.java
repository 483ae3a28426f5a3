/*
 * Holds one request's target, form data and callback, built through chained setters. It turns
 * itself into the POST body when HttpClient sends it.
 */
package com.prisatra.sdk.gamesdk.net;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One form request to baseUrl + path; a set body is sent as it is, otherwise the params are
 * form-encoded.
 */
public class HttpRequest {
    final ResponseCallback<HttpResponse> callback;
    String baseUrl = "";
    String path = "";
    HashMap<String, String> params = new HashMap<>();
    String body;

    public HttpRequest(ResponseCallback<HttpResponse> callback) {
        this.callback = callback;
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * An explicit body, even an empty one, wins over params.
     */
    String form() throws Exception {
        if (body != null) {
            return body;
        }
        StringBuilder form = new StringBuilder();
        // Pairs follow HashMap order, which is unspecified, and are joined by &. A null value
        // becomes an empty value, so {q: "a b", k: null} gives q=a+b&k= in either order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return form.toString();
    }
}
