package com.albetia.hhbaseutils.ui;

/**
 * Base of the web pages; the page makes its own WebView in initView.
 */
public abstract class HHBaseWebActivity extends HHBaseDataActivity {
}
