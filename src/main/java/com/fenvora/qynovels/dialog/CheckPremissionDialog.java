/*
 * A non-cancelable one-button dialog. The caller sets the button's text, and a tap dismisses the
 * dialog, then calls the listener if one is set. Back presses don't close it, so the button is the
 * only way out.
 */
package com.fenvora.qynovels.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvora.qynovels.R;

/**
 * Explains why the app needs its permissions; the confirm button, with the given text, hands on
 * to the listener.
 */
public class CheckPremissionDialog extends Dialog {

    /**
     * May be set after construction, because it is read at click time.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public CheckPremissionDialog(Context context, String confirmText) {
        super(context);
        setContentView(R.layout.dialog_check_permission);
        setCancelable(false);
        TextView confirm = findViewById(R.id.dialog_permission_tv_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener sees the dialog already
                // gone.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
