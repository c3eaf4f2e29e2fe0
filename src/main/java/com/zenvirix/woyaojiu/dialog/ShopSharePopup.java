/*
 * A full-screen popup that shows a shop share card built from a ShopShareModel and can save that
 * card as a JPEG image. The constructor loads the QR code, head image and background through
 * ImageLoader, sets the nickname, and wires three click handlers: one that closes the popup and
 * two that save and then close. Saving draws the card container into a bitmap, writes it under
 * StoragePaths.imageDir and asks the media scanner to index the file. The type argument only
 * decides which QR image view is used.
 */
package com.zenvirix.woyaojiu.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.FileUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.image.ImageLoader;

/**
 * 店铺分享的弹窗
 */

public class ShopSharePopup extends PopupWindow {
    /**
     * Kept for saveImage, which uses it for toasts and file work and casts it to Activity, so the
     * popup must be built with an Activity context for a successful save.
     */
    private Context context;
    /**
     * Only this container is drawn into the saved image; views outside it are left out.
     */
    private final FrameLayout container;

    public ShopSharePopup(Context context, ShopShareModel model, int type) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popup_shop_share, null);
        ImageView background = ViewUtil.findView(view, R.id.iv_popup_shop_share_background);
        ImageView head = ViewUtil.findView(view, R.id.iv_popup_shop_share_head);
        ImageView qrCode = ViewUtil.findView(view, R.id.iv_popup_shop_share_qr_code);
        ImageView userQrCode = ViewUtil.findView(view, R.id.iv_popup_shop_share_user_qr_code);
        ImageView btnSave = ViewUtil.findView(view, R.id.iv_popup_shop_share_save);
        TextView tvNickName = ViewUtil.findView(view, R.id.tv_popup_shop_share_nick_name);
        TextView tvSave = ViewUtil.findView(view, R.id.tv_popup_shop_share_save);

        container = ViewUtil.findView(view, R.id.fl_popup_shop_share_container);

        LinearLayout ll = ViewUtil.findView(view, R.id.ll_popup_shop_share);
        // type 1 shows the QR code in the second image view together with the head image
        if (1 == type) {
            ImageLoader.getInstance().loadImage(context, R.drawable.default_image, model.getQr_code(), userQrCode);
            qrCode.setVisibility(View.GONE);
            userQrCode.setVisibility(View.VISIBLE);
            head.setVisibility(View.VISIBLE);
        } else {
            // Any type other than 1 uses the first QR view and leaves view visibility as the
            // layout sets it.
            ImageLoader.getInstance().loadImage(context, R.drawable.default_image, model.getQr_code(), qrCode);
        }
        // The head image is loaded for every type, but only type 1 makes it visible here.
        ImageLoader.getInstance().loadCircleImage(context, R.drawable.default_head, model.getHead_img(), head);
        ImageLoader.getInstance().loadImage(context, R.drawable.default_share_background, model.getQrcode_backimg(), background);
        tvNickName.setText(model.getNick_name());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setBackgroundDrawable(new BitmapDrawable());
        // Tapping the outer layout closes the popup without saving.
        ll.setOnClickListener(new ShopSharePopupDismissListener(this));
        // Both save controls run saveImage and then dismiss, so the popup closes whether or not
        // the save worked.
        btnSave.setOnClickListener(new ShopSharePopupSaveListener(this));
        tvSave.setOnClickListener(new ShopSharePopupSaveDismissListener(this));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // From API 24 the height is the screen height minus the anchor's visible bottom, for
            // example 1920 minus 200 gives 1720; below 24 the MATCH_PARENT height is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Package-visible so the save listeners can call it; the file name is the current time in
     * milliseconds plus ".jpg", so each save writes a new file.
     */
    final void saveImage() {
        // 获取当前布局的图片
        View view = container;
        // The drawing cache must be enabled and built before getDrawingCache returns the
        // container's current pixels.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // 保存为图片的路径地址
        String saveImagePath = StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";

        // 100 is the highest compression quality; a false return shows the failure toast and skips
        // the media scan.
        if (FileUtil.saveBitmap(context, bitmap, saveImagePath, 100)) {
            // 保存图片成功
            ToastUtil.getInstance().showToast(context, String.format(context.getString(R.string.shop_share_save_success), saveImagePath));
            // The scan makes the new file show up in gallery apps; the Activity cast fails at
            // runtime if the context is not an Activity.
            MediaUtil.scanFile((Activity) context, saveImagePath);
        } else {
            ToastUtil.getInstance().showToast(context, context.getString(R.string.shop_share_save_fail));
        }
    }
}
