/*
 * Lists the user's shipping addresses and runs actions on them. onPageLoad fetches the list on a
 * new thread and posts what 0 with the response code in arg1; processHandlerMsg turns that into a
 * load state and a new adapter. Row buttons call operate, which either opens the edit screen or,
 * through post, sends set-default or delete requests. Their replies are handled in the what 100
 * branch and trigger a reload on success. Add and edit both use request code 1, and a successful
 * return reloads the list. In choose mode, tapping a row returns that address to the caller.
 */
package com.zenvirix.woyaojiu.base.address.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.imp.HHDialogListener;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.BaseDataManager;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.address.model.UserAddressListModel;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址列表:添加、编辑、删除、设为默认;"isChooseAddress"为true时点击一项把它("model")返回给确认订单页
 */
public class UserAddressListActivity extends HHBaseDataActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private ListView addressListView;
    private List<UserAddressListModel> addressList;

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.missing_address_list_title);
        getTopManager().getMoreTextView().setText(R.string.address_add);
        getTopManager().getMoreLayout().setOnClickListener(this);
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

    /**
     * addressList is replaced only when the code is 100; the message still goes out on failure so
     * the load state can change.
     */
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
                    addressList = ModelParser.parseList(UserAddressListModel.class, json);
                }
                // what 0 marks a list load; arg1 carries the response code, and -1 is read as a
                // network error.
                Message msg = obtainHandlerMessage();
                msg.what = 0;
                msg.arg1 = code;
                sendHandlerMessage(msg);
            }
        }).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Replies to post: -1 shows a network error, any other code shows the server text, and 100
        // also reloads the list.
        if (msg.what == 100) {
            ToastUtil.getInstance().dismissProgressDialog();
            if (msg.arg1 == -1) {
                ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
                return;
            }
            ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
            if (msg.arg1 == 100) {
                onPageLoad();
            }
            return;
        }
        // A new adapter wraps the freshly parsed list on every successful load. An empty list with
        // code 100 shows NODATA, as does any code other than 100 or -1.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit share request code 1, so either one returning RESULT_OK reloads the list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onPageLoad();
        }
    }

    /** 顶部"添加地址" */
    @Override
    public void onClick(View v) {
        // Only the top add button has this listener, so every click opens an empty add form.
        startActivityForResult(new Intent(getPageContext(), UserAddressAddActivity.class), 1);
    }

    /**
     * Every row button calls this with its row's model; the id of the clicked view picks the
     * action.
     */
    final void operate(final UserAddressListModel model, View v) {
        switch (v.getId()) {
            case R.id.tv_iuam_default:
                // An address already marked "1" is not sent again.
                if (!"1".equals(model.getIs_default())) {
                    post("user/setdefaultaddress", model.getId());
                }
                break;
            case R.id.tv_address_edit:
                Intent intent = new Intent(getPageContext(), UserAddressAddActivity.class);
                intent.putExtra("model", model);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_address_del:
                DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.missing_address_delete_confirm),
                        new HHDialogListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                // The delete request is sent only after the user confirms in the
                                // dialog.
                                post("user/deladdress", model.getId());
                            }
                        }, null, true);
                break;
        }
    }

    /** 删除或设为默认,成功后重新加载列表 */
    private void post(final String url, String addressId) {
        // Sends user_id and address_id to the given endpoint on a new thread; processHandlerMsg
        // closes the progress dialog.
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", UserPrefs.getUserId(getPageContext()));
        params.put("address_id", addressId);
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = BaseDataManager.request(url, params);
                MessageUtils.sendMessage(getHandler(), JsonParser.getCode(json), MessageUtils.getMessageText(json));
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside choose mode, tapping a row does nothing; the row buttons handle editing.
        if (getIntent().getBooleanExtra("isChooseAddress", false)) {
            Intent data = new Intent();
            // position indexes addressList, the same list the current adapter was built from.
            data.putExtra("model", addressList.get(position));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class AddressAdapter extends HHBaseAdapter<UserAddressListModel> {

        AddressAdapter(Context context, List<UserAddressListModel> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse their view; the texts and listeners below are reset for the new
            // position.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_user_address_list, null);
            }
            TextView nameText = ViewUtil.findView(convertView, R.id.tv_iuaca_name);
            TextView addressText = ViewUtil.findView(convertView, R.id.tv_address);
            TextView defaultText = ViewUtil.findView(convertView, R.id.tv_iuam_default);
            final UserAddressListModel model = getList().get(position);
            // Name and phone are joined by two spaces; the address parts are joined with no
            // separator.
            nameText.setText(model.getConsignee() + "  " + model.getTelphone());
            addressText.setText(model.getProvince_name() + model.getCity_name() + model.getDistrict_name()
                    + model.getAddress());
            boolean isDefault = "1".equals(model.getIs_default());
            defaultText.setText(isDefault ? R.string.address_default_yes : R.string.address_default_no);
            // ARGB colours: orange when the address is the default, grey otherwise.
            defaultText.setTextColor(isDefault ? 0xFFFF6A00 : 0xFF666666);
            // A new listener on each bind captures this position's model, so a recycled row never
            // acts on an old item.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operate(model, v);
                }
            };
            // All three buttons share the listener; operate tells them apart by id.
            for (int id : new int[]{R.id.tv_iuam_default, R.id.tv_address_edit, R.id.tv_address_del}) {
                convertView.findViewById(id).setOnClickListener(listener);
            }
            return convertView;
        }
    }
}
