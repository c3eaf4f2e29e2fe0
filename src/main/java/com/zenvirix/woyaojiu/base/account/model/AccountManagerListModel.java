package com.zenvirix.woyaojiu.base.account.model;

import java.io.Serializable;

public class AccountManagerListModel implements Serializable {
    private String account_type;
    private String bank_name;
    private String card_master;
    private String is_default;
    private String user_account;
    private String user_account_id;
    private String user_id;

    public String getAccount_type() {
        return account_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_master() {
        return card_master;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_account_id() {
        return user_account_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_master(String card_master) {
        this.card_master = card_master;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_account_id(String user_account_id) {
        this.user_account_id = user_account_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
