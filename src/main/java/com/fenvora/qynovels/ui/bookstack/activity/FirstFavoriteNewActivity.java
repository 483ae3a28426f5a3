package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The first launch's favourite picker, opened by the splash with "fromfirst"; its screens are not
 * part of this code.
 */
public class FirstFavoriteNewActivity extends AppCompatActivity {
}
