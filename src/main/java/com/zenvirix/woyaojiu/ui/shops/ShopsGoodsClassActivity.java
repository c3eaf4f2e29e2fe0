/*
 * Shows a two-level goods category browser: a ListView of first-level classes and a container
 * holding a grid of the chosen class's secondary_class entries. onPageLoad starts
 * GoodsClassLoadRunnable on a new thread, and processHandlerMsg maps the code in arg1 of message
 * what 0 to FAILED, SUCCESS or NODATA. initValues reads classList, so it must be filled by then;
 * it marks row 0 chosen and builds its grid. Tapping a first-level row rebuilds the grid and moves
 * the is_choose flag, while the header container opens the goods search page.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsFirstClassAdapter;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsSecondClassAdapter;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ShopsGoodsClassActivity extends HHBaseDataActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Adapter over classList; onItemClick calls notifyDataSetChanged on it after moving the
     * is_choose flags.
     */
    private ShopsGoodsFirstClassAdapter firstClassAdapter;
    private ListView listView;
    private LinearLayout secondClassContainer;
    private TextView titleText;
    /**
     * Package-private, so code in this package can assign it; the first-level rows, each row's
     * secondary classes and the is_choose flags all live here.
     */
    List<ShopsGoodsClassListModel> classList;



    private void showSecondClass(int positon) {
        // positon must be a valid index into classList; the same raw ArrayList feeds both the grid
        // adapter and the item listener.
        ArrayList secondaryClass = classList.get(positon).getSecondary_class();
        // Clearing the container first makes each call replace the previous heading and grid
        // rather than stacking new ones beneath them.
        secondClassContainer.removeAllViews();
        secondClassContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // This local titleText is a new heading view for the container, separate from the
        // titleText field set in initOnCreate.
        TextView titleText = new TextView(getPageContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = DensityUtils.dip2px(getPageContext(), 10);
        titleText.setPadding(padding, padding, padding, padding);
        titleText.setGravity(Gravity.CENTER);
        titleText.setLayoutParams(params);
        titleText.setTextSize(14);
        titleText.setText(getString(R.string.select_third_class));
        titleText.setCompoundDrawablePadding(padding);
        // The up_arrows drawable is placed on both the left and right of the heading text.
        titleText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.up_arrows, 0, R.drawable.up_arrows, 0 );
        secondClassContainer.addView(titleText);

        GridView gridView = new GridView(getPageContext());
        gridView.setVerticalScrollBarEnabled(false);
        //设置背景
        gridView.setBackgroundResource(R.color.gray_fdfdfd);
        // Three columns, with the same 10 dp value reused for side padding and horizontal spacing.
        gridView.setNumColumns(3);
        gridView.setPadding(padding, 0, padding, 0);
        gridView.setHorizontalSpacing(padding);
        ShopsGoodsSecondClassAdapter adapter = new ShopsGoodsSecondClassAdapter(getPageContext(), secondaryClass);
        gridView.setAdapter(adapter);
        // The listener receives the same secondaryClass list the adapter shows, so a tapped
        // position indexes the matching entry.
        gridView.setOnItemClickListener(new GoodsClassItemClickListener(this, secondaryClass));
        secondClassContainer.addView(gridView);
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        // Replaces the base top bar with header_goods_class at full width and 48 dp high; its
        // container opens search and its title may get a FinishClickListener.
        getBaseTopLayout().removeAllViews();
        View headerView = View.inflate(getPageContext(), R.layout.header_goods_class, null);
        titleText = findView(headerView, R.id.tv_base_header_title);
        LinearLayout headerContainer = findView(headerView, R.id.ll_goods_class_header_container);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getPageContext(), 48));
        headerView.setLayoutParams(headerParams);
        getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
        getBaseTopLayout().addView(headerView);
        headerContainer.setOnClickListener(this);
        return false;
    }

    @Override
    public void initValues() {
        // 默认选中第一项
        for (int i = 0; i < classList.size(); i++) {
            if (i == 0) {
                classList.get(i).setIs_choose("1");
            } else {
                classList.get(i).setIs_choose("0");
            }
        }
        // Only when launched with extra from equal to "2" does the header title become visible and
        // get a FinishClickListener.
        if ("2".equals(getIntent().getStringExtra("from"))) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setOnClickListener(new FinishClickListener(this));
        }
        firstClassAdapter = new ShopsGoodsFirstClassAdapter(getPageContext(), classList);

        listView.setAdapter(firstClassAdapter);
        // Needs a non-empty classList, since showSecondClass reads classList.get(0).
        showSecondClass(0);

    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.fragment_shops_goods_class, null);
        listView = findView(view, R.id.lv_goods_class_first);
        secondClassContainer = findView(view, R.id.ll_goods_class_second_container);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_class_header_container:
                //search_goods
                Intent intent = new Intent(getPageContext(), ShopsSearchGoodsActivity.class);
                // Opens ShopsSearchGoodsActivity with extra type set to "1".
                intent.putExtra("type","1");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_goods_class_first:
                // The grid is rebuilt for the tapped row, then is_choose is moved so only that row
                // holds "1"; tapping row 2 of 4 leaves flags 0, 0, 1, 0.
                showSecondClass(position);
                for (int i = 0; i < classList.size(); i++) {
                    if (position == i) {
                        classList.get(i).setIs_choose("1");
                    } else {
                        classList.get(i).setIs_choose("0");
                    }
                }
                firstClassAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageLoad() {
        loadClassList();
    }

    private void loadClassList() {
        // Each load starts a new Thread running GoodsClassLoadRunnable, which receives this
        // activity.
        new Thread(new GoodsClassLoadRunnable(this)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // The progress dialog is dismissed for every message, before what is checked.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0:
                // arg1 holds the response code: -1 gives FAILED, 100 gives SUCCESS, and any other
                // value, such as 101, gives NODATA.
                switch (msg.arg1) {
                    case -1:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        break;
                    default:
                        changeLoadState(HHLoadState.NODATA);
                        break;
                }
                break;

            default:
                break;
        }
    }
}
