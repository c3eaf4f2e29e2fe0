/*
 * Runs off the UI thread to download one image URL into StoragePaths.imageDir. It then reports the
 * outcome to the activity as a handler message: code 2 on success, code 3 on failure. The message
 * text includes the saved path either way.
 */
package com.zenvirix.woyaojiu.base;

import android.os.Message;

import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.DownloadUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.storage.StoragePaths;

class SaveImageTask implements Runnable {
    final ImageBrowerActivity activity;
    final String imageUrl;
    SaveImageTask(ImageBrowerActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    @Override
    public void run() {
        // The file name is the current time in milliseconds plus ".jpg".
        String imagePatch = StoragePaths.imageDir + System.currentTimeMillis() + ".jpg";
        boolean isSuccess = DownloadUtil.download(imageUrl, imagePatch);
        Message handlerMsg = activity.obtainHandlerMessage();
        String message = activity.getString(R.string.saved_image_patch) + imagePatch;
        if (isSuccess) {
            handlerMsg.what = 2;
            // 保存成功之后更新文件
            MediaUtil.scanFile(activity, imagePatch);
        } else {
            // On failure no media scan runs, but the same path text is still sent.
            handlerMsg.what = 3;
        }
        handlerMsg.obj = message;
        activity.sendHandlerMessage(handlerMsg);
    }
}
