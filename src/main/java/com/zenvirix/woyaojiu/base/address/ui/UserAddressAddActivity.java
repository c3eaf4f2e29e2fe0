/*
 * Edits or creates a shipping address. initValues picks the mode from the optional "model" extra
 * and fills in the fields. Tapping save validates the six inputs into a parameter map and sends it
 * to user/editaddress on a new thread. processHandlerMsg then either finishes with RESULT_OK or
 * shows the error. Both modes use the same request and are told apart by address_id.
 */
package com.zenvirix.woyaojiu.base.address.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.api.BaseDataManager;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.address.model.UserAddressListModel;
import com.zenvirix.woyaojiu.util.MessageUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加/编辑收货地址;编辑时"model"带着原地址,保存成功后以RESULT_OK关闭
 */
public class UserAddressAddActivity extends HHBaseActivity implements View.OnClickListener {
    /**
     * Request keys, in the same order as editTexts and as the values array in initValues. Index i
     * pairs each key with its field, so all three must be reordered together.
     */
    private static final String[] KEYS = {"consignee", "telphone", "province_name", "city_name", "district_name", "address"};
    private EditText[] editTexts;
    private View saveView;
    private UserAddressListModel model;

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_user_address_add, null);
        editTexts = new EditText[]{findView(view, R.id.et_uaa_contact), findView(view, R.id.et_uaa_tel),
                findView(view, R.id.et_uaa_province), findView(view, R.id.et_uaa_city),
                findView(view, R.id.et_uaa_district), findView(view, R.id.et_uaa_details_address)};
        saveView = findView(view, R.id.tv_uaa_save);
        return view;
    }

    @Override
    public void initValues() {
        // No extra means a new address is being added; otherwise its fields fill the form.
        model = (UserAddressListModel) getIntent().getSerializableExtra("model");
        setPageTitle(model == null ? R.string.address_add : R.string.address_edit);
        if (model != null) {
            String[] values = {model.getConsignee(), model.getTelphone(), model.getProvince_name(),
                    model.getCity_name(), model.getDistrict_name(), model.getAddress()};
            for (int i = 0; i < values.length; i++) {
                editTexts[i].setText(values[i]);
            }
        }
    }

    @Override
    public void initListeners() {
        saveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the save view has this listener, so other ids are ignored.
        if (v.getId() != R.id.tv_uaa_save) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        // Stops at the first empty required field with a toast and sends nothing; an empty
        // district is sent as an empty string.
        for (int i = 0; i < KEYS.length; i++) {
            String value = editTexts[i].getText().toString().trim();
            // 区县可以不填(直辖市)
            if (TextUtils.isEmpty(value) && !"district_name".equals(KEYS[i])) {
                ToastUtil.getInstance().showToast(getPageContext(), R.string.missing_address_incomplete);
                return;
            }
            params.put(KEYS[i], value);
        }
        params.put("user_id", UserPrefs.getUserId(getPageContext()));
        // A new address is sent with id "0"; an edit sends the original id.
        params.put("address_id", model == null ? "0" : model.getId());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = BaseDataManager.request("user/editaddress", params);
                int code = JsonParser.getCode(json);
                if (code == 100) {
                    // what 0 is the only success message; processHandlerMsg treats every other
                    // what as a failure.
                    sendEmptyHandlerMessage(0);
                } else {
                    MessageUtils.sendMessage(getHandler(), code, MessageUtils.getMessageText(json));
                }
            }
        }).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        if (msg.what == 0) {
            setResult(RESULT_OK);
            finish();
        } else if (msg.arg1 == -1) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
        } else {
            ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
        }
    }
}
