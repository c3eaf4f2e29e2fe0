/*
 * Submits a search from the keyword box when Enter is released.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.albetia.hhbaseutils.ToastUtil;
import com.zenvirix.woyaojiu.R;

class SearchKeyListener implements View.OnKeyListener {
    final ShopsSearchGoodsActivity activity;

    SearchKeyListener(ShopsSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acting only on ACTION_UP with a repeat count of 0 means one press submits once, not on
        // both key down and key up or on auto-repeat.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getRepeatCount() == 0) {
            // Every space is removed, not just the ends. For example, " red  tea " becomes
            // "redtea".
            String keyWord = activity.keywordInput.getText().toString().trim().replace(" ", "");
            // An empty keyword is refused with a toast unless the type extra is "2", in which case
            // an empty search is submitted.
            if (!"2".equals(activity.getIntent().getStringExtra("type")) && TextUtils.isEmpty(keyWord)) {
                ToastUtil.getInstance().showToast(activity.getPageContext(), R.string.please_input_search_content);
                return false;
            }
            activity.submitSearch(keyWord);
        }
        // False is returned in every case, so the key event is never consumed here.
        return false;
    }
}
