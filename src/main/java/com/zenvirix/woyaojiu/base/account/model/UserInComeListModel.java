package com.zenvirix.woyaojiu.base.account.model;

public class UserInComeListModel {
    String account_balance;
    String account_change_fees;
    String add_time;
    String is_income;
    String log_desc;
    String log_id;
    String log_title;

    public String getAccount_balance() {
        return account_balance;
    }

    public String getAccount_change_fees() {
        return account_change_fees;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIs_income() {
        return is_income;
    }

    public String getLog_desc() {
        return log_desc;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getLog_title() {
        return log_title;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public void setAccount_change_fees(String account_change_fees) {
        this.account_change_fees = account_change_fees;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setIs_income(String is_income) {
        this.is_income = is_income;
    }

    public void setLog_desc(String log_desc) {
        this.log_desc = log_desc;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setLog_title(String log_title) {
        this.log_title = log_title;
    }
}
