// Stand-in for the update-app library's manager and its builder (com.vector.update_app), which no
// registry serves. A small working one: it shows the new version and its log in a dialog built in
// code, offers update and, when asked and the update is not forced, ignore (remembered for that
// version). Update fetches the file through the app's HttpManager on a background thread into
// the cache's download folder, then, when asked, opens it with the package installer.
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Keeps the builder's settings plus the update handed to a(...), which showDialog, download and
 * onDownloaded all read, so a(...) must come before any of them. The update button downloads on a
 * new thread and passes the file or the error back to the UI thread. There, a failure goes to the
 * error handler. A success closes the dialog unless the update is forced, then starts the
 * installer if installWhenDone is set.
 */
public class f {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int themeColor;
    private final boolean showIgnore;
    private final boolean hideDialogOnDownloading;
    private final boolean installWhenDone;
    private final com.vector.update_app.b.a_2 exceptionHandler;
    private d_2 update;
    private Dialog dialog;
    private TextView stateView;
    private Button updateButton;

    private f(a_2 builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        themeColor = builder.themeColor;
        showIgnore = builder.showIgnore;
        hideDialogOnDownloading = builder.hideDialogOnDownloading;
        installWhenDone = builder.installWhenDone;
        exceptionHandler = builder.exceptionHandler;
    }

    /**
     * Takes a check's outcome: the server's answer and the update read from it.
     */
    public void a(String answer, g callback, d_2 update) {
        this.update = update;
        if (update != null && update.isUpdate() && !isIgnored(update)) {
            callback.hasNewApp(update, this);
        } else {
            callback.noNewApp(answer);
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("update_app", Context.MODE_PRIVATE);
    }

    private boolean isIgnored(d_2 update) {
        return !update.isConstraint() && TextUtils.equals(update.getNewVersion(), prefs().getString("ignore_version", null));
    }

    public void showDialog() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("发现新版本 " + update.getNewVersion());
        title.setTextSize(18);
        title.setTextColor(themeColor);
        layout.addView(title);
        TextView log = new TextView(activity);
        log.setText(update.getUpdateLog());
        log.setTextColor(Color.DKGRAY);
        log.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(log);
        stateView = new TextView(activity);
        stateView.setVisibility(View.GONE);
        layout.addView(stateView);
        updateButton = new Button(activity);
        updateButton.setText("立即更新");
        updateButton.setTextColor(Color.WHITE);
        updateButton.setBackgroundColor(themeColor);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        layout.addView(updateButton);
        if (showIgnore && !update.isConstraint()) {
            Button ignoreButton = new Button(activity);
            ignoreButton.setText("忽略此版本");
            ignoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefs().edit().putString("ignore_version", update.getNewVersion()).apply();
                    dialog.dismiss();
                }
            });
            layout.addView(ignoreButton);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(!update.isConstraint());
        dialog.show();
    }

    private void showState(String text) {
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
    }

    private void download() {
        if (update.isOnlyWifi()) {
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
                showState("请在WiFi下更新");
                return;
            }
        }
        final String url = TextUtils.isEmpty(update.getApkFileUrl()) ? updateUrl : update.getApkFileUrl();
        String name = Uri.parse(url).getLastPathSegment();
        File folder = new File(activity.getCacheDir(), "download");
        folder.mkdirs();
        final File target = new File(folder, TextUtils.isEmpty(name) ? "update.apk" : name);
        if (hideDialogOnDownloading) {
            dialog.dismiss();
        } else {
            updateButton.setEnabled(false);
            showState("正在下载…");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    httpManager.download(url, target);
                } catch (Exception e) {
                    error = e;
                }
                final Exception failure = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloaded(target, failure);
                    }
                });
            }
        }).start();
    }

    private void onDownloaded(File file, Exception failure) {
        updateButton.setEnabled(true);
        if (failure != null) {
            showState("下载失败，请重试");
            exceptionHandler.onException(failure);
            return;
        }
        showState("下载完成");
        if (!update.isConstraint()) {
            dialog.dismiss();
        }
        if (installWhenDone) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(install);
            } catch (RuntimeException e) {
                exceptionHandler.onException(e);
            }
        }
    }

    /**
     * Builder of the manager: a(Activity), a(HttpManager), c(update address), a(theme colour),
     * b() offer ignore, b(hide the dialog while downloading), a(install when done), a(error handler).
     */
    public static class a_2 {
        Activity activity;
        HttpManager httpManager;
        String updateUrl;
        int themeColor = Color.BLUE;
        boolean showIgnore;
        boolean hideDialogOnDownloading;
        boolean installWhenDone;
        com.vector.update_app.b.a_2 exceptionHandler;

        public a_2 a(Activity activity) {
            this.activity = activity;
            return this;
        }

        public a_2 a(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public a_2 c(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public a_2 a(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public a_2 b() {
            showIgnore = true;
            return this;
        }

        public a_2 b(boolean hideDialogOnDownloading) {
            this.hideDialogOnDownloading = hideDialogOnDownloading;
            return this;
        }

        public a_2 a(boolean installWhenDone) {
            this.installWhenDone = installWhenDone;
            return this;
        }

        public a_2 a(com.vector.update_app.b.a_2 exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public f a() {
            return new f(this);
        }
    }
}
