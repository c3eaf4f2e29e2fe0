/*
 * Refund and after-sale application form. onPageLoad starts a RefundInfoTask, and handler message
 * 0 sets the page's load state from arg1. The refund type and reason are chosen in
 * ShopsRefundClassActivity, opened with request codes 1 and 2, and the results come back through
 * onActivityResult. Up to maxImageCount images are held in imageList, which ends with an "add"
 * placeholder cell until the limit is reached. Submit checks the fields in a fixed order and
 * starts an ApplyRefundTask; handler message 10 then closes the page with RESULT_OK. Both the back
 * key and the top bar's back view ask for confirmation before leaving.
 */
package com.zenvirix.woyaojiu.ui.user.order;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.albetia.hhbaseutils.view.HHAtMostGridView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.gallery.CommonGalleryImgAdapter;
import com.zenvirix.woyaojiu.base.setting.model.UserFeedBackGalleryModel;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.order.ShopsRefundFeesModel;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.KeyboardResizer;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class ShopsApplyForAfterSaleActivity extends HHBaseImageActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterViewClickListener {

	private TextView refundTypeText;

	private TextView refundReasonText;

	/**
	 * Hidden when the chosen refund type id is "2" and shown for any other type.
	 */
	private LinearLayout logisticsLayout;
	private TextView refundFeeText;

	private TextView postFeeText;

	TextView wordCountText;

	private EditText descriptionEdit;

	private EditText phoneEdit;

	private HHAtMostGridView imageGrid;

	private CommonGalleryImgAdapter imageAdapter;

	/**
	 * Read in initValues to fill the refund and postage fee texts.
	 */
	ShopsRefundFeesModel refundFees;

	/**
	 * Id from the type picker, which numbers types from 1 by position. Submit is blocked while it
	 * is empty.
	 */
	String refundTypeId;

	/**
	 * Display name of the chosen reason. It is also put in front of the description on submit.
	 */
	private String refundReason;

	/**
	 * Gallery entries. The last entry is the "add" cell whenever fewer than maxImageCount images
	 * are held.
	 */
	List<UserFeedBackGalleryModel> imageList;

	private TextView submitText;

	private int maxImageCount = 3;

	@Override
	public void adapterViewClick(int position, View v) {
		switch (v.getId()) {
		case R.id.tv_feed_delete:
			// The delete control on the placeholder cell is ignored, so the add cell cannot be
			// removed.
			if (!"add".equals(imageList.get(position).getBig_img())) {
				removeImage(position);
			}
			break;
		}
	}

	@Override
	public void initListeners() {
		refundTypeText.setOnClickListener(this);
		refundReasonText.setOnClickListener(this);
		imageGrid.setOnItemClickListener(this);
		descriptionEdit.addTextChangedListener(new WordCountWatcher(this));
		submitText.setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.refund_msg);
		return false;
	}

	@Override
	public void initValues() {
		if (android.os.Build.VERSION.SDK_INT >= 21) {// 5.0
			KeyboardResizer.assistActivity(this);
		}

		// Both fee texts are built by formatting the refund fees model into string-resource
		// templates.
		refundFeeText.setText(String.format(getString(R.string.refund_fee),refundFees.getOrder_refund_fees()));
		postFeeText.setText(String.format(getString(R.string.post_fee), refundFees.getPost_fees()));
		
		DefaultTopViewManager helper = getTopManager();
		// Sends back-view clicks to onClick so that leaving asks for confirmation.
		helper.getBackTextView().setOnClickListener(this);

		// The phone field is filled in with the stored login name. The user can edit it before
		// submitting.
		String mPhone = UserPrefs.getLoginName(getPageContext());
		phoneEdit.setText(mPhone);

		// The grid starts with only the placeholder cell.
		imageList = new ArrayList<>();
		UserFeedBackGalleryModel model0 = new UserFeedBackGalleryModel();
		model0.setBig_img("add");
		imageList.add(model0);
		imageAdapter = new CommonGalleryImgAdapter(getPageContext(), imageList);
		imageGrid.setAdapter(imageAdapter);

		wordCountText.setText(String.format(getString(R.string.feed_tip), String.valueOf(170)));
	}

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_apply_for_after_sale, null);
		refundTypeText = findView(view, R.id.tv_refund_type);
		refundReasonText = findView(view, R.id.tv_refund_reason);
		logisticsLayout = findView(view, R.id.ll_refund_if_logistics);
		refundFeeText = findView(view, R.id.tv_refund_fee);
		postFeeText = findView(view, R.id.tv_post_fee);
		wordCountText = findView(view, R.id.tv_feed_word_count);
		descriptionEdit = findView(view, R.id.et_refund_msg);
		phoneEdit = findView(view, R.id.et_phone_number);
		imageGrid = findView(view, R.id.gv_shops_refund_img);
		submitText = findView(view, R.id.tv_refund_submit);
		return view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are used. Request code 1 carries the refund type and 2 carries
		// the reason, matching the requests made in onClick.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 1:
				if (null != data) {
					refundTypeId = data.getStringExtra("id");
					String refundTypeName = data.getStringExtra("name");
					refundTypeText.setText(refundTypeName);
					// "2" is the second entry of refund_types, because the picker assigns ids as
					// position plus 1.
					if ("2".equals(refundTypeId)) {
						logisticsLayout.setVisibility(View.GONE);
					} else {
						logisticsLayout.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 2:
				if (null != data) {
					refundReason = data.getStringExtra("name");
					refundReasonText.setText(refundReason);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			confirmExit();
			break;
		case R.id.tv_refund_type:
			Intent refundType = new Intent(getPageContext(), ShopsRefundClassActivity.class);
			// mark "1" makes the picker list refund types; mark "2" below makes it list reasons.
			refundType.putExtra("mark", "1");
			startActivityForResult(refundType, 1);
			break;
		case R.id.tv_refund_reason:
			Intent refundReason = new Intent(getPageContext(), ShopsRefundClassActivity.class);
			refundReason.putExtra("mark", "2");
			startActivityForResult(refundReason, 2);
			break;
		case R.id.tv_refund_submit:
			submitApply();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.gv_shops_refund_img:
			// Only a tap on the trailing placeholder opens the picker. The count requested is the
			// number of free slots: 1 image plus "add" (size 2) gives 3 - 2 + 1 = 2.
			if (position == imageList.size() - 1
					&& "add".equals(imageList.get((imageList.size() - 1)).getBig_img())) {
				selectImage((maxImageCount - imageList.size() + 1), R.color.main_color);
			}
			break;
		}
		
	}

	@Override
	public void onPageLoad() {
		loadRefundInfo();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Any pending progress dialog is closed before the message is handled.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// For the info load, arg1 of 100 means success and -1 means failure. Any other value
			// shows a no-data view using the text in msg.obj.
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				break;
			case -1:
				changeLoadState(HHLoadState.FAILED);
				break;
			default:
				getLoadViewManager().setLoadStateContent(HHLoadState.NODATA, R.drawable.view_data_null_style2,
						(String)msg.obj);
				changeLoadState(HHLoadState.NODATA);
				break;
			}
			break;
		case 10:
			ToastUtil.getInstance().showToast(getPageContext(), (String)msg.obj);
			setResult(RESULT_OK);
			finish();
			break;
		case 100:
			// arg1 of -1 shows the network error string; otherwise the server's text in msg.obj is
			// shown.
			if (msg.arg1 != -1) {
				ToastUtil.getInstance().showToast(getPageContext(), (String)msg.obj);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
			}
			break;
		}
		
	}

	/**
	 * 删除第i个图片
	 */
	private void removeImage(int position) {
		imageList.remove(position);
		// Restores the add cell when the removed image came from a full list. A new adapter is
		// then set so the grid redraws.
		if (!"add".equals(imageList.get(imageList.size() - 1).getBig_img())) {
			UserFeedBackGalleryModel model = new UserFeedBackGalleryModel();
			model.setBig_img("add");
			imageList.add(model);
		}

		imageAdapter = new CommonGalleryImgAdapter(getPageContext(), imageList);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override
	protected void onImageSelected(ArrayList<String> list) {
		for (int i = 0; i < list.size(); i++) {
			String string = list.get(i);
			UserFeedBackGalleryModel model = new UserFeedBackGalleryModel();
			model.setThumb_img(string);
			model.setBig_img(string);
			model.setSource_img(string);
			// Inserts before the placeholder. With maxImageCount 3, reaching size 4 means the grid
			// is full, so the placeholder is removed.
			imageList.add((imageList.size() - 1), model);
		}
		if (imageList.size() == (maxImageCount + 1)) {
			imageList.remove(imageList.size() - 1);
		}
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * 提交申请
	 */
	private void submitApply() {
		String userId = UserPrefs.getUserId(getPageContext());
		String orderId = getIntent().getStringExtra("order_id");
		// Checks run in order: type, reason, a non-empty phone of at least 11 characters, then the
		// description. The first failure shows a toast and stops.
		if (TextUtils.isEmpty(refundTypeId)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.refund_type_empty);
			return;
		}
		if (TextUtils.isEmpty(refundReason)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.refund_reason_empty);
			return;
		}
		String mPhone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(mPhone)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.review_phone_number);
			return;
		}
		if (mPhone.length() < 11) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.phone_length_error);
			return;
		}
		String content = descriptionEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.empty_description);
			return;
		}
		// The reason and the description are joined with a space, for example "Wrong size" plus
		// "too small" gives "Wrong size too small".
		content = refundReason + " " + content;
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.committing_wait, false);
		// The result comes back through processHandlerMsg as message 10 on success or 100 on
		// error.
		new Thread(new ApplyRefundTask(this, orderId, userId, mPhone, content)).start();
	}

	/**
	 * 获取申请退款/退货信息
	 */
	private void loadRefundInfo() {
		String orderId = getIntent().getStringExtra("order_id");

		// The reply arrives as message 0 and sets the load state.
		new Thread(new RefundInfoTask(this, orderId)).start();
	}

	/**
	 * 退出确认
	 */
	private void confirmExit() {
		// The two listeners handle the confirm and dismiss choices of the dialog.
		DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.sure_quit_edit), new ExitDialogListener(this),
				new DismissDialogListener(this), true);
	}
}
