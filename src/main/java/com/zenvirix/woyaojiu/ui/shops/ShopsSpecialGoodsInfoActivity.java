/*
 * Paged list of special offer goods, shown two per row under an optional coupon banner.
 * requestGoodsList sets isLoading and starts a background load. processHandlerMsg clears the flag
 * and passes the response code to showGoodsList, which reads fetchedGoods and either replaces the
 * list for page 1 or appends later pages. Pull to refresh resets page to 1, and reaching the end
 * while idle advances page, both only when no load is running. The load-more footer and further
 * paging depend on pageSize being 30.
 */
package com.zenvirix.woyaojiu.ui.shops;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecialGoodsCouponInfoModel;
import com.zenvirix.woyaojiu.model.shops.ShopsSpecialGoodsInfoModel;
import com.zenvirix.woyaojiu.ui.user.UserGradCouponListActivity;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺特价商品信息
 */
public class ShopsSpecialGoodsInfoActivity extends HHBaseDataActivity implements View.OnClickListener,
        HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Must be set before initValues runs, because addCouponHeader reads its coupon info.
     */
    ShopsSpecialGoodsInfoModel specialGoodsInfo;
    /**
     * Latest page of goods read by showGoodsList: null is treated as a failed request and empty as
     * no data.
     */
    List<MainGoodsListModel> fetchedGoods;
    /**
     * page is 1-based and steps back by one when a later page fails. pageSize must equal 30 for
     * the footer and scroll paging to be used.
     */
    int page = 1, pageSize = 0;
    private HHRefreshListView refreshListView;
    private HHMultiItemRowListAdapter goodsAdapter;
    private List<MainGoodsListModel> goodsList;
    private View footerView;
    /**
     * Adapter positions shown down to the bottom of the screen, with headers and footers excluded;
     * compared with the adapter count to detect the end.
     */
    private int visibleCount = 0;
    /**
     * Set when a request starts and cleared on any handler message; while true it blocks refresh
     * and load-more.
     */
    private boolean isLoading = false;

    private void addCouponHeader() {
        ShopsSpecialGoodsCouponInfoModel couponInfoModel = specialGoodsInfo.getCoupon_info();
        // The header is added only when is_show is "1"; otherwise the list has no coupon header.
        if ("1".equals(couponInfoModel.getIs_show())) {
            LinearLayout headerLayout = new LinearLayout(getPageContext());
            headerLayout
                    .setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT));
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setGravity(Gravity.CENTER);
            ImageView couponBackImage = new ImageView(getPageContext());
            int windowWidth = WindowUtil.getScreenWidth(getPageContext());
            // The banner height is two fifths of the screen width; for example, 1080 px wide gives
            // 432 px.
            couponBackImage.setLayoutParams(new LinearLayout.LayoutParams(windowWidth, windowWidth * 2 / 5));
            couponBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 加载背景图片
            ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.goods_coupon_back,
                    couponInfoModel.getCoupon_img(), couponBackImage);
            headerLayout.addView(couponBackImage);
            ImageView couponImage = new ImageView(getPageContext());
            // The id lets onClick route taps on this image to the coupon list.
            couponImage.setId(R.id.iv_activity_goods_coupon);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(getPageContext(), 10);
            couponImage.setLayoutParams(params);
            couponImage.setImageResource(R.drawable.press_goods_coupon);
            headerLayout.addView(couponImage);
            couponImage.setOnClickListener(this);
            // Added from initValues, before any adapter is set on the list.
            refreshListView.addHeaderView(headerLayout);
        }
    }

    /**
     * 跳转至商品详情
     *
     * @param position 点击位置
     */
    private void openGoodsInfo(int position) {
        Intent infoIntent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
        infoIntent.putExtra("key_id", "0");
        // position is used directly as an index into goodsList.
        infoIntent.putExtra("goods_id", goodsList.get(position).getGoods_id());
        infoIntent.putExtra("order_source", "1");
        startActivity(infoIntent);
    }

    private void requestGoodsList() {
        String userId = UserPrefs.getUserId(getPageContext());
        // Set before the thread starts, so a refresh or scroll event in the meantime sees the load
        // in progress.
        isLoading = true;
        new Thread(new SpecialGoodsInfoLoadRunnable(this, userId)).start();
    }

    private void showGoodsList(int code) {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
        // A footer left from an earlier page is removed once pageSize is no longer 30.
        if (footerView != null && refreshListView.getFooterViewsCount() > 0) {
            if (pageSize != 30) {
                refreshListView.removeFooterView(footerView);
            }
        }
        if (fetchedGoods == null) {
            if (page == 1) {
                // On the first page, code 101 means an empty result, and any other code with no
                // data is a failure.
                if (code == 101) {
                    changeLoadState(HHLoadState.NODATA);
                } else {
                    changeLoadState(HHLoadState.FAILED);
                }
            } else {
                // A failed later page undoes the page++ from onScrollStateChanged, so the next
                // scroll asks for that page again.
                page--;
                ToastUtil.getInstance().showToast(getPageContext(), R.string.error_message_request_failed);
            }
            return;
        }
        if (fetchedGoods.size() == 0) {
            if (page == 1) {
                changeLoadState(HHLoadState.NODATA);
            } else {
                // An empty later page only shows a toast and leaves the list as it is.
                ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_data);
            }
            return;
        }
        if (page == 1) {
            changeLoadState(HHLoadState.SUCCESS);
            // 列表页数1的情况下size为0时showGoodsList方法已经return了
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            } else {
                goodsList.clear();
            }
            goodsList.addAll(fetchedGoods);
            // The footer is added at most once, and the same view is reused across refreshes.
            if (pageSize == 30 && refreshListView.getFooterViewsCount() == 0) {
                if (footerView == null) {
                    footerView = View.inflate(getPageContext(), R.layout.listview_more, null);
                }
                refreshListView.addFooterView(footerView);
            }
            MainGoodsListAdapter rowAdapter = new MainGoodsListAdapter(getPageContext(), goodsList);
            // A new row adapter wraps MainGoodsListAdapter with 2 items per row and sends item
            // taps to ItemClickListener.
            goodsAdapter = new HHMultiItemRowListAdapter(getPageContext(), rowAdapter, 2, 0, new ItemClickListener());
            refreshListView.setAdapter(goodsAdapter);
        } else {
            // Later pages append to the same list and only notify the existing adapter.
            goodsList.addAll(fetchedGoods);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListeners() {
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnScrollListener(this);
    }

    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.special_offer_goods);
        return false;
    }

    @Override
    public void initValues() {
        // 添加购物券头布局
        addCouponHeader();
        refreshListView.setDividerHeight(0);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_shops_special_goods_info, null);
        refreshListView = findView(view, R.id.pull_hrlv_asfp_list);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_goods_coupon:
                startActivity(new Intent(getPageContext(), UserGradCouponListActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageLoad() {
        requestGoodsList();
    }

    @Override
    public void onRefresh() {
        // A refresh during a load just closes the refresh indicator, so it does not keep spinning
        // without a request of its own.
        if (isLoading) {
            refreshListView.onRefreshComplete();
            return;
        }
        page = 1;
        onPageLoad();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshListView.setFirstVisibleItem(firstVisibleItem);
        // For example, first visible 10, 6 visible, 1 header and 1 footer give 14.
        visibleCount = firstVisibleItem + visibleItemCount
                - refreshListView.getHeaderViewsCount()
                - refreshListView.getFooterViewsCount();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when scrolling stops, no load is running, pageSize is 30 and
        // the last adapter position is on screen.
        if (!isLoading && pageSize == 30 && visibleCount == goodsAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            page++;
            onPageLoad();
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Every message ends the loading flag, including those whose what is not 0.
        isLoading = false;
        ToastUtil.getInstance().dismissProgressDialog();
        if (msg.what == 0) {
            showGoodsList(msg.arg1);
        }
    }

    /**
     * 商品item点击监听
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGoodsInfo(position);
        }
    }
}
