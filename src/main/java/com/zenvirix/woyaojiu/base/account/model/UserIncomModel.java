package com.zenvirix.woyaojiu.base.account.model;

import java.util.ArrayList;

public class UserIncomModel {
    ArrayList<UserInComeListModel> list;
    String total_income;

    public ArrayList<UserInComeListModel> getList() {
        return list;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setList(ArrayList<UserInComeListModel> list) {
        this.list = list;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }
}
