/*
 * Shows a monthly sign-in calendar with the user's points and a sign-in button, all drawn from
 * signInModel. onPageLoad resets the per-month cache and loads the current month. updateMonthRange
 * stores the month's first and last day as monthStart and monthEnd, then SignInListLoadTask runs
 * on a new thread. Results come back through processHandlerMsg: what 0 with arg1 100 redraws the
 * calendar, what 2 refreshes the points and button after a sign-in started by SignInTask, and what
 * 100 shows an error toast. SignDayAdapter marks each day as signed or not by matching it against
 * the record list.
 */
package com.zenvirix.woyaojiu.ui.user;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DateUtils;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.StatusBarUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.user.SignInListModel;
import com.zenvirix.woyaojiu.model.user.UserSignModel;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.view.ObservableScrollView;
import com.sch.calendar.CalendarView;
import com.sch.calendar.adapter.VagueAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInListActivity extends HHBaseDataActivity implements View.OnClickListener {
	private TextView pointsView, closeButton, helpButton;
	private TextView signInButton;
	private CalendarView calendarView;
	private List<UserSignModel> recordList;
	private ObservableScrollView scrollView;
	RelativeLayout headerLayout;
	SignInListModel signInModel;
	String monthStart, monthEnd;
	SignDayAdapter calendarAdapter;
	Map<String, List<UserSignModel>> monthRecordMap;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_sign_in, null);
		calendarView = findView(view, R.id.cv_sign_list);
		signInButton = findView(view, R.id.tv_sign_in);
		pointsView = findView(view, R.id.tv_sign_list_points);
		scrollView = findView(view, R.id.sv_sign_list);
		closeButton = findView(view, R.id.tv_sign_list_close);
		headerLayout = findView(view, R.id.rl_sign_header);
		helpButton = findView(view, R.id.tv_sign_in_help);
		return view;
	}

	@Override
	public boolean initOnCreate() {
		setPageTitle(R.string.points_sign_in_title);
		StatusBarUtil.setColor(this, ContextCompat.getColor(getPageContext(), R.color.theme_color), 0);
		StatusBarUtil.setTranslucent(this);
		DefaultTopViewManager titleBar = getTopManager();
		titleBar.setTopBackgroundColor(getResources().getColor(R.color.theme_color));
		titleBar.getTitleTextView().setTextColor(getResources().getColor(R.color.font_white));
		titleBar.getBackTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_sign_in_left, 0, 0, 0);
		titleBar.getMoreTextView().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.warning_icon), null, null, null);
		titleBar.getMoreTextView().setOnClickListener(this);
		return false;
	}

	@Override
	public void initValues() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getPageContext(), 48));
			// On API 23 and up the status bar is translucent, so the 48dp header is pushed down by
			// the status bar height to keep it from being drawn under the bar.
			params.topMargin = WindowUtil.getStatusBarHeight(getPageContext());
			headerLayout.setLayoutParams(params);
		}
		setupCalendar();
		buildSignDateMap();
		// Reads signInModel directly, so it must already be set when initValues runs.
		pointsView.setText(getString(R.string.points_change_points) + signInModel.getPoints());
		// An is_sign_in of "0" means today is not signed yet. The button then shows the sign-in
		// label, and only in this state does onClick start a sign-in. Any other value shows an
		// empty button with the signed background.
		if ("0".equals(signInModel.getIs_sign_in())) {
			signInButton.setText(R.string.points_sign_in);
			signInButton.setBackgroundResource(R.drawable.border_sign_in);
		}else {
			signInButton.setText("");
			signInButton.setBackgroundResource(R.drawable.border_already_sign_in);
		}
		getBaseTopLayout().setVisibility(View.GONE);
	}

	@Override
	public void initListeners() {
		signInButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		scrollView.setScrollViewListener(new SignInScrollListener(this));
	}

	private void signIn() {
		// The progress dialog is closed in processHandlerMsg, which dismisses it for every message
		// it gets.
		ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.hh_loading);
		new Thread(new SignInTask(this)).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_sign_in:
				if ("0".equals(signInModel.getIs_sign_in())) {
					signIn();
				}
				break;
			case R.id.tv_sign_in_help:
				Intent intent = new Intent(getPageContext(), WebViewHelperActivity.class);
				intent.putExtra("title", getString(R.string.title_sign_in_help));
				intent.putExtra("helper_id", "4");
				startActivity(intent);
				break;
			case R.id.tv_sign_list_close:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		// The dialog is dismissed before the switch, so every result closes the sign-in progress
		// dialog, including load results that never showed it.
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
			case 0:
				// For a load result, arg1 100 means success and redraws the calendar, -1 means
				// failure, and any other code shows the no-data state.
				switch (msg.arg1) {
					case 100:
						changeLoadState(HHLoadState.SUCCESS);
						updateCalendar();
						break;

					case -1:
						changeLoadState(HHLoadState.FAILED);
						break;
					default:
						changeLoadState(HHLoadState.NODATA);
						break;
				}
				break;
			case 2:
				// Runs after a sign-in. The adapter keeps its data and only redraws, so flagToday
				// can draw today's cell from the new is_sign_in value.
				calendarAdapter.notifyDataChanged();
				pointsView.setText(getString(R.string.points_change_points) + signInModel.getPoints());
				if ("0".equals(signInModel.getIs_sign_in())) {
					signInButton.setText(R.string.points_sign_in);
					signInButton.setBackgroundResource(R.drawable.border_sign_in);
				}else {
					signInButton.setText("");
					signInButton.setBackgroundResource(R.drawable.border_already_sign_in);
				}
				break;
			case 100:
				// arg1 -1 is a network failure and shows a fixed message. Otherwise the text in
				// msg.obj is shown.
				if (-1 != msg.arg1) {
					ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
				} else {
					ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
				}
				break;
			default:
				break;
		}
	}

	private void loadCurrentMonth() {
		Calendar instance = Calendar.getInstance();
		int year = instance.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so 1 is added here to pass 1 to 12. updateMonthRange
		// subtracts it again.
		int month = instance.get(Calendar.MONTH) + 1;
		updateMonthRange(year, month);
		loadRecords();
	}

	final void loadRecords() {
		// Each call starts a new thread running SignInListLoadTask. loadCurrentMonth sets the
		// month range just before calling it.
		new Thread(new SignInListLoadTask(this)).start();
	}

	private void setupCalendar() {
		calendarView.setCanDrag(false);//禁止拖动
		calendarView.setScaleEnable(false);//禁止拉大缩小
		calendarView.setShowOverflowDate(true);//展示不属于本月的日期
		calendarView.setCanFling(true);
		calendarView.setOnMonthChangedListener(new SignInCalendarListener(this));
	}

	private void updateCalendar() {
		recordList = signInModel.getRecord_list();
		// The adapter is created and attached once, on the first load. Later loads only swap its
		// data and redraw.
		if (null == calendarAdapter) {
			this.calendarAdapter = new SignDayAdapter(R.layout.layout_sign_day);
			calendarAdapter.setData(recordList);
			calendarView.setVagueAdapter(calendarAdapter);
		}else {
			calendarAdapter.setData(recordList);
			calendarAdapter.notifyDataChanged();
		}
		// A month's list is cached under monthStart only if it is non-empty, every record falls in
		// that month, and nothing is cached yet for that key. So the first valid load for a month
		// wins.
		if (null != recordList && !recordList.isEmpty() && isInMonth(recordList, monthStart)
				&& !monthRecordMap.containsKey(monthStart)) {
			monthRecordMap.put(monthStart, recordList);
		}
	}

	private boolean isInMonth(List<UserSignModel> records, String monthKey) {
		// substring(0, 7) keeps the yyyy-MM part of monthStart, which updateMonthRange always
		// writes as yyyy-MM-dd 00:00:00.
		String prefix = monthKey.substring(0, 7);
		for (UserSignModel record : records) {
			String date = DateUtils.convertDateFormat(record.getAdd_time(), "yyyy-MM-dd");
			// One record that cannot be converted, or that lies in another month, rejects the
			// whole list. An empty list returns true.
			if (null == date || !date.startsWith(prefix)) {
				return false;
			}
		}
		return true;
	}

	private void buildSignDateMap() {
		if (null != signInModel.getRecord_list() && signInModel.getRecord_list().size() > 0) {
			Map<String, String> sign_dates = new HashMap<>();
			for (UserSignModel userSignModel : signInModel.getRecord_list()) {
				//解析日期
				String time = userSignModel.getAdd_time();
				String date = DateUtils.convertDateFormat(time, "yyyy-MM-dd");
				// Converting twice to yyyy-MM-dd gives a plain day string. Using it as both key
				// and value collapses repeated sign-ins on the same day into one entry.
				String new_build_time = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
				sign_dates.put(new_build_time, new_build_time);
			}
		}
	}

	@Override
	public void onPageLoad() {
		// A fresh map on every page load drops all cached months before the current month is
		// fetched again.
		monthRecordMap = new HashMap<>();
		loadCurrentMonth();
	}

	public void updateMonthRange(int year, int month) {
		Calendar monthCalendar = Calendar.getInstance();
		monthCalendar.set(Calendar.YEAR, year);
		monthCalendar.set(Calendar.MONTH, month - 1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The day is pinned to the first before getTime is called, so today's day number cannot
		// roll the date past the end of a shorter target month.
		monthCalendar.set(Calendar.DAY_OF_MONTH, monthCalendar.getMinimum(Calendar.DAY_OF_MONTH));
		monthStart = sdf.format(monthCalendar.getTime()) + " 00:00:00";
		// getActualMaximum gives the real length of that month, for example 29 for February in a
		// leap year, so monthEnd becomes that day at 23:59:59.
		monthCalendar.set(Calendar.DAY_OF_MONTH, monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		monthEnd = sdf.format(monthCalendar.getTime()) + " 23:59:59";
	}

	/**
	 * Calendar adapter whose data is the sign record list of the loaded month. onBindDay reads it
	 * through the inherited data field.
	 */
	class SignDayAdapter extends VagueAdapter<List<UserSignModel>> {

		public SignDayAdapter(@LayoutRes int layoutRes) {
			super(layoutRes);
		}

		/**
		 * Days of neighbouring months are shown because overflow dates are enabled, but they get
		 * no binding here.
		 */
		@Override
		public void onBindOverflowDate(View view, com.sch.calendar.entity.CalendarDate data) {

		}

		@Override
		public void flagToday(View view) {
			TextView dayView = view.findViewById(R.id.tv_layout_calendar_day);
			ImageView signImageView = view.findViewById(R.id.tv_layout_calendar_point);
			ImageView signImageViewLeft = view.findViewById(R.id.tv_layout_calendar_point_left);
			ImageView signImageViewRight = view.findViewById(R.id.tv_layout_calendar_point_right);
			signImageView.setVisibility(View.VISIBLE);
			// "1" shows today as signed. "0" shows the today icon and hides the side markers. Any
			// other value hides today's marker.
			if ("1".equals(signInModel.getIs_sign_in())) {
				signImageView.setImageResource(R.drawable.sign_in_day);
			} else if ("0".equals(signInModel.getIs_sign_in())) {
				signImageView.setImageResource(R.drawable.sign_in_icon_today);
				signImageViewLeft.setVisibility(View.GONE);
				signImageViewRight.setVisibility(View.GONE);
			} else {
				signImageView.setVisibility(View.GONE);
			}
			dayView.setTextColor(ContextCompat.getColor(getPageContext(), R.color.theme_color));
			dayView.setIncludeFontPadding(false);
			dayView.setGravity(Gravity.CENTER);
		}

		@Override
		public void onBindDay(View view, int year, int month, int day) {

			ImageView signImageView = view.findViewById(R.id.tv_layout_calendar_point);
			TextView dayView = view.findViewById(R.id.tv_layout_calendar_day);
			dayView.setTextColor(ContextCompat.getColor(getPageContext(), R.color.font_six));
			if (null == data) {
				return;
			}
			int leftMargin = WindowUtil.getScreenWidth(getPageContext()) - DensityUtils.dip2px(getPageContext(), 60 * 2) / 7;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftMargin, leftMargin);
			//已经签到和未签到
			String curDate = com.sch.calendar.util.DateFormatUtil.format(year, month, day, "yyyy-MM-dd");
			boolean sign = false;
			for (int i = 0; i < data.size(); i++) {
				if (curDate.equals(DateUtils.convertDateFormat(DateUtils.convertDateFormat(data.get(i).getAdd_time(), "yyyy-MM-dd"), "yyyy-MM-dd"))) {
					sign = true;
					break;
				}
			}
			// Signed days get the theme colour and the signed image. All other days of the month
			// get the circle image and colour.
			if (sign) {
				signImageView.setVisibility(View.VISIBLE);
				dayView.setTextColor(getResources().getColor(R.color.theme_color));
				signImageView.setImageResource(R.drawable.sign_in_day);
			} else {
				dayView.setTextColor(getResources().getColor(R.color.sign_in_circle));
				signImageView.setVisibility(View.VISIBLE);
				signImageView.setImageResource(R.drawable.sign_in_circle);
			}
			dayView.setIncludeFontPadding(false);
			dayView.setGravity(Gravity.CENTER);

		}
	}
}
