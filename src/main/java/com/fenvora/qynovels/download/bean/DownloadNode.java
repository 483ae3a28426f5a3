package com.fenvora.qynovels.download.bean;

import java.io.Serializable;

/**
 * A book download handed to AdVideoActivity as an intent extra.
 */
public class DownloadNode implements Serializable {
}
