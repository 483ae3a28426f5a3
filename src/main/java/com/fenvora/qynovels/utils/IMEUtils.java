/*
 * Reads the system clipboard as text. The result is null when the clipboard service is missing,
 * when there is no clip, or when the clip has no items.
 */
package com.fenvora.qynovels.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class IMEUtils {

    /**
     * The clipboard's text, or null when it holds none.
     */
    public static String getCopy(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read, and coerceToText turns a URI or intent item into text as
        // well.
        return clip.getItemAt(0).coerceToText(context).toString();
    }
}
