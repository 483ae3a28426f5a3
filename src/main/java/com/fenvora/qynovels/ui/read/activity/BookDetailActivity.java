package com.fenvora.qynovels.ui.read.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * A book's detail page; the book's id comes in the intent.
 */
public class BookDetailActivity extends AppCompatActivity {
    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookId", bookId));
    }
}
