/*
 * Sends HTTP form POSTs off the calling thread. enqueue starts one new thread for each request,
 * and send does the blocking exchange on it. The request's callback then receives the HttpResponse
 * on that same worker thread, so callers must move any UI work to the main thread themselves. The
 * one shared instance holds no state, and nothing limits how many threads run at once.
 */
package com.prisatra.sdk.gamesdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends each request on its own background thread and hands the reply to the request's callback
 * on that thread.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * Same as enqueue; it neither blocks nor returns the response.
     */
    public void execute(HttpRequest request) {
        enqueue(request);
    }

    public void enqueue(final HttpRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = send(request);
                if (request.callback != null) {
                    request.callback.onResponse(response);
                }
            }
        }).start();
    }

    /**
     * POSTs the form to baseUrl + path; a failed connection gives status 0 and an empty body.
     */
    private HttpResponse send(HttpRequest request) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.baseUrl + request.path).openConnection();
            // Connecting and reading each wait at most 10 s; a timeout ends up in the catch below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(request.form().getBytes("UTF-8"));
            out.close();
            response.statusCode = conn.getResponseCode();
            // Codes of 400 and up are read from the error stream, which can be null, hence the
            // check below.
            InputStream in = response.statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            response.body = buf.toString("UTF-8");
        } catch (Exception e) {
            response.body = "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
