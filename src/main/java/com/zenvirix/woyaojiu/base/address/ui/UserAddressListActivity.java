package com.zenvirix.woyaojiu.base.address.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.u;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.BaseDataManager;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.address.model.UserAddressListModel;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址列表;"isChooseAddress"为true时点击一项把它("model")返回给确认订单页
 */
public class UserAddressListActivity extends HHBaseDataActivity implements AdapterView.OnItemClickListener {
    private ListView addressListView;
    private List<UserAddressListModel> addressList;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.missing_address_list_title);
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_address_list, null);
        addressListView = findView(view, R.id.lv_user_address_list);
        return view;
    }

    @Override
    public void initValues() {
    }

    @Override
    public void initListeners() {
        addressListView.setOnItemClickListener(this);
    }

    @Override
    public void onPageLoad() {
        final String userId = UserPrefs.getUserId(getPageContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                String json = BaseDataManager.request("user/addresslist", params);
                int code = JsonParser.getCode(json);
                if (code == 100) {
                    addressList = u.b(UserAddressListModel.class, json);
                }
                Message msg = obtainHandlerMessage();
                msg.what = 0;
                msg.arg1 = code;
                sendHandlerMessage(msg);
            }
        }).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        if (msg.what != 0) {
            return;
        }
        if (msg.arg1 == 100 && addressList != null && addressList.size() > 0) {
            // 列表在第一次SUCCESS时才创建
            changeLoadState(HHLoadState.SUCCESS);
            addressListView.setAdapter(new AddressAdapter(getPageContext(), addressList));
        } else if (msg.arg1 == -1) {
            changeLoadState(HHLoadState.FAILED);
        } else {
            changeLoadState(HHLoadState.NODATA);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getIntent().getBooleanExtra("isChooseAddress", false)) {
            Intent data = new Intent();
            data.putExtra("model", addressList.get(position));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private static class AddressAdapter extends HHBaseAdapter<UserAddressListModel> {

        AddressAdapter(Context context, List<UserAddressListModel> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_user_address_list, null);
            }
            TextView nameText = ViewUtil.findView(convertView, R.id.tv_iuaca_name);
            TextView addressText = ViewUtil.findView(convertView, R.id.tv_address);
            TextView defaultText = ViewUtil.findView(convertView, R.id.tv_iuam_default);
            UserAddressListModel model = getList().get(position);
            nameText.setText(model.getConsignee() + "  " + model.getTelphone());
            addressText.setText(model.getProvince_name() + model.getCity_name() + model.getDistrict_name()
                    + model.getAddress());
            defaultText.setVisibility("1".equals(model.getIs_default()) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
