// Stand-in for the CSJ (TT) ad SDK: an express (banner or interaction) ad drawn as a placeholder of the slot's size.
package com.bytedance.sdk.openadsdk;

import adstub.AdPlaceholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final AdSlot slot;
    private final boolean interaction;
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.slot = slot;
        this.interaction = interaction;
        view = AdPlaceholder.create(context, interaction ? Color.rgb(0, 121, 107) : Color.rgb(25, 118, 210));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int slideIntervalTime) {
    }

    /** Posts onRenderSuccess with the view and the slot's express size; a banner then posts onAdShow. */
    public void render() {
        TTAdNative.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
        if (!interaction) {
            TTAdNative.MAIN.post(() -> {
                if (listener != null) listener.onAdShow(view, 0);
            });
        }
    }

    /** Shows the placeholder in a dialog of the slot's express size (dp) and posts onAdShow. */
    public void showInteractionExpressAd(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                Math.round(slot.expressWidth * density), Math.round(slot.expressHeight * density)));
        dialog.show();
        TTAdNative.MAIN.post(() -> {
            if (listener != null) listener.onAdShow(view, 0);
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
