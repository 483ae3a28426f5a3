/*
 * Binds one book entry to a list row: a rounded cover loaded through Glide, the name, an optional
 * tag icon and, when evaluation data exists, a colored popularity line and a styled score.
 * initView must run first so the fields hold the found views, and each call to setData then
 * rewrites those views from the given bean. The popularity and score text are built as
 * SpannableStrings so that parts of one TextView can take a different color, size or weight.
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

public class BookStackFineViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private TextView mTvName;
    private TextView mTvSearchHint;
    private TextView mTvSearch;
    private TextView mTvScore;
    private ImageView mIvLogo;
    private ImageView mIvTag;

    public BookStackFineViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_fine_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_fine_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_fine_tv_name);
        mTvSearchHint = itemView.findViewById(R.id.item_book_stack_fine_tv_search_hint);
        mTvSearch = itemView.findViewById(R.id.item_book_stack_fine_tv_search);
        mTvScore= itemView.findViewById(R.id.item_book_stack_search_tv_score);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        // The placeholder shows while the cover loads or if no image arrives; the 6 passed to
        // GlideRoundTransform sets the corner rounding.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext, 6))
                .into(mIvLogo);
        mTvName.setText(data.getName());
        // Setting GONE on an empty or null icon matters for recycled rows, which would otherwise
        // keep an earlier book's icon visible.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(data.getIcon()).into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        // When evaluate is null, the popularity and score views are left as the previous bind set
        // them.
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            DecimalFormat hotFormat = new DecimalFormat("#0");
            // The count is shown in units of ten thousand with no decimals: 123456 people gives
            // 12.3456, formatted as "12", so the text reads "热度：12万".
            String hot = hotFormat.format(evaluate.getTotalPeopleNum() / 10000.0f);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("热度：").append(hot + "万");
            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            // 字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE7236"));
            // The label prefix is three characters long, so the span from index 3 to the end
            // colors only the number and the trailing 万, here "12万".
            spannableString.setSpan(colorSpan,3,stringBuffer.toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvSearch.setText(spannableString);
            mTvScore.setVisibility(View.GONE);
            DecimalFormat scoreFormat = new DecimalFormat("#0.0");
            // "#0.0" keeps one decimal and at least one integer digit, so a score of 9 becomes
            // "9.0".
            String score = scoreFormat.format(evaluate.getScore());
            String format = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString scoreText =
                    new SpannableString(format);
            // The size and bold spans cover characters 0 to score.length(), so they land on the score
            // only while fg_book_stack_score puts the score first. A score of 8.67 formats as
            // "8.7", which spans 3 characters.
            scoreText.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(12)), 0, score.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            scoreText.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(scoreText);
        }
    }
}
