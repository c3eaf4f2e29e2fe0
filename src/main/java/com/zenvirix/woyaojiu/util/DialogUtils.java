/*
 * Static helpers that build and show dialogs. One is a confirm dialog made through DialogBuilder.
 * One is a task progress dialog that places stage markers, stage amount labels and a reward
 * percentage badge along a bar. One is an image preview dialog. Each method builds its own Dialog,
 * attaches its listeners and shows it at once, so it must be called on the UI thread with a live
 * context.
 */
package com.zenvirix.woyaojiu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.DialogBuilder;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.imp.HHDialogListener;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.TaskDetailModel;
import com.zenvirix.woyaojiu.image.ImageLoader;

public class DialogUtils {
	/**
	 * 弹出提示消息Dialog
	 * 
	 * @param context
	 * @param message
	 */
	public static void showConfirmDialog(Context context, String message,
			HHDialogListener positive, HHDialogListener nagetive, boolean isCancel) {
		// isCancel is passed to setCancelable and decides whether back and outside taps can
		// dismiss the dialog.
		DialogBuilder builder = new DialogBuilder(context);
		builder.setMessage(message);
		builder.setPositiveListener(positive);
		builder.setNegativeListener(nagetive);
		builder.setCancelable(isCancel);
		builder.create().show();
	}

	/**
	 * 任务详情弹出框
	 */
	public static void showTaskDetailDialog(Activity context, TaskDetailModel taskDetailModel, boolean longScreen) {
		final Dialog dialog = new Dialog(context, R.style.dialog);
		View view = View.inflate(context, R.layout.dialog_task_detail, null);
		ImageView ivClose = ViewUtil.findView(view, R.id.iv_task_detail_close);
		LinearLayout layoutBar = ViewUtil.findView(view, R.id.layout_progress);
		LinearLayout layoutPercentage = ViewUtil.findView(view, R.id.layout_percentage);
		LinearLayout layoutBarText = ViewUtil.findView(view, R.id.layout_progress_text);
		ProgressBar progressBar = ViewUtil.findView(view, R.id.progressbar_task);
		// The containers are cleared first because markers and labels are added in code below, not
		// in the layout.
		layoutBar.removeAllViews();
		layoutBarText.removeAllViews();
		TextView toShare = ViewUtil.findView(view, R.id.tv_goto_share);
		TextView curPercentageText = ViewUtil.findView(view, R.id.tv_percentage);
		TextView totalAmountText = ViewUtil.findView(view, R.id.tv_total_amount);
		TextView differAmountText = ViewUtil.findView(view, R.id.tv_differ_amount);
		totalAmountText.setText(taskDetailModel.getTask_name());
		differAmountText.setText(Html.fromHtml(String.format(context.getString(R.string.task_detail_differ_amount), taskDetailModel.getDifference_amount())));
		// stageCount stays 0 for a null or empty stage list, and then the marker and label loop
		// adds nothing.
		int stageCount = 0;
		if (taskDetailModel.getTaskstage_list() != null && taskDetailModel.getTaskstage_list().size() > 0) {
			stageCount = taskDetailModel.getTaskstage_list().size();
		}
		int average = 0;
		for (int i = 0; i < stageCount; i++) {
			// Spacing in pixels between markers: 200dp split by integer division across the
			// stages, minus the 20px marker width. Example: 4 stages at density 3 gives dip2px(50)
			// - 20 = 150 - 20 = 130.
			average = DensityUtils.dip2px(context, 200 / stageCount) - 20;
			// Only stageCount - 1 markers are drawn, so the last stage has no dot.
			if( i < stageCount -1) {
				ImageView imageView = new ImageView(context);
				imageView.setBackgroundResource(R.drawable.bubble_textview_research_text_blue_background_shape);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
				params.leftMargin = average;
				params.gravity = Gravity.CENTER_VERTICAL;
				imageView.setLayoutParams(params);
				layoutBar.addView(imageView);
			}
			TextView textView = new TextView(context);
			textView.setText(taskDetailModel.getTaskstage_list().get(i).getTask_amount());
			textView.setTextColor(ContextCompat.getColor(context,R.color.text_gry));
			textView.setTextSize(10);
			// Labels are a fixed 115px wide. The negative offsets pull each label left to sit
			// under its stage: -45 for the first, -80 for middle ones, -120 or -135 for the last.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(115, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			if (i == 0) {
				params.leftMargin = average-45;
			} else if (i == stageCount - 1) {
				LogUtil.log("", "average==" + average + "==" + AppUtils.isLongScreen(context));
				if (longScreen){
					params.leftMargin = average-135;
				}else {
					// When the screen is not long, a width under 1080px shifts the last label by
					// 120 instead of 135.
					if (WindowUtil.getScreenWidth(context) < 1080) {
						params.leftMargin = average-120;
					} else {
						params.leftMargin = average-135;
					}
				}
			} else {
				params.leftMargin = average-80;
			}
			textView.setLayoutParams(params);
			layoutBarText.addView(textView);
			LogUtil.log("", "textWidth==" + textView.getWidth());
		}
		// The bar's maximum is the last stage's amount. It is 0 when that amount is empty and -100
		// when it fails to parse.
		progressBar.setMax((int) NumberUtils.parseDoubleOrDefault(taskDetailModel.getTaskstage_list().get(stageCount - 1).getTask_amount(), 0));
		double curSalesVolume = NumberUtils.parseDoubleOrDefault(taskDetailModel.getSales_volume(), 0);
		// 销量过小时至少显示最后一档的5%
		if (curSalesVolume > 0 && curSalesVolume < (int)(NumberUtils.parseDoubleOrDefault(taskDetailModel.getTaskstage_list().get(stageCount - 1).getTask_amount(), 0) * 0.05)) {
			progressBar.setProgress((int) (NumberUtils.parseDoubleOrDefault(taskDetailModel.getTaskstage_list().get(stageCount - 1).getTask_amount(), 0) * 0.05));
		} else {
			progressBar.setProgress((int) curSalesVolume);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Finds the first stage whose amount is at least the sales figure. The badge is offset by
		// (average - 13) * (i + 1) and shows that stage's reward percentage. Example: average 130
		// and a match at i = 1 give 117 * 2 = 234.
		for (int i = 0; i < stageCount; i++) {
			double amount = NumberUtils.parseDoubleOrDefault(taskDetailModel.getTaskstage_list().get(i).getTask_amount(), 0);
			if (curSalesVolume <= amount) {
				average -= 13;
				params.leftMargin = average * (i + 1);
				curPercentageText.setText(taskDetailModel.getTaskstage_list().get(i).getReward_percentage() + "%");
				break;
			}
			// Reached only when the sales exceed every stage. The badge then moves past the last
			// stage and its text is left unchanged.
			if (i + 1 == stageCount) {
				if (curSalesVolume >= amount) {
					params.leftMargin = (average - 1) * stageCount;
					break;
				}
			}
		}
		layoutPercentage.setLayoutParams(params);
		dialog.setContentView(view);
		// Outside taps are ignored. The close icon dismisses the dialog, and the share label gets
		// ShopTaskClickListener with the dialog.
		dialog.setCanceledOnTouchOutside(false);
		toShare.setOnClickListener(new ShopTaskClickListener(context, dialog));
		ivClose.setOnClickListener(new DismissDialogListener(dialog));
		dialog.show();
	}

