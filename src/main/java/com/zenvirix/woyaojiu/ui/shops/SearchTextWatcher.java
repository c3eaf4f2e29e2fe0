/*
 * As the user types, switches the search button label between cancel (for empty or whitespace-only
 * input) and search. Only onTextChanged does any work.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvirix.woyaojiu.R;

class SearchTextWatcher implements TextWatcher {
    final ShopsSearchGoodsActivity activity;

    SearchTextWatcher(ShopsSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The watcher is detached while the label changes and reattached afterwards, so any edit
        // made in between cannot re-enter this method.
        activity.keywordInput.removeTextChangedListener(this);
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            activity.searchButton.setText(R.string.cancel);
        } else {
            activity.searchButton.setText(R.string.search);
        }
        activity.keywordInput.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
