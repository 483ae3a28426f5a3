/*
 * A non-cancelable dialog whose two buttons share one onClick. A tap dismisses it first, then
 * reports confirm or close to the listener. Back presses and outside taps don't close it, so one
 * of the two buttons is the only way out.
 */
package com.fenvora.qynovels.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvora.qynovels.R;

/**
 * The permission explanation together with the user agreement: confirm accepts both, close
 * declines.
 */
public class CheckPremissionAndAgreementDialog extends Dialog implements View.OnClickListener {

    private OnConfirmClickListener onConfirmClickListener;

    public CheckPremissionAndAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_check_permission_agreement);
        setCancelable(false);
        findViewById(R.id.dialog_permission_tv_confirm).setOnClickListener(this);
        findViewById(R.id.dialog_permission_tv_close).setOnClickListener(this);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses even when no listener is set, so a tap always closes the dialog.
        dismiss();
        if (onConfirmClickListener == null) {
            return;
        }
        if (v.getId() == R.id.dialog_permission_tv_confirm) {
            onConfirmClickListener.onConfirmClick();
        } else {
            onConfirmClickListener.onCloseClick();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();

        void onCloseClick();
    }
}
