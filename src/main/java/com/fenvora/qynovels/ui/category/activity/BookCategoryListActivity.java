/*
 * An AppCompatActivity subclass with an empty body; it sets no content view.
 */
package com.fenvora.qynovels.ui.category.activity;

import android.support.v7.app.AppCompatActivity;

public class BookCategoryListActivity extends AppCompatActivity {
}
