/*
 * Binds a ranked book to a row of a top list: the cover through Glide, the name, a rank badge
 * whose number and background depend on the book's position, and a popularity line when evaluation
 * data exists. Unlike the other book rows, it also resets the hint and popularity views when there
 * is no evaluation data, so every bind sets each of these views.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookStackTopViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvHotHint;
    private TextView mTvHot;
    private TextView mTvTag;
    public BookStackTopViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo=itemView.findViewById(R.id.item_book_stack_top_iv_logo);
        mTvName=itemView.findViewById(R.id.item_book_stack_top_tv_name);
        mTvHotHint = itemView.findViewById(R.id.item_book_stack_top_tv_hot_hint);
        mTvHot = itemView.findViewById(R.id.item_book_stack_top_tv_hot);
        mTvTag = itemView.findViewById(R.id.item_book_stack_top_tv_tag);
    }


    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext, 6))
                .into(mIvLogo);
        // String.valueOf is needed because passing a raw int to setText would be read as a string
        // resource id.
        mTvTag.setText(String.valueOf(data.getPosition()));
        mTvName.setText(data.getName());
        // Positions up to 3 get the first badge background and all others get the second; a
        // position of 0 or a negative value would also take the first.
        mTvTag.setBackgroundResource(data.getPosition()<=3? R.mipmap.fontbiaoqian_shuku_default:R.mipmap.paihang_shuku_default);
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The hint is hidden only when evaluate data exists. With null data, both the hint and
            // mTvHot go back to the layout's state, so a recycled row shows no earlier book's text.
            mTvHotHint.setVisibility(View.GONE);
            DecimalFormat hotFormat = new DecimalFormat("#0.0");
            // Here one decimal is kept: 123456 people gives "12.3", so the line reads "热度：12.3万".
            String hot = hotFormat.format(evaluate.getTotalPeopleNum() / 10000.0f);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("热度：").append(hot + "万");
            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            // 字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE7236"));
            // Coloring starts after the three-character label, which covers "12.3万" in that
            // example.
            spannableString.setSpan(colorSpan,3,stringBuffer.toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvHot.setText(spannableString);
        } else {
            mTvHotHint.setVisibility(View.VISIBLE);
            // The empty text leaves only the hint showing in this area.
            mTvHot.setText("");
        }
    }
}
