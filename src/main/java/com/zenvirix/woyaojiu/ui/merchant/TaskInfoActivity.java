/*
 * Shows one promotion task: name, time span, highest reward, current sales, update time,
 * explanation and a progress bar for each reward stage. TaskInfoLoadThread starts from onPageLoad
 * and the result returns to processHandlerMsg, where only code 100 binds taskInfo. Stage bars
 * compare the task's sales volume with each stage's target amount, both scaled by 100 so decimals
 * survive the int progress range.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.TaskInfoModel;
import com.zenvirix.woyaojiu.util.NumberUtils;

/**
 * 商家任务详情界面
 */
public class TaskInfoActivity extends HHBaseDataActivity {

	private TextView nameText;
	private TextView timeText;
	private TextView rewardText;
	private TextView salesText;
	private TextView updateText;
	private TextView explainText;
	private LinearLayout stageContainer;
	/** 商家任务数据模型 */
	TaskInfoModel taskInfo;

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.task_info);
		return false;
	}

	@Override
	public void onPageLoad() {
		loadTaskInfo();
	}

	/**
	 * 异步请求任务详情网络数据
	 */
	private void loadTaskInfo() {
		new TaskInfoLoadThread(this).start();
	}

	/** 显示界面数据 */
	private void showTaskInfo() {
		// Skips binding when code 100 arrives with taskInfo still unset.
		if (taskInfo == null) {
			return;
		}
		nameText.setText(taskInfo.getTask_name());
		timeText.setText(taskInfo.getStart_time() + "  -  " + taskInfo.getEnd_time());
		// A missing or unparsable volume counts as 0, so only the first stage shows progress, its
		// 5% floor, when its amount is positive.
		double volume = NumberUtils.parseDoubleOrDefault(taskInfo.getSales_volume(), 0);
		rewardText.setText(taskInfo.getHighest_reward() + "元");
		// Shown as a double, so a volume of 1200 appears as "1200.0".
		salesText.setText(volume + "");
		updateText.setText(getString(R.string.update_time) + taskInfo.getUpdate_time());
		// Cleared first so a repeated bind does not stack stage rows.
		stageContainer.removeAllViews();
		for (int i = 0; i < taskInfo.getTaskstage_list().size(); i++) {
			View stageView = View.inflate(getPageContext(), R.layout.item_taskstage_detail, null);
			TextView proTitletv = findView(stageView, R.id.tv_its_stage_name);
			ProgressBar progressbar = findView(stageView, R.id.pb_its_volumeprogress);
			//max为int型，所以此处乘以100
			double prgressmax = 100* NumberUtils.parseDoubleOrDefault(taskInfo.getTaskstage_list().get(i).getTask_amount(), 0);
			// Truncated to int; amount "500.25" gives max 50025, an unparsable amount gives 0.
			int proMax = (int) prgressmax;
			progressbar.setMax(proMax);
			// The percent sign is appended after formatting the amount and reward percentage.
			proTitletv.setText(String.format(getString(R.string.detail_task_stage_text), taskInfo.getTaskstage_list().get(i).getTask_amount(), taskInfo.getTaskstage_list().get(i).getReward_percentage()) + "%");
			LogUtil.log("dev", "now==" + volume + "==" + NumberUtils.parseFloatOrDefault(taskInfo.getTaskstage_list().get(i).getTask_amount(), 0));
			//当前销售额与阶段目标的差值
			double minVolume = volume - NumberUtils.parseFloatOrDefault(taskInfo.getTaskstage_list().get(i).getTask_amount(), 0);
			LogUtil.log("dev", "cha==" + minVolume);
			// Keeps the fractional part of the volume. With volume 99.9 and amount 99.5, 9990 is
			// greater than 9950, so the bar is filled.
			if (volume * 100 > prgressmax) {
				progressbar.setProgress(proMax);
			} else {
				//第一个任务展示最低限进度条
				if (i == 0) {
					int xianzhi = (int) (100 * volume);
					LogUtil.log("dev", "result==" + xianzhi);
					// Amount 1000 gives max 100000 and floor 5000; volume 20 (2000) shows 5000,
					// volume 300 shows 30000.
					double lowLimit = prgressmax * 0.05;//最低限
					if(100 * volume < lowLimit){
						progressbar.setProgress((int)lowLimit);
					}else {
						progressbar.setProgress(xianzhi);
					}
				} else {
					// Later stages stay empty until the volume exceeds their amount.
					progressbar.setProgress(0);
				}
			}
			stageContainer.addView(stageView);
		}
		explainText.setText(taskInfo.getTask_explain());
	}

	@Override
	public void initValues() {

	}

	@Override
	public View initView() {
		View inflate = View.inflate(getPageContext(), R.layout.activity_taskinfo_detail, null);
		nameText = findView(inflate, R.id.tv_tid_name);
		timeText = findView(inflate, R.id.tv_tid_time);
		rewardText = findView(inflate, R.id.tv_tid_reward);
		salesText = findView(inflate, R.id.tv_tid_sales);
		updateText = findView(inflate, R.id.tv_tid_update);
		explainText = findView(inflate, R.id.tv_tid_explain);
		stageContainer = findView(inflate, R.id.ll_tid_stage);
		return inflate;
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
			case 0:
				// 101 marks the page loaded without binding data; every other code shows failure.
				switch (msg.arg1) {
					case 100:
						changeLoadState(HHLoadState.SUCCESS);
						showTaskInfo();
						break;
					case 101:
						changeLoadState(HHLoadState.SUCCESS);
						break;
					default:
						changeLoadState(HHLoadState.FAILED);
						break;
				}

				break;
		}
	}

}
