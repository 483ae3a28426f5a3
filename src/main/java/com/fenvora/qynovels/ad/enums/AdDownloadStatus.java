/*
 * Download state of an ad, sent by its enum name with each ad record.
 */
package com.fenvora.qynovels.ad.enums;

public enum AdDownloadStatus {
    STATELESS
}