	/**
	 * 弹出显示图片的Dialog
	 * 
	 * @param context
	 * @param imageUrl
	 */
	public static void showImageDialog(Context context, String imageUrl) {
		// Shows the image in a dialog 20dp narrower than the screen. Tapping the image goes to
		// ApplyMerchantClickListener and the save label to DismissDialogClickListener.
		final Dialog dialog = new Dialog(context, R.style.dialog);
		View view = View.inflate(context, R.layout.dialog_image, null);
		ImageView imageView = ViewUtil.findView(view,
				R.id.img_dialog_image);
		TextView saveTv = ViewUtil.findView(view,
				R.id.tv_dialog_image_save);
		dialog.setContentView(view);
		imageView.setOnClickListener(new ApplyMerchantClickListener(
				context, dialog));
		// The width change must be written back with setAttributes, after setContentView, for the
		// window to use it.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.format = PixelFormat.RGBA_8888;
		params.width = WindowUtil.getScreenWidth(context)
				- DensityUtils.dip2px(context, 20.0F);
		dialog.getWindow().setAttributes(params);
		dialog.setCanceledOnTouchOutside(false);
		ImageLoader.getInstance().loadImage(context, R.drawable.upload, imageUrl, imageView);
		saveTv.setOnClickListener(new DismissDialogClickListener(dialog));
		dialog.show();
	}
}
