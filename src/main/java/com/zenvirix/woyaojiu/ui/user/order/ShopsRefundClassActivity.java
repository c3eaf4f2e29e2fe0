/*
 * Lists refund reasons or refund types from string arrays and returns the tapped row to the
 * caller. The "mark" extra chooses the list: "2" gives reasons, and any other value gives types.
 * The chosen row's id and name go back as RESULT_OK extras, and the page then closes.
 * ShopsApplyForAfterSaleActivity opens it with request code 1 for types and 2 for reasons.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.ShopsGoodsClassAndRefundClassAdapter;
import com.zenvirix.woyaojiu.model.user.order.ShopsRefundClassModel;

import java.util.ArrayList;
import java.util.List;

public class ShopsRefundClassActivity extends HHBaseActivity implements AdapterView.OnItemClickListener {

	private ListView classListView;

	/**
	 * Rows shown in the list, indexed by the clicked position in onItemClick.
	 */
	private List<ShopsRefundClassModel> classList;

	@Override
	public void initListeners() {
		classListView.setOnItemClickListener(this);
	}

	@Override
	public void initValues() {
		classList = new ArrayList<>();
		String mark = getIntent().getStringExtra("mark");
		if ("2".equals(mark)) {
			setPageTitle(R.string.refund_reason);
			String[] refundReason = getResources().getStringArray(R.array.refund_reasons);
			for (String string : refundReason) {
				ShopsRefundClassModel model = new ShopsRefundClassModel();
				// Every reason gets id "0", so callers can tell reasons apart only by name.
				model.setId("0");
				model.setName(string);
				classList.add(model);
			}
		} else {
			setPageTitle(R.string.refund_type);
			String[] refundType = getResources().getStringArray(R.array.refund_types);
			for (int i = 0; i < refundType.length; i++) {
				String string = refundType[i];
				ShopsRefundClassModel model = new ShopsRefundClassModel();
				// Type ids start at 1, so the second type gets id "2", which the caller uses to
				// hide the logistics section.
				model.setId(String.valueOf((i + 1)));
				model.setName(string);
				classList.add(model);
			}
		}
		ShopsGoodsClassAndRefundClassAdapter adapter = new ShopsGoodsClassAndRefundClassAdapter(getPageContext(),
				classList);
		classListView.setAdapter(adapter);
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_goods_class, null);
		classListView = findView(view, R.id.mlv_shops_goods_class);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// Both values are read by position from classList, the list the adapter was built from.
		data.putExtra("id", classList.get(position).getId());
		data.putExtra("name", classList.get(position).getName());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void processHandlerMsg(Message msg) {
	}
}
