/*
 * An AppCompatActivity with an empty body, setting no content view of its own.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.app.AppCompatActivity;

public class WelfareActivity extends AppCompatActivity {
}
