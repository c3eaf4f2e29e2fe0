/*
 * Updates the arrival amount label while the withdraw amount is typed, using the rate that
 * UserWithDrawActivity read from its intent.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.NumberUtils;

class AmountChangeWatcher implements TextWatcher {
    final UserWithDrawActivity activity;

    AmountChangeWatcher(UserWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank or unparsable input counts as 0.
        double inputMoney = NumberUtils.parseDoubleOrDefault(s.toString().trim(), 0.0);
        double realMoney = inputMoney * activity.poundageRate;
        // Nonzero results below one cent show 0.00 (for example, 0.01 at rate 0.5 gives 0.005);
        // all other results are formatted to 2 decimals.
        if (realMoney < 0.01 && 0 != realMoney)
            activity.arrivalAmountView.setText(String.format(activity.getString(R.string.arrival_amount), "0.00"));
        else
            activity.arrivalAmountView.setText(String.format(activity.getString(R.string.arrival_amount), NumberUtils.formartB(realMoney, 2)));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int
            after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
