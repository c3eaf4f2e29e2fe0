/*
 * Shows a merchant's logo, name, description and sign image, and lets the merchant change each of
 * them. Loading runs on ShopInfoLoadThread and comes back to processHandlerMsg as what 0 with a
 * code in arg1, where code 100 binds shopInfo to the views. Name and description edits open
 * UserEditNickActivity with request codes 10 and 11 and copy the returned content into the text
 * views. Image picks record pickType and pickedPath, then either crop the logo before uploading it
 * as type "1" or upload the sign image at once as type "4", each upload running
 * ShopInfoRequestTask on a plain Thread.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.ShopInfoModel;
import com.zenvirix.woyaojiu.ui.user.UserEditNickActivity;
import com.zenvirix.woyaojiu.util.AppUtils;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

/**
 * 商家信息界面
 */
public class ShopInfoActivity extends HHBaseImageActivity implements OnClickListener {

	private ImageView backImage;
	private ImageView logoImage;
	private TextView logoLabel;
	private TextView nameText;
	private LinearLayout nameLayout;
	private TextView descText;
	private LinearLayout descLayout;
	private ImageView signImage;
	private TextView signLabel;
	/** 当前请求的商家商户id */
	String merchantId;
	/** 商家信息数据模型 */
	ShopInfoModel shopInfo;
	/**
	 * Crop output path, set in onImageSelected before cropping and read back when the crop result
	 * arrives in onActivityResult.
	 */
	private String tempPath;
	/**
	 * 1 for the logo, 2 for the sign image; set on each click before the picker opens and read
	 * when the pick returns and again when the what 1 message arrives, to choose which view to
	 * redraw.
	 */
	private int pickType = 1;
	/**
	 * First picked path, kept for the redraw in processHandlerMsg; for the logo this is the picked
	 * file, not the crop output in tempPath.
	 */
	private String pickedPath = "";

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.shop_info);
		// Forwarded to both editor screens as merchant_id; null when the extra is absent.
		merchantId = getIntent().getStringExtra("merchant_id");
		return false;
	}

	@Override
	public void onPageLoad() {
		loadShopInfo();
	}

	/**
	 * 异步请求商家信息数据
	 */
	private void loadShopInfo() {
		new ShopInfoLoadThread(this).start();
	}

	/** 绑定界面数据 */
	private void showShopInfo() {
		// Skips binding when code 100 arrives with shopInfo still unset.
		if (shopInfo == null) {
			return;
		}
		ImageLoader.getInstance().loadCircleImage(getPageContext(), R.drawable.default_circle_image, shopInfo.getMerchant_logo(), logoImage);
		ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_rect_image, shopInfo.getMerchant_signimg(), signImage);
		nameText.setText(shopInfo.getMerchant_name());
		descText.setText(shopInfo.getMerchant_desc());
	}

	@Override
	public void initValues() {

	}

	@Override
	public View initView() {
		View inflate = View.inflate(getPageContext(), R.layout.activity_shopinfo, null);
		logoImage = findView(inflate, R.id.iv_si_logo);
		logoLabel = findView(inflate, R.id.tv_si_logo);
		nameText = findView(inflate, R.id.tv_si_name);
		nameLayout = findView(inflate, R.id.ll_si_name);
		descText = findView(inflate, R.id.tv_si_desc);
		descLayout = findView(inflate, R.id.ll_si_desc);
		signImage = findView(inflate, R.id.iv_si_sign);
		signLabel = findView(inflate, R.id.tv_si_sign);
		backImage = findView(inflate, R.id.iv_si_back);
		return inflate;
	}

	@Override
	public void initListeners() {
		nameLayout.setOnClickListener(this);
		descLayout.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		logoLabel.setOnClickListener(this);
		nameText.setOnClickListener(this);
		descText.setOnClickListener(this);
		signImage.setOnClickListener(this);
		signLabel.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so a cancelled crop uploads nothing and a cancelled edit
		// keeps the old text.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case MediaUtil.REQUEST_CODE_CROP:
				// Only the logo path crops, so a crop result always uploads the cropped file as
				// type "1".
				uploadImage(tempPath,"1");
				break;
			case 10://昵称
				// The editor may return OK without data; the old text then stays.
				if(data!=null) {
					nameText.setText(data.getStringExtra("content"));
				}
				break;
			case 11://简介
				if(data!=null) {
					descText.setText(data.getStringExtra("content"));
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_si_logo:
		case R.id.tv_si_logo:
			// The picker opens only when checkPermissions returns false; both image branches ask
			// for storage and camera with the same explanation text.
			if(!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA},getString(R.string.persmission_camera_explain))){
				pickType = 1;
				selectImage(1);
			}
			break;
		case R.id.iv_si_sign:
		case R.id.tv_si_sign:
			if(!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA},getString(R.string.persmission_camera_explain))) {
				pickType = 2;
				selectImage(1,R.color.theme_text_color);
			}
			break;
		case R.id.tv_si_name://昵称
		case R.id.ll_si_name:
			//所有编辑一致，传这一个界面
			Intent ntoNickIntent = new Intent(getPageContext(), UserEditNickActivity.class);
			ntoNickIntent.putExtra("content", nameText.getText().toString().trim());
			ntoNickIntent.putExtra("type", 1);//类型 1:昵称,2:简介
			ntoNickIntent.putExtra("merchant_id", merchantId);
			startActivityForResult(ntoNickIntent, 10);
			break;
		case R.id.tv_si_desc:
		case R.id.ll_si_desc://简介
			Intent ntoAboutIntent = new Intent(getPageContext(), UserEditNickActivity.class);
			ntoAboutIntent.putExtra("content", descText.getText().toString().trim());
			ntoAboutIntent.putExtra("merchant_id", merchantId);
			ntoAboutIntent.putExtra("type", 2);//类型 1:昵称,2:简介
			startActivityForResult(ntoAboutIntent, 11);
			break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Dismissed for every message, before either branch runs.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0:
			// Codes -1 and 100001 count as failure; any other code except 100 shows the empty-data
			// state, so 101 shows NODATA.
			switch (msg.arg1) {
			case 100:
				changeLoadState(HHLoadState.SUCCESS);
				showShopInfo();
				break;
			case -1:
			case 100001:
				changeLoadState(HHLoadState.FAILED);
				break;
			default:
				changeLoadState(HHLoadState.NODATA);
				break;
			}
			break;
		case 1:
			ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
			// Redraws from pickedPath: a logo pick gets the circular load with the head
			// placeholder, any other pick the rectangular sign image.
			if(1 == pickType) {
				ImageLoader.getInstance().loadCircleImage(getPageContext(),R.drawable.default_head_image,pickedPath,logoImage);
			}else {
				ImageLoader.getInstance().loadImage(getPageContext(),R.drawable.default_rect_image,pickedPath,signImage);
			}
			break;
		}
	}
	/**
	 * The dialog shown here stays up until processHandlerMsg receives its next message.
	 */
	private void uploadImage(String path,String type) {
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.doing_now);
		new Thread(new ShopInfoRequestTask(this,type,path)).start();
	}

	@Override
	protected void onImageSelected(ArrayList<String> resultList) {
		//选择的结果
		pickedPath = resultList.get(0);
		if(1 == pickType) {
			tempPath = AppUtils.newImagePath();
			// The logo upload waits for the REQUEST_CODE_CROP result, which uploads tempPath.
			MediaUtil.cropImage(this,resultList.get(0),tempPath,1,1,300);
		}else {
			// The sign image shows the local file at once, before the upload replies.
			ImageLoader.getInstance().loadImage(getPageContext(),R.drawable.default_rect_image,resultList.get(0),signImage);
			uploadImage(resultList.get(0),"4");
		}
	}

}
