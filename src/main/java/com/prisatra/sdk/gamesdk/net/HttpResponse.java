/*
 * The status code, which stays 0 when the exchange failed before a status arrived, and the decoded
 * body text.
 */
package com.prisatra.sdk.gamesdk.net;

public class HttpResponse {
    public int statusCode;
    public String body;
}
