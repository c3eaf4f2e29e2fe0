/*
 * 获取web界面信息的界面：显示一个开启了 JavaScript 的网页，页面加载过程交给 WebPageFinishedClient，并带上淡入动画。initOnCreate 读取
 * "title" 和 "url"：URL 非空时直接标记成功并返回 true，否则返回 false。onPageLoad 会用 "helper_id" 启动 WebPageLoadTask，其
 * what 0 回复决定加载状态。返回键优先在网页历史中后退。
 */
package com.zenvirix.woyaojiu.ui;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseWebActivity;
import com.zenvirix.woyaojiu.R;

/**
 * 获取web界面信息的界面
 */
public class WebViewHelperActivity extends HHBaseWebActivity {
    /**
     * 在 initOnCreate 中从 "url" 取值，initWebView 用它加载页面。
     */
    String helperUrl;
    WebView webView;

    private void requestHelperContent() {
        String helpId = getIntent().getStringExtra("helper_id");
        new Thread(new WebPageLoadTask(this, helpId)).start();
    }


    private void initWebView() {
        // 淡入动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // 800 毫秒从透明到不透明；setFillAfter 让结束后保持完全不透明。
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(helperUrl);
        // 先隐藏 WebView，动画交给 WebPageFinishedClient 使用。
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new WebPageFinishedClient(this, alphaAnimation));

    }

    @Override
    public boolean initOnCreate() {
        String title = getIntent().getStringExtra("title");
        setPageTitle(title);
        helperUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(helperUrl)) {
            changeLoadState(HHLoadState.SUCCESS);
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initValues() {
        initWebView();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_webhelp, null);
        webView = findView(view, R.id.wv_content);
        return view;
    }

    @Override
    public void onBackPressed() {
        // 网页有历史时只后退一页，没有历史才关闭界面。
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageLoad() {
        requestHelperContent();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        switch (msg.what) {
            case 0:
                // 只有返回码 100 算成功；-1 和其他任何返回码都标记为加载失败。
                switch (msg.arg1) {
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        break;
                    case -1:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                }
                break;
        }
    }

}
