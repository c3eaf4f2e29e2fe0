/*
 * Lets the user type a keyword or pick one from a history of tags, then hands the keyword on.
 * History is loaded, deleted by position and cleared on new threads, and processHandlerMsg updates
 * the keywords list and the tag views for codes 0, 2 and 3. Each tag stores its list index so its
 * listener can read the keyword back. Submitting saves the keyword with the type extra, then
 * either opens ShopsGoodsListActivity (type "1") or returns key_words as the result and finishes.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ResUtil;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.ui.HHBaseActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.database.SearchHistoryDao;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.KeyboardResizer;

import java.util.List;

/**
 * 搜索商品
 */
public class ShopsSearchGoodsActivity extends HHBaseActivity implements View.OnClickListener {
	// 搜索输入框
	EditText keywordInput;
	// 搜索按钮
	TextView searchButton;
	// 清除文字
	private ImageView clearButton;
	// 历史记录容器
	private FlexboxLayout tagContainer;
	// 清除搜索历史按钮
	private TextView clearAllButton;
	// 搜索记录数据
	List<String> keywords;
	// 带搜索背景的view
	private LinearLayout searchBar;

	@Override
	public View initView() {
		View view = View.inflate(getPageContext(), R.layout.activity_shops_search_goods, null);
		keywordInput = ViewUtil.findView(view, R.id.et_main_shops_search_goods_key_words);
		clearButton = ViewUtil.findView(view, R.id.iv_main_shops_search_goods_clear);
		tagContainer = ViewUtil.findView(view, R.id.cv_keywords);
		clearAllButton = ViewUtil.findView(view, R.id.tv_delete);
		searchButton = ViewUtil.findView(view, R.id.tv_main_shops_search_goods_do_search);
		searchBar = ViewUtil.findView(view, R.id.ll_main_in_search_bar);
		return view;
	}

