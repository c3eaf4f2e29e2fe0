/*
 * Caps the withdrawal amount field at the loaded balance: whenever the typed value parses above
 * the balance, the field is replaced by the balance text and the cursor goes to its end.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvirix.woyaojiu.util.NumberUtils;

class AmountTextWatcher implements TextWatcher {
    final AccountWithDrawActivity activity;
    AmountTextWatcher(AccountWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        String text = content.trim();
        float amount = NumberUtils.parseFloatOrDefault(text, 0.0F);
        float balanceFloat = NumberUtils.parseFloatOrDefault(activity.balance, 0.0F);
        // 输入金额超过余额时回填为余额
        if (amount > balanceFloat) {
            // setText fires this watcher again, but the new text equals the balance, so the check
            // fails and the loop stops. E.g. with balance "500", typing "600" resets the field to
            // "500" with the cursor at 3.
            activity.amountEditText.setText(activity.balance);
            this.activity.amountEditText.setSelection(activity.balance.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void afterTextChanged(Editable s) {
        // ignore
    }
}
