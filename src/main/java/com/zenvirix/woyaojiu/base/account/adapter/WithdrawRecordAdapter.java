/*
 * Binds WithDrawRecordModel rows to item_list_withdraw_record in two modes chosen by type. Mode 0
 * shows account change entries with income or expense amounts. Mode 1 shows withdrawal entries
 * with a processing state. A holder in each row's tag caches the child views, so every text and
 * visibility set here must be set again on each binding.
 */
package com.zenvirix.woyaojiu.base.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.user.WithDrawRecordModel;

import java.util.List;

/**
 * 账户明细
 */
public class WithdrawRecordAdapter extends HHBaseAdapter<WithDrawRecordModel> {

    /**
     * The two-argument constructor leaves this at 0. Values other than 0 and 1 skip both branches,
     * so only the divider is updated.
     */
    private int type =0;

    public WithdrawRecordAdapter(Context context, List<WithDrawRecordModel> withDrawRecordList) {
        super(context,withDrawRecordList);
    }
    public WithdrawRecordAdapter(Context context,  List<WithDrawRecordModel> withDrawRecordList,int type) {
        super(context,withDrawRecordList);
        this.type = type;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        WithdrawRecordHolder accountHolerder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_list_withdraw_record, null);
            accountHolerder = new WithdrawRecordHolder();
            accountHolerder.titleView = ViewUtil.findView(convertView, R.id.tv_item_record_title);

            accountHolerder.timeView = ViewUtil.findView(convertView, R.id.tv_item_record_time);
            accountHolerder.descView = ViewUtil.findView(convertView, R.id.tv_item_record_desc);
            accountHolerder.subView = ViewUtil.findView(convertView, R.id.tv_item_record_operator_name);
            accountHolerder.amountView = ViewUtil.findView(convertView, R.id.tv_item_record_amount);
            accountHolerder.dividerView = ViewUtil.findView(convertView, R.id.v_item_customer_manager_line);
            convertView.setTag(accountHolerder);
        } else {
            accountHolerder = (WithdrawRecordHolder) convertView.getTag();
        }
        WithDrawRecordModel withDrawRecordModel = getList().get(position);
        // Only the first row hides its divider; every other row shows it again.
        if (position == 0) {
            accountHolerder.dividerView.setVisibility(View.GONE);
        } else {
            accountHolerder.dividerView.setVisibility(View.VISIBLE);
        }
        if(type==0){
            accountHolerder.titleView.setText(withDrawRecordModel.getLog_title());
            accountHolerder.timeView.setText(withDrawRecordModel.getAdd_time());
            accountHolerder.descView.setText(withDrawRecordModel.getLog_desc());
            accountHolerder.subView.setVisibility(View.GONE);
            // An is_income of "0" means expense. The amount is shown as given in red; otherwise
            // "+" is added in front, so "12.00" becomes "+12.00".
            if ("0".equals(withDrawRecordModel.getIs_income())) {
                //支出
                accountHolerder.amountView.setText(withDrawRecordModel.getAccount_change_fees());
                accountHolerder.amountView.setTextColor(getContext().getResources().getColor(R.color.text_view_albetia_red_text_color));
            } else {
                //收入
                accountHolerder.amountView.setText("+" + withDrawRecordModel.getAccount_change_fees());
                accountHolerder.amountView.setTextColor(getContext().getResources().getColor(R.color.text_view_nomal_color));
            }
        }else if(1 == type){
            // In this mode the title holds the time, and timeView holds the withdrawal amount in
            // red.
            accountHolerder.titleView.setText(getContext().getString(R.string.system_time_) + withDrawRecordModel.getAdd_time());
            accountHolerder.timeView.setText(withDrawRecordModel.getWithdrawals_amount());
            accountHolerder.timeView.setTextColor(getContext().getResources().getColor(R.color.text_view_albetia_red_text_color));
            accountHolerder.descView.setText(getContext().getString(R.string.bank) + "\uff1a" + withDrawRecordModel.getWithdrawals_account());
            accountHolerder.subView.setVisibility(View.GONE);
            // deal_state "0" and "1" show fixed strings, and "2" shows the server's deal_str. Any
            // other value keeps whatever text the recycled view last had.
            switch (withDrawRecordModel.getDeal_state()){
                case "0":
                    //未处理
                    accountHolerder.amountView.setText(R.string.not_deal);
                    break;

                case "1":
                    //已完成
                    accountHolerder.amountView.setText(R.string.done);
                    break;

                case "2":
                    accountHolerder.amountView.setText(withDrawRecordModel.getDeal_str());
                    break;
            }
            // This resets the colour after mode 0 may have left the amount red.
            accountHolerder.amountView.setTextColor(getContext().getResources().getColor(R.color.text_view_nomal_color));

        }
        return convertView;
    }

    /**
     * 收入记录
     */
    private class WithdrawRecordHolder {
        TextView titleView;//标题
        TextView timeView;//时间
        TextView descView;//描述
        TextView subView;//子描述
        TextView amountView;//金额
        /**
         * The divider is held as a TextView, though only its visibility is used.
         */
        TextView dividerView;//分割视图
    }
}
