package com.zenvirix.woyaojiu.base.account.model;

/**
 * 打赏结果
 */
public class TippingmResultModel {

    //打赏返回参数
    private String reward_price;
    private String reward_record_sn;

    public String getReward_price() {
        return reward_price;
    }

    public String getReward_record_sn() {
        return reward_record_sn;
    }

    public void setReward_price(String reward_price) {
        this.reward_price = reward_price;
    }

    public void setReward_record_sn(String reward_record_sn) {
        this.reward_record_sn = reward_record_sn;
    }
}
