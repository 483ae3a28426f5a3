/*
 * Shows a small pop-up menu in the reader with four entries: book detail, share, report and
 * bookmark. Detail and bookmark taps go to a listener set by the host, share and report only show
 * a toast, and any tap closes the menu.
 */
package com.fenvora.qynovels.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.ToastUtils;

public class ReadBookMorePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView mTvBookMark;
    private TextView mTvReport;
    private TextView mTvDetail;
    private TextView mTvShare;

    private OnPopupClickListener mListener;

    public ReadBookMorePopupWindow(Context context) {
        mContext = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, together with outside-touchable and focusable, lets a
        // tap outside the menu or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
        // The layout is inflated without a parent, so the size comes from the wrap-content values
        // set above.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_book_read_more_layout, null, false);
        setContentView(contentView);
        initView(contentView);
        initListener();
    }

    private void initView(View view) {
        mTvDetail = view.findViewById(R.id.layout_menu_tv_book_detail);
        mTvShare = view.findViewById(R.id.layout_menu_tv_share);
        mTvReport = view.findViewById(R.id.layout_menu_tv_book_report);
        mTvBookMark = view.findViewById(R.id.layout_menu_tv_book_mark);

    }

    private void initListener() {
        mTvDetail.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvBookMark.setOnClickListener(this);
        mTvReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, detail and bookmark taps just close the menu.
        switch (v.getId()) {
            case R.id.layout_menu_tv_book_detail:
                if (mListener != null) {
                    mListener.onClickDetail();
                }
                break;
            case R.id.layout_menu_tv_share:
                ToastUtils.showToast("正在开发中");
                break;
            case R.id.layout_menu_tv_book_report:
                ToastUtils.showToast("正在开发中");
                break;
            case R.id.layout_menu_tv_book_mark:
                if (mListener != null) {
                    mListener.onClickAddMark();
                }
                break;
        }
        // Runs after every branch, including an id that no case matches, so the menu never stays
        // open after a tap.
        dismiss();
    }

    public void setOnClickListener(OnPopupClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The host implements this and passes it to setOnClickListener; only onClickDetail and
     * onClickAddMark are called from this class.
     */
    public interface OnPopupClickListener {
        void onClickDetail();

        void onDismiss();

        void onClickAddMark();

    }
}
