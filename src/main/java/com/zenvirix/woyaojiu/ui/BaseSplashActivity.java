/*
 * Shows a full-screen splash image, makes sure the app's base, image and log directories exist,
 * and then hands control to the subclass once a delay has passed. initValues prepares the storage
 * directories, sets the image, starts a Timer running a SplashTimerTask, and picks a scale type
 * from the screen's shape. It relies on initView having already found splashImage. Subclasses
 * supply the bundled drawable and the finish action. They may also turn on an image whose path is
 * stored in preferences, and may change the delay.
 */
package com.zenvirix.woyaojiu.ui;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.PrefsUtil;
import com.albetia.hhbaseutils.FileUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.storage.StoragePaths;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.Timer;

public abstract class BaseSplashActivity extends HHBaseActivity {

    private RelativeLayout splashContainer;
    private ImageView splashImage;
    /**
     * Package-private so that SplashTimerTask can cancel this timer and set it to null after its
     * first run.
     */
    Timer splashTimer;

    protected abstract int getSplashDrawableId();

    /**
     * With the default false, the bundled drawable from getSplashDrawableId is always shown.
     */
    protected boolean isLocalSplashEnabled() {
        return false;
    }

    /**
     * Delay in milliseconds before SplashTimerTask first runs.
     */
    protected int getSplashDuration() {
        return 1500;
    }

    protected abstract void onSplashFinished();

    private void setSplashImage() {
        if (isLocalSplashEnabled()) {
            String localPath = UserPrefs.getPref(getPageContext(), "preference_splash_drawable_local_path");
            Log.i("splash", "setSplashImage path==" + localPath);
            // If the stored path is missing or empty, the key is written back as an empty string
            // and the bundled drawable is shown. Otherwise Glide loads the stored path.
            if (TextUtils.isEmpty(localPath)) {
                PrefsUtil.putString(this, "preference_file", "preference_splash_drawable_local_path", "");
                splashImage.setImageResource(getSplashDrawableId());
            } else {
                Glide.with(this).load(localPath).into(splashImage);
            }
        } else {
            splashImage.setImageResource(getSplashDrawableId());
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {

    }

    @Override
    public void initValues() {
        if (!FileUtil.exists(StoragePaths.baseDir)) {
            FileUtil.mkdirs(StoragePaths.baseDir);
        }
        if (!FileUtil.exists(StoragePaths.imageDir)) {
            FileUtil.mkdirs(StoragePaths.imageDir);
        }
        if (!FileUtil.exists(StoragePaths.logDir)) {
            FileUtil.mkdirs(StoragePaths.logDir);
        }

        splashTimer = new Timer();
        setSplashImage();
        // The task runs on the Timer's own thread, not the UI thread. It cancels the timer on its
        // first run, so the 1000 ms repeat period never fires.
        splashTimer.schedule(new SplashTimerTask(this), getSplashDuration(), 1000);

        int widthPixels = WindowUtil.getScreenWidth(getPageContext());
        // This is integer division, so the ratio is truncated. For example, 2160/1080 gives 2 and
        // selects CENTER_CROP, while 1920/1080 gives 1 and selects FIT_XY.
        if (WindowUtil.getScreenHeight(getPageContext()) / widthPixels >= 2) {
            splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_splash, null);
        splashImage = ViewUtil.findView(view, R.id.iv_splash_image);
        splashContainer = ViewUtil.findView(view, R.id.rl_splash_container);
        return view;
    }

}
