/*
 * Shows a merchant's code card, made of a background image, a round logo, a QR image and the
 * merchant name, and lets the user save the card as a JPEG or open sharing. initOnCreate adds save
 * and share icon views to the top bar's more layout, initListeners hands them to listener classes,
 * and initValues sizes and positions the logo and QR image relative to the screen. onPageLoad
 * starts a ShopCodeLoadThread. processHandlerMsg dismisses the progress dialog, passes the message
 * to HHShareActivity and, on arg1 100, fills the views from detail. saveImage captures
 * captureLayout into a timestamped file under StoragePaths.imageDir.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.graphics.Bitmap;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.FileUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHShareActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.ShopCodeDetailModel;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

public class ShopCodeActivity extends HHShareActivity {

    private TextView saveButton, shareButton;
    private FrameLayout captureLayout;
    private ImageView backImage, logoImage, qrCodeImage;
    private TextView merchantNameView;

    ShopCodeDetailModel detail;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.zenvirix_sjma);
        // The cast needs the top manager to be a DefaultTopViewManager; any other type throws
        // ClassCastException.
        LinearLayout rightButtons = ((DefaultTopViewManager) getTopManager()).getMoreLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 40 px right margin goes only to saveButton, which spaces it from shareButton;
        // shareButton is added without params and gets the LinearLayout's default layout params.
        params.rightMargin = 40;
        rightButtons.setOrientation(LinearLayout.HORIZONTAL);
        saveButton = new TextView(getPageContext());
        saveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_icon_xyq, 0, 0, 0);
        saveButton.setTextColor(ContextCompat.getColor(getPageContext(), R.color.common_white));
        saveButton.setLayoutParams(params);
        shareButton = new TextView(getPageContext());
        shareButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_icon_fx, 0, 0, 0);
        shareButton.setTextColor(ContextCompat.getColor(getPageContext(), R.color.common_white));
        //add views
        rightButtons.addView(saveButton);
        rightButtons.addView(shareButton);
        return false;
    }

    @Override
    public void initListeners() {
        saveButton.setOnClickListener(new ShopCodeSaveClickListener(this));
        shareButton.setOnClickListener(new ShopCodeShareClickListener(this));
    }

    @Override
    public void initValues() {
        int screenWidth = WindowUtil.getScreenWidth(getPageContext());
        int screenHeight = WindowUtil.getScreenHeight(getPageContext());
        // The logo is a fixed 80 dp square; only its offsets depend on the screen size.
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getPageContext(), 80.0F), DensityUtils.dip2px(getPageContext(), 80.0F));
        // Each margin is a fraction of the screen in pixels, passed through px2dip and then
        // doubled. The multiplication comes before the integer division to keep precision, e.g. a
        // 1080 px width gives 1080 * 15 / 310 = 52 before conversion.
        logoParams.leftMargin = DensityUtils.px2dip(getPageContext(), screenWidth * 15 / 310) * 2;
        // For a 1920 px height this gives 1920 * 3 / 55 = 104 before conversion and doubling.
        logoParams.topMargin = DensityUtils.px2dip(getPageContext(), screenHeight * 3 / 55) * 2;
        logoImage.setLayoutParams(logoParams);
        // The QR image is a 100 dp square anchored to the parent's bottom-right corner, so its
        // right and bottom margins move it inward from that corner, e.g. 1080 * 27 / 310 = 94 and
        // 1920 * 5 / 55 = 174 before conversion.
        RelativeLayout.LayoutParams codeParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getPageContext(), 100.0F), DensityUtils.dip2px(getPageContext(), 100.0F));
        codeParams.rightMargin = DensityUtils.px2dip(getPageContext(), screenWidth * 27 / 310) * 2;
        codeParams.bottomMargin = DensityUtils.px2dip(getPageContext(), screenHeight * 5 / 55) * 2;
        codeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        codeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        qrCodeImage.setLayoutParams(codeParams);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_shop_code, null);
        backImage = findView(view, R.id.iv_asc_bcakground_image);
        logoImage = findView(view, R.id.iv_asc_logo);
        qrCodeImage = findView(view, R.id.iv_asc_qr_code);
        merchantNameView = findView(view, R.id.tv_asc_merchant_name);
        captureLayout = findView(view, R.id.fl_asc_capture_view);
        return view;
    }

    @Override
    public void onPageLoad() {
        loadData();
    }

    private void loadData() {
        new ShopCodeLoadThread(this).start();
    }

    //保存
    final void saveImage() {
        // The drawing cache has to be enabled and built before getDrawingCache can return a bitmap
        // of the current card content.
        captureLayout.setDrawingCacheEnabled(true);
        captureLayout.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(captureLayout.getDrawingCache());
        // The millisecond timestamp in the name means successive saves go to different files
        // rather than overwriting one another.
        String imageName = System.currentTimeMillis() + ".jpg";
        String savePath = StoragePaths.imageDir + imageName;
        // The file is written at quality 100. The success toast formats the save path into its
        // message, and MediaUtil.scanFile is called only after a successful write.
        boolean isaSave = FileUtil.saveBitmap(getPageContext(), bmp, savePath, 100);
        LogUtil.log("dev", "savePath==" + savePath);
        if (isaSave) {
            ToastUtil.getInstance().showToast(getPageContext(), String.format(getString(R.string.zenvirix_sjmabcdt), savePath));
            MediaUtil.scanFile(this, savePath);
        } else {
            ToastUtil.getInstance().showToast(getPageContext(), getString(R.string.zenvirix_bcsb));
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // The progress dialog is dismissed for every message, before any of them is inspected.
        ToastUtil.getInstance().dismissProgressDialog();
        super.processHandlerMsg(msg);
        switch (msg.what) {
            case 0:
                switch (msg.arg1) {
                    // 100 marks success and fills the views, 101 marks success without touching
                    // the views, and any other code under what 0 is shown as failed.
                    case 100:
                        this.changeLoadState(HHLoadState.SUCCESS);
                        updateView();
                        break;
                    case 101:
                        this.changeLoadState(HHLoadState.SUCCESS);
                        break;
                    default:
                        this.changeLoadState(HHLoadState.FAILED);
                        break;
                }
                break;
        }
    }

    private void updateView() {
        // Without loaded detail there is nothing to show, so the views keep their current content.
        if (null == detail) {
            return;
        }
        // Each call passes a default drawable together with the URL from detail and the target
        // view.
        ImageLoader.getInstance().loadRoundImage(getPageContext(), R.drawable.default_logo, detail.getMerchant_logo(), logoImage);
        ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_img, detail.getBack_img(), backImage);
        ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_img, detail.getQr_code(), qrCodeImage);
        merchantNameView.setText(detail.getMerchant_name());
    }

    @Override
    protected void onImageSelected(ArrayList<String> paths) {

    }

    @Override
    protected void onShareResult(int responseCode, int platformCode) {

    }
}
