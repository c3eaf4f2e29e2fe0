package com.albetia.hhbaseutils.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the library's activities; HHBaseActivity holds the page machinery.
 */
public abstract class HHActivity extends AppCompatActivity {
}
