/*
 * Page that fills in the version name on start, then starts a ShareInfoLoader thread with an empty
 * url and hides the share button. The button appears only when a what-0 handler message arrives
 * while shareModel is non-null. Because of that, the share click can read shareModel without a
 * null check.
 */
package com.zenvirix.woyaojiu.base.setting.ui;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.albetia.hhbaseutils.AppInfoUtils;
import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.setting.model.ShareModel;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.utils.version.VersionUtils;

/**
 * 关于我们:显示版本号,检查更新,分享应用(分享信息加载成功后才显示分享按钮)
 */
public class AboutUsActivity extends HHBaseActivity implements View.OnClickListener {
    private TextView versionText, updateText, shareText;
    /**
     * Package-visible, so other classes in this package can assign it. It stays null until then.
     */
    ShareModel shareModel;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_about_us, null);
        versionText = findView(view, R.id.tv_version_num);
        updateText = findView(view, R.id.tv_about_version_update);
        shareText = findView(view, R.id.tv_about_share);
        return view;
    }

    @Override
    public void initValues() {
        setPageTitle(R.string.about_title);
        versionText.setText(String.format(getString(R.string.missing_version_format),
                AppInfoUtils.getVersionName(getPageContext())));
        shareText.setVisibility(View.GONE);
        // Runs off the main thread. The empty url is the argument the loader receives.
        new Thread(new ShareInfoLoader(this, "")).start();
    }

    @Override
    public void initListeners() {
        updateText.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    /**
     * Lets package classes that do not extend the page obtain a message from this page's handler.
     */
    final Message getNewHandlerMessage() {
        return obtainHandlerMessage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_version_update:
                VersionUtils.getInstence().updateNewVersion(getPageContext(), this, true);
                break;
            case R.id.tv_about_share:
                ShareManager.getInstance().show(this, ShareModelFactory.createShareModel(getPageContext(),
                        shareModel.getShare_title(), shareModel.getShare_content(), shareModel.getShare_url(),
                        shareModel.getShare_img(), null));
                break;
            default:
                break;
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // what 0:分享信息已加载
        if (msg.what == 0 && shareModel != null) {
            shareText.setVisibility(View.VISIBLE);
        }
    }
}
