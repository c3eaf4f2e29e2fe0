/*
 * Handles the save button on the image browser. It first asks the activity to check storage
 * read/write permission, and then picks a URL from the image at the activity's currentPosition. It
 * shows a progress dialog and passes that URL to activity.downloadImage.
 */
package com.zenvirix.woyaojiu.base;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.R;

class SaveImageClickListener implements View.OnClickListener {

    final ImageBrowerActivity activity;
    SaveImageClickListener(ImageBrowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] permissionsArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String permissionMessage = activity.getResources().getString(R.string.permission_text_store_image);
        // A true result from checkPermissions ends the click here. Nothing is read from the list
        // and no dialog is shown.
        if (activity.checkPermissions(permissionsArray, permissionMessage)) {
            return;
        }

        // Each list item is cast to HHSmallBigImageImp, so the list must hold that type.
        String defaultImage = ((HHSmallBigImageImp) activity.getImageList().get(activity.currentPosition)).getDefaultImage();
        String bigImage = ((HHSmallBigImageImp) activity.getImageList().get(activity.currentPosition)).getBigImage();
        // When both URLs are empty the click does nothing.
        if (!TextUtils.isEmpty(defaultImage) || !TextUtils.isEmpty(bigImage)) {
            // Prefer the big image, fall back to the default one
            String imageUrl = !TextUtils.isEmpty(bigImage) ? bigImage : defaultImage;
            ToastUtil.getInstance().showProgressDialog(activity.getPageContext(), R.string.handing, false);
            activity.downloadImage(imageUrl);
        }
    }
}