	@Override
	public void initValues() {
		//软键盘适配安卓5.0以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Android 5.0 and above, KeyboardResizer is attached to this activity.
			KeyboardResizer.assistActivity(ShopsSearchGoodsActivity.this);
		}
		// 设置搜索栏高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On Android 6.0 and above, the search bar height is set to the status_height
			// dimension.
			int statuHeight = (int) getResources().getDimension(R.dimen.status_height);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchBar.getLayoutParams();
			layoutParams.height = statuHeight;
			searchBar.setLayoutParams(layoutParams);
		}
		// 移除头部
		getBaseTopLayout().removeAllViews();
		ResUtil.showSoftInput(getPageContext(), keywordInput);
		String hint = getIntent().getStringExtra("hint");
		String keyWords = getIntent().getStringExtra("key_words");
		// History loads in the background, and the tags are drawn later when message 0 arrives.
		loadKeywords();
		if (!TextUtils.isEmpty(keyWords)) {
			keywordInput.setText(keyWords);
			// Puts the cursor after the prefilled keyword.
			keywordInput.setSelection(keyWords.length());
		}
		if (!TextUtils.isEmpty(hint)) {
			keywordInput.setHint(hint);
		}
	}

	@Override
	public void initListeners() {
		searchButton.setOnClickListener(this);
		keywordInput.setOnKeyListener(new SearchKeyListener(this));
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	// 搜索点击事件,搜索时顺便存储一下
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 跳转去还是结束
		case R.id.tv_main_shops_search_goods_do_search:
			// With only whitespace typed, the search button closes the screen instead of
			// searching.
			if (TextUtils.isEmpty(keywordInput.getText().toString().trim())) {
				finish();
			} else {
				onSearchClick();
			}
			break;
		}
	}

	@Override
	public void processHandlerMsg(Message msg) {
		ToastUtil.getInstance().dismissProgressDialog();
		switch (msg.what) {
		case 0://查询历史记录
			// Message 0 redraws all tags from keywords.
			refreshKeywordTags();
			break;
		case 2://清空历史记录
			keywords.clear();
			tagContainer.removeAllViews();
			clearAllButton.setVisibility(View.GONE);
			tagContainer.setVisibility(View.GONE);
			break;
		case 3://根据位置删除历史记录
			// arg1 is an int, so this removes by position. The tags are then rebuilt so each tag's
			// stored index again matches its list position.
			keywords.remove(msg.arg1);
			if (keywords.size() == 0) {
				tagContainer.removeAllViews();
				clearAllButton.setVisibility(View.GONE);
				tagContainer.setVisibility(View.GONE);
			} else {
				refreshKeywordTags();
			}
			break;
		}
	}

	// 按位置删除搜索记录
	final void deleteKeyword(int index) {
		// The index is handed to SaveSearchHistoryRunnable, and message 3 later removes that same
		// position from keywords.
		new Thread(new SaveSearchHistoryRunnable(this, index)).start();
	}

	// 清空搜索记录
	final void clearKeywords() {
		new Thread(new ClearSearchHistoryRunnable(this)).start();
	}

	// 加载搜索记录
	private void loadKeywords() {
		new Thread(new LoadSearchHistoryRunnable(this)).start();
	}

	/**
	 *	提交搜索词
	 * @param key_words 搜索词
	 */
	final void submitSearch(String key_words) {
		// The history is saved on the calling thread before either branch runs, together with the
		// type extra.
		SearchHistoryDao.getInstance(getPageContext()).saveSearchHistory(key_words,
				getIntent().getStringExtra("type"));
		// Type "1" opens the goods list with the keyword and "0" ids, stays on this screen,
		// reloads history so the new keyword shows, and empties the input.
		if ("1".equals(getIntent().getStringExtra("type"))) {
			Intent intent = new Intent(getPageContext(), ShopsGoodsListActivity.class);
			intent.putExtra("key_words", key_words);
			intent.putExtra("class_id", "0");
			intent.putExtra("theme_street_id", "0");
			intent.putExtra("module_id", "0");
			startActivity(intent);
			loadKeywords();
			keywordInput.requestFocus();
			keywordInput.setText("");
		} else {
			// Any other type returns the keyword to the caller with RESULT_OK and closes.
			Intent intent = new Intent();
			intent.putExtra("key_words", key_words);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * 搜索点击事件
	 */
	private void onSearchClick() {
		// Every space is removed, not only the ends: " red wine " becomes "redwine".
		String key_words = keywordInput.getText().toString().trim().replace(" ", "");
		if ("2".equals(getIntent().getStringExtra("type"))) {
			// type为2时允许空关键词
			submitSearch(key_words);
		} else {
			if (TextUtils.isEmpty(key_words)) {
				ToastUtil.getInstance().showToast(getPageContext(), R.string.input_keywords);
			} else {
				submitSearch(key_words);
			}
		}
	}

	// 刷新历史搜索记录
	private void refreshKeywordTags() {
		tagContainer.removeAllViews();
		// 8dp is used for margins and horizontal padding, and half of it for vertical padding. At
		// density 2 that is 16px and 8px.
		int padding = DensityUtils.dip2px(getPageContext(), 8.0F);
		clearAllButton.setOnClickListener(new SearchClearClickListener(this));
		if (keywords != null && keywords.size() > 0) {
			tagContainer.setVisibility(View.VISIBLE);
			clearAllButton.setVisibility(View.VISIBLE);
			FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(padding, 0, padding, padding);
			for (int i = 0; i < keywords.size(); i++) {
				KeywordTagListener keywordTagListener = new KeywordTagListener();
				TextView tagView = new TextView(getPageContext());
				tagView.setTextSize(14);
				tagView.setTextColor(ContextCompat.getColor(getPageContext(), R.color.gray_99));
				tagView.setPadding(padding, padding / 2, padding, padding / 2);
				tagView.setBackgroundResource(R.drawable.tags_search_history);
				tagView.setGravity(Gravity.CENTER);
				//点击搜索事件
				tagView.setOnClickListener(keywordTagListener);
				tagView.setOnLongClickListener(keywordTagListener);
				tagView.setText(keywords.get(i).trim());
				// The loop index is stored as the tag, and both click handlers read it back to
				// find the keyword.
				tagView.setTag(i);
				tagContainer.addView(tagView, params);
			}

		} else {
			tagContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * 历史记录点击事件
	 * 
	 */
	class KeywordTagListener implements View.OnLongClickListener, View.OnClickListener {
		final ShopsSearchGoodsActivity activity = ShopsSearchGoodsActivity.this;
		public KeywordTagListener() {
		}

		@Override
		public void onClick(View tagView) {
			int index = (Integer) tagView.getTag();
			// The keyword is read from the list untrimmed, while the tag only displays the trimmed
			// text.
			String key_word = keywords.get(index);
			if ("2".equals(getIntent().getStringExtra("type"))) {
				// type为2时允许空关键词
				submitSearch(key_word);
			} else {
				if (TextUtils.isEmpty(key_word)) {
					ToastUtil.getInstance().showToast(getPageContext(), R.string.input_keywords);
				} else {
					submitSearch(key_word);
				}
			}

		}

		@Override
		public boolean onLongClick(View tagView) {
			int index = (Integer) tagView.getTag();
			DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.delete_keyword),
					new GoodsDeleteConfirmListener(this, index), new CancelDialogListener(this), true);
			// Returning true consumes the long press, so the tag's click search does not also
			// fire.
			return true;
		}
	}
}
