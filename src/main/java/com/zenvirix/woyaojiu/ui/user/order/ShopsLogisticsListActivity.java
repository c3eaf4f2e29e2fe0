/*
 * Shows a shipment's carrier and tracking number, both taken from intent extras, and lets the user
 * copy the number to the clipboard. onPageLoad starts a LogisticsTask for that number. Handler
 * message 0 then sets the load state from arg1. The trace list is shown only if logisticsList
 * holds entries when initValues runs.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.HHAtMostListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.ShopsLogisticsListAdapter;
import com.zenvirix.woyaojiu.model.user.order.ShopsLogisticsListModel;

import java.util.List;

public class ShopsLogisticsListActivity extends HHBaseDataActivity implements View.OnClickListener {

	private TextView companyText;

	private TextView numberText;

	private TextView copyText;

	private HHAtMostListView traceList;

	/**
	 * Feeds the trace list adapter. The list is hidden when this is null or empty.
	 */
	List<ShopsLogisticsListModel> logisticsList;

	@Override
	public void initListeners() {
		copyText.setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.activity_logistics_title);
		return false;
	}

	@Override
	public void initValues() {
		// The carrier name is placed into a string-resource template, while the number is shown as
		// is.
		companyText.setText(
				String.format(getString(R.string.logistics_company), getIntent().getStringExtra("logistics_company")));
		numberText.setText(getIntent().getStringExtra("logistics_number"));

		if (null != logisticsList && logisticsList.size() > 0) {
			traceList.setVisibility(View.VISIBLE);
			traceList.setAdapter(new ShopsLogisticsListAdapter(getPageContext(), logisticsList));
		} else {
			traceList.setVisibility(View.GONE);
		}
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_logistics_list, null);
		companyText = findView(view, R.id.tv_shops_logistics_company);
		numberText = findView(view, R.id.tv_shops_logistics_number);
		copyText = findView(view, R.id.tv_shops_logistics_copy);
		traceList = findView(view, R.id.ml_shops_logistics_list);
		return view;
	}

	/**
	 * 复制物流单号
	 */
	public void copyLogisticsNumber() {
		String logisticsNumber = getIntent().getStringExtra("logistics_number");
		// The clipboard is written and the success toast shown only when the service lookup
		// returns a non-null manager.
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("text", logisticsNumber);
		if (cmb != null) {
			cmb.setPrimaryClip(clip);
			ToastUtil.getInstance().showToast(getPageContext(), R.string.copy_success);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_shops_logistics_copy:
			copyLogisticsNumber();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageLoad() {
		loadLogistics();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Any progress dialog is closed before the state is set.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// arg1 of 100 means success, -1 means failure, and any other value shows the no-data
			// state.
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				break;
			case -1:
				changeLoadState(HHLoadState.FAILED);
				break;
			default:
				changeLoadState(HHLoadState.NODATA);
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取物流信息
	 */
	private void loadLogistics() {
		String logisticsNumber = getIntent().getStringExtra("logistics_number");

		// The tracking number comes from the same intent extra that is shown on screen and copied.
		new Thread(new LogisticsTask(this, logisticsNumber)).start();
	}
}
