/*
 * Ad events, sent to the book server by their enum name with each ad record.
 */
package com.fenvora.qynovels.ad.enums;

public enum AdAction {
    LOADING,
    SHOW,
    CLICK
}
