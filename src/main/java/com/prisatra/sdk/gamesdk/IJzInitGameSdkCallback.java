/*
 * Host callback that receives the JzMessage produced by game SDK initialisation.
 */
package com.prisatra.sdk.gamesdk;

public interface IJzInitGameSdkCallback {
    void jzInitGameSdkCallback(JzMessage message);
}
