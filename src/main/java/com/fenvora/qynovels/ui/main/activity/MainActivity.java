package com.fenvora.qynovels.ui.main.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The home screen that the splash opens; its screens are not part of this code.
 */
public class MainActivity extends AppCompatActivity {
}
