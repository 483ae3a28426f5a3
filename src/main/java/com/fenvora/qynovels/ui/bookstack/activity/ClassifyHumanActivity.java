/*
 * An empty activity that adds nothing to AppCompatActivity and sets no layout.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.app.AppCompatActivity;

public class ClassifyHumanActivity extends AppCompatActivity {
}
