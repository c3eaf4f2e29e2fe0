/*
 * Shows the user's profile with avatar, nickname, phone and account, and opens editors for each.
 * Loading and avatar upload run as background tasks that write to userPerson and report back
 * through processHandlerMsg. A head image change goes through image selection, cropping and
 * onActivityResult, then UploadHeadImageTask. The nickname and bank card editors are started for
 * result codes 1 and 3, and their returns update the label or reload everything.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.MediaUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseImageActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.user.UserPersonModel;
import com.zenvirix.woyaojiu.util.AppUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

/**
 * 个人信息页
 */
public class UserInfoActivity extends HHBaseImageActivity implements View.OnClickListener {
	private ImageView headImageView;
	private TextView nickNameView;
	private TextView telView;
	private TextView accountView;
	private LinearLayout userTypeLayout;
	/**
	 * Written by LoadUserInfoTask on success and by UploadHeadImageTask. It is null until the
	 * first successful load.
	 */
	UserPersonModel userPerson;
	/**
	 * Crop output path, set in onImageSelected and read back when the crop result arrives.
	 */
	private String headImagePath;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.frag_user_info, null);
		headImageView = findView(view, R.id.iv_fui_head);
		nickNameView = findView(view, R.id.tv_fui_nick);
		telView = findView(view, R.id.tv_fui_tel);
		accountView = findView(view, R.id.tv_fui_account);
		userTypeLayout = findView(view, R.id.ll_fui_user_type_layout);
		return view;
	}

	@Override
	public void initListeners() {
		headImageView.setOnClickListener(this);
		nickNameView.setOnClickListener(this);
		telView.setOnClickListener(this);
		accountView.setOnClickListener(this);
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.user_info);
		return false;
	}

	@Override
	public void initValues() {
		// Only user types "3" and "4" see the user type row. Any other value, including none,
		// hides it.
		if ("3".equals(UserPrefs.getUserType(getPageContext())) || "4".equals(UserPrefs.getUserType(getPageContext()))) {
			userTypeLayout.setVisibility(View.VISIBLE);
		}else {
			userTypeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		// Results come back as kind 0 with the code in arg1.
		new Thread(new LoadUserInfoTask(this)).start();
	}

	private void showUserInfo() {
		// Nothing is drawn until a load has succeeded.
		if (userPerson == null) {
			return;
		}
		ImageLoader.getInstance().loadCircleImage(getPageContext(), R.drawable.head_logo,userPerson.getHead_img(), headImageView);
		nickNameView.setText(userPerson.getNick_name());
		telView.setText(userPerson.getTel());
		accountView.setText(userPerson.getUser_account());
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// Dismissed for every message, because the avatar upload shows a progress dialog before it
		// starts.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0: {
			// The code comes in arg1, and only 100 counts as success.
			if (msg.arg1 == 100) {
				changeLoadState(HHLoadState.SUCCESS);
				showUserInfo();
			} else {
				changeLoadState(HHLoadState.FAILED);
			}
		}
			break;
		case 2: {
			ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
			// userPerson already holds the new image address, set by the upload task before this
			// message was posted.
			ImageLoader.getInstance().loadCircleImage(getPageContext(), R.drawable.head_logo,userPerson.getHead_img(), headImageView);
		}
			break;
		// Kind 100 carries failures. An arg1 of -1 shows the fixed network error string instead of
		// the server text.
		case 100: {
			if (-1 == msg.arg1) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
			} else {
				ToastUtil.getInstance().showToast(getPageContext(), msg.obj.toString());
			}
		}
		default:
			break;
		}
	}

	@Override
	public void onPageLoad() {
		loadUserInfo();
	}

	@Override
	protected void onImageSelected(ArrayList<String> paths) {
		// A fresh output path is made for each selection, and only the first chosen image is
		// cropped, into that path.
		headImagePath = AppUtils.newImagePath();
		MediaUtil.cropImage(this, paths.get(0), headImagePath, 1, 1, 300);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.log("jdoe","GET_CROP_IMAGE==="+requestCode+"=="+resultCode);
		// Cancelled results are ignored. Code 1 is the nickname editor and 3 the bank card page,
		// both started from onClick.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case MediaUtil.REQUEST_CODE_CROP:
				// 上传用户头像
				uploadHeadImage("1", headImagePath);
				break;
			case 1:
				// The edited nickname comes straight from the result extra without a reload.
				nickNameView.setText(data.getStringExtra("content"));
				break;
			case 3:
				// Returning from the bank card page reloads the whole profile, so account changes
				// appear.
				onPageLoad();
				break;

			default:
				break;
			}
		}
	}

	private void uploadHeadImage(final String hasImage, final String imgPath) {
		// 上传头像
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.str_up_head_img);
		// hasImage is passed in the task's token position.
		new Thread(new UploadHeadImageTask(this, imgPath, hasImage)).start();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_fui_head:
			// selectImage runs only when checkPermissions returns false for the storage and camera
			// permissions.
			if (!checkPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
					getResources().getString(R.string.user_camera))) {
				selectImage(1);
			}
			break;
		case R.id.tv_fui_nick:
			intent = new Intent(getPageContext(), UserEditNickActivity.class);
			intent.putExtra("content", nickNameView.getText().toString().trim());
			// The current nickname is passed as content, and the result's content extra updates
			// the label in onActivityResult.
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_fui_tel:
			intent = new Intent(getPageContext(), UserBindPhoneActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_fui_account:
			intent = new Intent(getPageContext(), UserChangeBankCardActivity.class);
			// is_bind is true only when the profile has an account. In that case the account id is
			// also passed, and LoadBankCardTask reads it back.
			boolean isBind = false;
			if (!TextUtils.isEmpty(userPerson.getUser_account())) {
				intent.putExtra("user_account_id", userPerson.getUser_account_id());
				isBind = true;
			}
			intent.putExtra("is_bind", isBind);
			startActivityForResult(intent, 3);
			break;
		}
	}
}
