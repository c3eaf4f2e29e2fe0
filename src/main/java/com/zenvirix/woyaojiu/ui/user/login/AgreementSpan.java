/*
 * Clickable span over the registration agreement text; a tap opens WebViewHelperActivity with the
 * agreement title and a fixed helper id.
 */
package com.zenvirix.woyaojiu.ui.user.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;

class AgreementSpan extends ClickableSpan {

    final UserRegisterActivity activity;

    AgreementSpan(UserRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Not calling super drops ClickableSpan's default link color and underline; the color comes
     * from the ForegroundColorSpan that UserRegisterActivity sets on the same range.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

        Intent intent = new Intent(activity.getPageContext(), WebViewHelperActivity.class);
        intent.putExtra("title", activity.getString(R.string.register_agree_sub));
        intent.putExtra("helper_id", "13");
        activity.startActivity(intent);
    }
}
