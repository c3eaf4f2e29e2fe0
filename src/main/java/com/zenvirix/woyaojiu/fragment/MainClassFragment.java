/*
 * Shows the goods category page: a list of first-level categories on one side and, in a container
 * beside it, the second-level categories of the selected one as a three-column grid under a title.
 * onPageLoad starts loading the categories on a separate thread, and processHandlerMsg maps the
 * returned result code to a load state. initValues marks the first category as chosen and shows
 * its second level. A tap in the list updates the shown second level and the chosen flags. The top
 * bar is replaced by a search header that opens the goods search screen.
 */
package com.zenvirix.woyaojiu.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.view.HHAtMostGridView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsFirstClassAdapter;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsSecondClassAdapter;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsSearchGoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:首页分类页面
 */
public class MainClassFragment extends HHBaseDataFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    //一级菜单
    private ListView classListView;
    //二级菜单
    private LinearLayout secondaryContainer;
    //分类集合
    List<ShopsGoodsClassListModel> classList;
    //一级适配器
    private ShopsGoodsFirstClassAdapter firstClassAdapter;

    /**
     * 展示二级分类
     *
     * @param position 该位置二级分类
     */
    private void showSecondaryClasses(int position) {
        // Sub-categories of the selected item feed both the grid adapter and the grid's click
        // listener, so both see the same list.
        ArrayList secondaryList = classList.get(position).getSecondary_class();
        // Clearing first makes each selection replace the previous title and grid instead of
        // stacking below them.
        secondaryContainer.removeAllViews();
        secondaryContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        //分类标题
        TextView titleTextView = new TextView(getPageContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One 10 dp value in pixels is reused for the title padding, the icon gap and the grid's
        // side padding and column spacing.
        int p = DensityUtils.dip2px(getPageContext(), 10);
        titleTextView.setPadding(p, p, p, p);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setLayoutParams(titleParams);
        titleTextView.setTextSize(14);
        titleTextView.setText(getString(R.string.main_fragment_class_editor));
        titleTextView.setCompoundDrawablePadding(p);
        //图标
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.class_ic_interval, 0,
                R.drawable.class_ic_interval, 0);
        secondaryContainer.addView(titleTextView);
        //分类内容
        GridView gridView = new HHAtMostGridView(getPageContext());
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setBackgroundResource(R.color.white);
        gridView.setNumColumns(3);
        gridView.setPadding(p, 0, p, 0);
        gridView.setHorizontalSpacing(p);
        ShopsGoodsSecondClassAdapter adapter = new ShopsGoodsSecondClassAdapter(getPageContext(), secondaryList);
        gridView.setAdapter(adapter);
        // Taps on a sub-category are handled by ClassItemClickListener, which gets this fragment
        // and the same sub-category list.
        gridView.setOnItemClickListener(new ClassItemClickListener(this, secondaryList));
        secondaryContainer.addView(gridView);
    }

    private void loadClassList() {
        // The category list is loaded on a new thread rather than the UI thread.
        new Thread(new ClassListLoader(this)).start();
    }

    @Override
    public void initListeners() {
        classListView.setOnItemClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        // The base top bar is emptied and replaced by the search header, set to full width and 48
        // dp high.
        getBaseTopLayout().removeAllViews();
        View parentView = View.inflate(getPageContext(), R.layout.main_header_class, null);
        LinearLayout searchLayout = findView(parentView, R.id.ll_main_header_class);
        LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getPageContext(), 48));
        parentView.setLayoutParams(searchLayoutParams);
        getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
        getBaseTopLayout().addView(parentView);
        searchLayout.setOnClickListener(this);
        return false;
    }

    @Override
    public void initValues() {
        // classList must already be filled here; the first category is flagged "1" and all others
        // "0", matching the second level shown for index 0 below.
        for (int i = 0; i < classList.size(); i++) {
            if (i == 0) {
                classList.get(i).setIs_choose("1");
            } else {
                classList.get(i).setIs_choose("0");
            }
        }
        firstClassAdapter = new ShopsGoodsFirstClassAdapter(getPageContext(), classList);
        classListView.setAdapter(firstClassAdapter);
        showSecondaryClasses(0);
    }

    @Override
    public View initView() {
        View contentView = View.inflate(getPageContext(), R.layout.fragment_class, null);
        classListView = findView(contentView, R.id.lv_fragment_class_type);
        secondaryContainer = findView(contentView, R.id.ll_fragment_class_secondary);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main_header_class:
                //跳转到搜索
                Intent searchGoodsIntent = new Intent(getPageContext(), ShopsSearchGoodsActivity.class);
                // The search screen receives a type extra of "1".
                searchGoodsIntent.putExtra("type", "1");
                startActivity(searchGoodsIntent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_fragment_class_type:
                showSecondaryClasses(position);
                // After this loop only the tapped category carries "1"; notifyDataSetChanged then
                // redraws the list so the highlight moves.
                for (int i = 0; i < classList.size(); i++) {
                    if (position == i) {
                        classList.get(i).setIs_choose("1");
                    } else {
                        classList.get(i).setIs_choose("0");
                    }
                }
                firstClassAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPageLoad() {
        loadClassList();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // The progress dialog is dismissed for every message, whatever its result.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                // arg1 100 means success and -1 means failure; any other code, such as 101, shows
                // the no-data state. Messages whose what is not 0 only dismiss the dialog.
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
        }
    }
}
