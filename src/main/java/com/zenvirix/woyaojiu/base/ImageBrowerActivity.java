/*
 * Full-screen image viewer built on HHImageBrowerActivity. It shows "position of count" in its
 * title, restyles the top bar and adds a save button. onPageSelected keeps the current page index
 * in currentPosition. Saving runs SaveImageTask on a new thread, and its results come back through
 * processHandlerMsg as what 2, with the text in msg.obj, or what 3 for failure.
 */
package com.zenvirix.woyaojiu.base;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHFabActionModel;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.ui.HHImageBrowerActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.List;

public class ImageBrowerActivity extends HHImageBrowerActivity implements ViewPager.OnPageChangeListener {

    private int imageCount = 0;
    int currentPosition = 0;

    /**
     * Shows a progress dialog first; processHandlerMsg dismisses it on the next handler message it
     * receives.
     */
    final void downloadImage(String url) {
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.image_downloading, false);
        new Thread(new SaveImageTask(this, url)).start();
    }

    private final int msgShowTextWhat = 2, msgErrorWhat = 3;

    @Override
    public void initListeners() {
        getViewPager().setOnPageChangeListener(this);
    }

    @Override
    public void initValues() {
        // Missing extras default to a count of 1 and a position of 1. The title adds 1 to the
        // zero-based position, so position 0 of 5 images shows as 1 and 5.
        imageCount = getIntent().getIntExtra("flag_image_length", 1);
        currentPosition = getIntent().getIntExtra("flag_image_position", 1);
        setPageTitle(String.format(getString(R.string.image_index), "" + (currentPosition + 1), "" + imageCount));

        // The title is set before super.initValues, and the top bar is restyled only after it.
        super.initValues();

        DefaultTopViewManager topBar = getTopManager();
        topBar.setBackground(R.color.black_111111);
        getBaseTopLayout().removeAllViews();
        // The top bar is moved out of the base top layout and into the container layout.
        getBaseContainerLayout().addView(topBar.getTopView());

        topBar.getBackTextView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.return_black, 0, 0, 0);

        TextView saveTextView = topBar.getMoreTextView();
        saveTextView.setText(2131755518);
        int dp8 = DensityUtils.dip2px(getPageContext(), 8);
        // The left padding is twice the other sides: with dp8 equal to 8dp, that gives 16dp on the
        // left and 8dp elsewhere.
        saveTextView.setPadding(2 * dp8, dp8, dp8, dp8);
        saveTextView.setTextColor(ContextCompat.getColor(getPageContext(), R.color.red_d0011b));

        saveTextView.setOnClickListener(new SaveImageClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and the fullscreen flags are set before super.onCreate, because
        // requestWindowFeature must run before any content is added.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses ImageLoader for this page's context once the page is destroyed.
        ImageLoader.getInstance().pauseLoading(getPageContext());
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    protected List<HHFabActionModel> createFabActions() {
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        currentPosition = arg0;
        // 由于ViewPager条目从0开始，所以定位页码的时候需要+1
        setPageTitle(String.format(getString(R.string.image_index), "" + (arg0 + 1), "" + imageCount));
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // The parent's handling runs first. After that the progress dialog is dismissed for every
        // message, whatever its what value.
        super.processHandlerMsg(msg);
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case msgShowTextWhat:
                ToastUtil.getInstance().showToast(getPageContext(), msg.obj + "");
                break;

            case msgErrorWhat:
                ToastUtil.getInstance().showToast(getPageContext(), R.string.save_failed);
                break;

            default:
                break;
        }
    }
}
