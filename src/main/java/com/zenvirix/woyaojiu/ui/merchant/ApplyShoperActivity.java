/*
 * Collects a merchant application: name, phone, ID number, and front and back ID-card photos.
 * onPageLoad starts ApplyMerchantInfoThread, and submit starts ApplyShopSubmitThread after
 * validating name and phone. A what = 1 message prefills the form from applyInfo on code 100. A
 * what = 0 message shows the server text, opens goods details with order_source 3 and finishes
 * with RESULT_OK. Photo taps record which side is being picked in pickType, and onImageSelected
 * shows the chosen image and stores its path.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerChantInfo;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.KeyboardResizer;

import java.util.ArrayList;

public class ApplyShoperActivity extends HHBaseImageActivity implements View.OnClickListener {

	private EditText nameEditText;
	private EditText telEditText;
	EditText idNumEditText;
	private TextView submitButton;
	/**
	 * Stays null until something assigns it; fillApplyForm does nothing while it is null.
	 */
	ApplyMerChantInfo applyInfo;
	/**
	 * idCardFace starts as null while idCardBack starts as an empty string. fillApplyForm
	 * overwrites both from applyInfo, and onImageSelected replaces one side.
	 */
	String idCardFace; // 正反面图片
	String idCardBack = ""; // 正反面图片
	/**
	 * 0 means the front view iv_apply_card_up is being picked and 1 means the back view
	 * iv_apply_card_down. onImageSelected reads it to choose the target view and field.
	 */
	private int pickType = 0;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_apply_shoper, null);
		nameEditText = findView(view, R.id.et_apply_shoper_name);
		telEditText = findView(view, R.id.et_apply_shoper_tel);
		idNumEditText = findView(view, R.id.et_apply_shoper_id_number);
		submitButton = findView(view, R.id.tv_submit);
		return view;
	}

	@Override
	public void initValues() {
		// The keyboard resizing helper is attached only on API 21 and above.
		if (Build.VERSION.SDK_INT >= 21) {
			KeyboardResizer.assistActivity(this);
		}
	}

	@Override
	public void initListeners() {
		submitButton.setOnClickListener(this);
		findViewById(R.id.iv_apply_card_up).setOnClickListener(this);
		findViewById(R.id.iv_apply_card_down).setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.apply_shoper);
		// The top bar's back text view shares this click listener. Since onClick switches on
		// R.id.iv_back, the exit confirmation runs only if that view carries that id.
		getTopManager().getBackTextView()
				.setOnClickListener(this);
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			confirmExit();
			break;
		case R.id.tv_submit:
			submitApply();
			break;
		case R.id.iv_apply_card_down:
			// Only when checkPermissions returns false is pickType set and the picker opened with
			// 1. pickType is set first so the result lands on the back card.
			if (!checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"}, getString(R.string.some_permission_denied))){
				pickType = 1;
				selectImage(1);
			}
			break;
		case R.id.iv_apply_card_up:
			if (!checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"}, getString(R.string.some_permission_denied))){
				pickType = 0;
				selectImage(1);
			}
			break;
		}
	}

	@Override
	protected void onImageSelected(ArrayList<String> picList) {
		// Integer arithmetic: with getScreenWidth giving 1080 and dip2px giving 90, the width is (1080 - 90) /
		// 2 = 495 and the height is 5 * 495 / 7 = 353.
		int imageHeight = 5 * ((WindowUtil.getScreenWidth(getPageContext())
				- DensityUtils.dip2px(getPageContext(),
				30.0F)) / 2) / 7;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				((WindowUtil.getScreenWidth(getPageContext()) - DensityUtils.dip2px(getPageContext(),
						30.0F)) / 2), imageHeight);
		// Only the first path is used, so the list must hold at least one entry; get(0) on an
		// empty list throws.
		ImageView card = findViewById(pickType == 1 ? R.id.iv_apply_card_down : R.id.iv_apply_card_up);
		card.setLayoutParams(params);
		ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_rect_image, picList.get(0), card);
		if (pickType == 1) {
			idCardBack = picList.get(0);
		} else {
			idCardFace = picList.get(0);
		}
	}

	private void submitApply() {

		String trim = nameEditText.getText().toString().trim();
		if (TextUtils.isEmpty(trim)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.apply_shoper_name_cannot_be_empty);
			return;
		}
		String trim2 = telEditText.getText().toString().trim();
		if (TextUtils.isEmpty(trim2)) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.apply_shoper_tel_cannot_be_empty);
			return;
		}
		// Only a minimum length of 11 is checked after trimming: a 10-character entry is rejected
		// and a 12-character one passes.
		if (trim2.length() < 11) {
			ToastUtil.getInstance().showToast(getPageContext(), R.string.tel_input_incompleted);
			return;
		}
		// Pairs with the ToastUtil.getInstance().dismissProgressDialog() call at the top of processHandlerMsg, which runs for every
		// result.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_committing, false);
		// The submit thread receives only this activity and the trimmed name and phone; the ID
		// number and photo paths are not passed to it.
		new ApplyShopSubmitThread(this, trim, trim2).start();
	}

	private void loadApplyInfo() {
		new ApplyMerchantInfoThread(this).start();
	}

	@Override
	public void onPageLoad() {
		loadApplyInfo();
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		// what = 0 is treated as a completed submission. The server text is toasted, goods details
		// opens for the goods_id this screen was started with, and RESULT_OK is set before
		// finishing.
		case 0:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
			intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
			intent.putExtra("order_source","3");
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
			break;
		case 1:
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				fillApplyForm();
				break;
			// Code 101 also counts as a successful load but leaves the form empty, unlike 100,
			// which prefills it.
			case 101:
				changeLoadState(HHLoadState.SUCCESS);
				break;
			default:
				changeLoadState(HHLoadState.FAILED);
				break;
			}
			break;
		// what = 100 shows the text in obj unless arg1 is -1, in which case a parse-error string
		// resource is shown instead.
		case 100:
			if (msg.arg1 != -1) {
				ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.parse_error);
			}
			break;
		}
	}

	private void fillApplyForm() {
		if (applyInfo == null)
			return;
		nameEditText.setText(applyInfo.getTrue_name());
		// Setting the selection to the text length puts the cursor at the end of the prefilled
		// name.
		nameEditText.setSelection(applyInfo.getTrue_name().length());
		telEditText.setText(applyInfo.getMerchant_tel());
		idNumEditText.setText(applyInfo.getId_num());
		// Prefilled photo paths replace any chosen earlier, but the two image views are not
		// updated here.
		idCardFace = applyInfo.getId_card_face();
		idCardBack = applyInfo.getId_card_back();
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	/**
	 * Both the hardware back key and the title back button go through this confirmation instead of
	 * finishing directly.
	 */
	private void confirmExit() {
		DialogUtils.showConfirmDialog(getPageContext(),
				getString(R.string.ensure_give_up_applying),
				new ApplyShoperFinishDialogListener(this),
				new ApplyShoperDismissDialogListener(this), true);
	}

}
