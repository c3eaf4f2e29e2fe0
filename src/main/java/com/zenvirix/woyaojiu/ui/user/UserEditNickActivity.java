/*
 * Provides a single-field editor used for three kinds of text, chosen by the intent extra "type".
 * Type 0 edits the nickname, 1 a channel name and 2 a marker text; any other value behaves like
 * type 0. initValues sets the title, hint and length limit and pre-fills the field from the
 * "content" extra. On confirm, the trimmed text must be non-empty. Type 0 then starts
 * SaveNickTask, while types 1 and 2 start UpdateNickTask with status "2" or "3" and the
 * merchant_id extra. Message 0 returns the trimmed text as "content" with RESULT_OK and closes the
 * screen.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;

/**
 * 修改昵称
 */
public class UserEditNickActivity extends HHBaseActivity implements View.OnClickListener {

    EditText contentEdit;
    private TextView confirmView;
    /**
     * Read once in initValues and reused by onClick and submitMerchantField, so the confirm action
     * and the empty-field message match the mode the screen was opened in.
     */
    private int type;

    @Override
    public void initListeners() {
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initValues() {
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:// 修改昵称
                setPageTitle(R.string.user_change_nick);
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                contentEdit.setSingleLine();
                break;
            case 1:
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                setPageTitle(R.string.user_change_channel_name);
                contentEdit.setHint(R.string.user_channel_name_hint);
                contentEdit.setSingleLine();
                break;
            case 2:
                setPageTitle(R.string.user_change_marker);
                contentEdit.setHint(R.string.user_marker_hint);
                // The marker mode allows up to 200 characters and is the only mode that does not
                // call setSingleLine, so its text can wrap over several lines.
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
            default:
                // setMaxEms limits the field's width, not its length, so in this mode no character
                // limit applies.
                contentEdit.setMaxEms(32);
                setPageTitle(R.string.user_change_nick);
                contentEdit.setSingleLine();
                break;

        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            contentEdit.setText(getIntent().getStringExtra("content"));
            // The cursor goes to the trimmed length. For example, "abc  " places it at 3, before
            // the trailing spaces, which is always within the text's bounds.
            contentEdit.setSelection(contentEdit.getText().toString().trim().length());
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.acty_user_edit_nick, null);
        contentEdit = findView(view, R.id.et_user_nick_name);
        confirmView = findView(view, R.id.tv_user_change_name_confirm);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_change_name_confirm:
                switch (type) {
                    case 0:
                        submitNick("1");
                        break;
                    case 1:
                        // Types 1 and 2 share one request, told apart by status "2" or "3".
                        submitMerchantField("2");
                        break;
                    case 2:
                        submitMerchantField("3");
                        break;
                    default:
                        submitNick("1");
                        break;
                }
                break;
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
                Intent intent = new Intent();
                // The returned content is the field's text when the success message arrives,
                // trimmed, not a value echoed back by the server.
                intent.putExtra("content", contentEdit.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case 100:
                // An arg1 of -1 means a network failure; otherwise obj holds the message text.
                if (-1 == msg.arg1) {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.no_net_work);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
                }
                break;
        }
    }

    private void submitNick(String status) {
        // Whitespace-only input counts as empty and no request is started.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.getInstance().showToast(getPageContext(), R.string.user_nick_not_null);
        } else {
            ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.puting_qing_wait);
            new Thread(new SaveNickTask(UserEditNickActivity.this)).start();
        }
    }

    private void submitMerchantField(String status) {
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            // The hint string doubles as the empty-field message: the channel hint for type 1, and
            // the marker hint otherwise.
            if (1 == type) {
                ToastUtil.getInstance().showToast(getPageContext(), R.string.user_channel_name_hint);
            } else {
                ToastUtil.getInstance().showToast(getPageContext(), R.string.user_marker_hint);
            }
            return;
        }

        // If the caller did not supply merchant_id, null is passed to the task.
        String merchantId = getIntent().getStringExtra("merchant_id");
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.puting_qing_wait);
        new Thread(new UpdateNickTask(UserEditNickActivity.this, status, merchantId)).start();
    }
}
