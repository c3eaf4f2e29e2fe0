/*
 * One bank entry holding only its name; it is Serializable because AccountAddFragment receives it
 * in the "model" Intent extra.
 */
package com.zenvirix.woyaojiu.base.account.model;

import java.io.Serializable;

/**
 * 银行列表里的一个银行(user/banklist)
 */
public class AccountManagerBankListModel implements Serializable {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
