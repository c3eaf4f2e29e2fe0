/*
 * Holds one bank card entry of a user: the bank_name, the card_master value, the user_account and
 * a user_account_id. All are strings that are stored and returned unchanged.
 */
package com.zenvirix.woyaojiu.model.user.order;

/**
 * 用户银行卡model
 */

public class UserBankCardModel {

    private String bank_name;
    private String card_master;
    /**
     * user_account and user_account_id are separate fields, and their setters do not keep them in
     * step.
     */
    private String user_account;
    private String user_account_id;

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_master() {
        return card_master;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_account_id() {
        return user_account_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_master(String card_master) {
        this.card_master = card_master;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_account_id(String user_account_id) {
        this.user_account_id = user_account_id;
    }
}
