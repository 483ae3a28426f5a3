package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 排行榜, opened from the header of 今日推荐.
 */
public class TopRankActivity extends AppCompatActivity {
}
