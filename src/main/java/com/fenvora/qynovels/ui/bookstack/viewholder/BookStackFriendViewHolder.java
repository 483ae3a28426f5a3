/*
 * Binds one book to a row in the friend-style layout. Glide loads the cover with rounded corners
 * and also loads the tag icon when one is given. When evaluation data is present, it fills a
 * popularity line and a score line, both built as SpannableStrings. setData relies on initView
 * having found every view first and reads only the passed bean, so each bind sets the cover, tag
 * and name from that bean.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookStackFriendViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private ImageView mIvTag;
    private TextView mTvHot;
    private TextView mTvScore;

    public BookStackFriendViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater,parent,layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_friend_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_friend_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_friend_tv_name);
        mTvHot = itemView.findViewById(R.id.item_book_stack_fine_tv_hot);
        mTvScore= itemView.findViewById(R.id.item_book_stack_search_tv_score);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext, 6))
                .into(mIvLogo);
        // An empty or null icon hides the tag instead of loading it, which also clears the tag
        // left by the row's previous book.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(data.getIcon()).into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        mTvName.setText(data.getName());
        BookMoodsBean evaluate = data.getEvaluate();
        // A null evaluate leaves mTvHot and mTvScore unchanged from the last bind.
        if (evaluate != null) {
            // "#0" drops the fraction after rounding: 98000 people is 9.8 ten-thousands, which
            // becomes "10", giving "热度：10万".
            DecimalFormat hotFormat = new DecimalFormat("#0");
            String hot = hotFormat.format(evaluate.getTotalPeopleNum() / 10000.0f);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("热度：").append(hot + "万");
            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            // 字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE7236"));
            // Index 3 skips the three-character label, so the color covers the number and 万.
            spannableString.setSpan(colorSpan,3,stringBuffer.toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvHot.setText(spannableString);
            mTvScore.setVisibility(View.GONE);
            DecimalFormat scoreFormat = new DecimalFormat("#0.0");
            // The score is kept to one decimal place, so 8.64 shows as "8.6".
            String score = scoreFormat.format(evaluate.getScore());
            // The score is put into the fg_book_stack_score resource string with String.format, so
            // that string needs a placeholder that accepts a String, such as %s.
            String format = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString scoreText =
                    new SpannableString(format);
            // The spans on 0 to score.length() assume the score sits at the start of the formatted
            // string. If the placeholder moves, the size and bold styling fall on other
            // characters.
            scoreText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(12)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            scoreText.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(scoreText);
        }
    }

}
