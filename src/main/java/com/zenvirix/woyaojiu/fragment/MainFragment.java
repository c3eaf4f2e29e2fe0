/*
 * Home page: a search bar at the top, then a refreshable goods list whose header holds a banner or
 * a single ad image, a module grid and a theme street grid. Loading runs on worker threads started
 * from here, and results return through processHandlerMsg, keyed by message what: 0 is page
 * status, 1 is a goods page, 2 is a shelf toggle result and 100 is an error toast. pageIndex,
 * pageSize and loadingFlag drive paging: a page of exactly 30 adds a progress footer, and
 * scrolling to the end then loads the next page. This class reads pageModel, newGoodsList and
 * pageSize but never assigns them, which is why they are package-visible.
 */
package com.zenvirix.woyaojiu.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.adapter.HHMultiItemRowListAdapter;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.view.HHAtMostGridView;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.huahansoftcustomviewutils.banner.view.BannerView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.main.MainGoodsListAdapter;
import com.zenvirix.woyaojiu.adapter.main.MainModuleAdapter;
import com.zenvirix.woyaojiu.adapter.main.MainThemeStreetAdapter;
import com.zenvirix.woyaojiu.banner.BannerAdClickListener;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.BaseAdModel;
import com.zenvirix.woyaojiu.model.main.MainGoodsListModel;
import com.zenvirix.woyaojiu.model.main.MainPageModel;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.main.OpenVipUrlActivity;
import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsSearchGoodsActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsSpecialGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainFragment extends HHBaseDataFragment implements AdapterViewClickListener, View.OnClickListener,
        HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Package-visible, like the other unmarked fields, so helper classes in this package can reach
     * it.
     */
    HHRefreshListView listView;
    private ImageView backToTopButton;
    private View footerView;
    private View headerView;
    private BannerView bannerView;
    private ImageView advertImage;
    private HHAtMostGridView moduleGrid;
    private HHAtMostGridView themeStreetGrid;

    private RefreshReceiver refreshReceiver;
    private LocalBroadcastManager broadcastManager;
    MainPageModel pageModel;
    /**
     * Stays true until the pop-up image dialog has been shown once. processHandlerMsg,
     * onHiddenChanged and onResume all test it, so the dialog appears at most once per fragment
     * instance.
     */
    private boolean adShown = true;

    /**
     * Page numbers start at 1. Page 1 replaces the goods list, and any higher page is appended to
     * it.
     */
    int pageIndex = 1;
    /**
     * Compared only against 30: a value of 30 means a full page, so the footer is kept and a
     * further page may be requested.
     */
    int pageSize = 0;
    /**
     * Data rows up to the last visible one, with header and footer rows excluded. onScroll
     * computes it, and onScrollStateChanged compares it with the adapter count.
     */
    private int lastItemIndex = 0;
    /**
     * Set when a next page is requested and cleared when message what 1 arrives, so one scroll
     * cannot queue two page loads.
     */
    private boolean loadingFlag = false;
    private HHMultiItemRowListAdapter goodsAdapter;
    List<MainGoodsListModel> newGoodsList;
    /**
     * Accumulated list behind goodsAdapter. Click positions and message arg2 values index into it.
     */
    List<MainGoodsListModel> goodsList;


    @Override
        public boolean initOnCreate() {
        // The base top bar is emptied and replaced by the 48dp search layout built below.
        getBaseTopLayout().removeAllViews();

        // Registered here and unregistered in onDestroy.
        registerRefreshReceiver();

        View showLocationView = View.inflate(getPageContext(), R.layout.fragment_home_layout, null);
        LinearLayout mSearchedView = findView(showLocationView,
                R.id.ll_main_search);
        // -1 is MATCH_PARENT, so the search bar spans the full width.
        showLocationView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dip2px(getPageContext(),48f)));
        getBaseTopLayout().setOrientation(LinearLayout.VERTICAL);
        getBaseTopLayout().addView(showLocationView);

        mSearchedView.setOnClickListener(this);
        // Tapping the "no data" screen switches back to LOADING through LoadingRetryListener.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new LoadingRetryListener(this), false);
        return false;
    }

    @Override
        public View initView() {

        View view = View.inflate(getPageContext(),R.layout.frag_main, null);
        listView = findView(view, R.id.lv_main_goods);

        //轮播图
        headerView = View.inflate(getPageContext(), R.layout.frag_main_headerview, null);
        bannerView = findView(headerView, R.id.bv_banner_out);
        advertImage = findView(headerView, R.id.iv_home_headerview_ad);
        moduleGrid = findView(headerView, R.id.gv_main_module_no);
        themeStreetGrid = findView(headerView, R.id.gv_main_theme_street);

        // The header is attached here, before showGoodsList sets any adapter on the list.
        listView.addHeaderView(headerView);
        listView.setDividerHeight(0);
        return view;
    }


    @Override
        public void initValues() {
        addBackToTopButton();

    }

    @Override
        public void initListeners() {
        moduleGrid.setOnItemClickListener(new ModuleItemClickListener(this));
        themeStreetGrid.setOnItemClickListener(new ThemeStreetItemClickListener(this));
        listView.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
        advertImage.setOnClickListener(this);

    }

    @Override
        public void onPageLoad() {
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Page data loads off the main thread. processHandlerMsg picks up the outcome at message
        // what 0.
        new Thread(new MainPageLoadTask(this)).start();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Runs before every case, so it also closes the progress dialog opened by toggleInStore.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            // arg1 carries a status code. 100 means success, -1 and 100001 show the failed state,
            // and any other value shows "no data", which has a retry click.
            case 0:
                switch (msg.arg1) {
                    case 100:
                        if(UserPrefs.isLogin(getPageContext())){
                            // The pop-up image is offered only to logged-in users, only while
                            // adShown is still true, and only when an image address is present.
                            if(adShown && null != pageModel && null != pageModel.getImg()
                                    && !TextUtils.isEmpty(pageModel.getImg().getImg())
                                    && pageModel.getImg().getImg().length() > 0){

                                DialogUtils.showImageDialog(getPageContext(), pageModel.getImg().getImg());
                                adShown = false;
                            }
                        }
                        // The goods list loads after page status 100 whether or not the user is
                        // logged in.
                        loadMoreData();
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
            // A goods page has arrived. loadingFlag is cleared first so the next scroll can
            // request another page, and arg1 is passed on to showGoodsList as its type.
            case 1:
                loadingFlag = false;
                changeLoadState(HHLoadState.SUCCESS);
                //模块数据
                updateHeaderViews();
                //展示商品列表数据
                showGoodsList(msg.arg1);
                break;
            // obj is the toast text and arg2 is the goods position. The local flag flips: "1"
            // becomes "0", and any other value becomes "1".
            case 2:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                if("1".equals(goodsList.get(msg.arg2).getIs_in_store())){
                    goodsList.get(msg.arg2).setIs_in_store("0");
                }else{
                    goodsList.get(msg.arg2).setIs_in_store("1");
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            // arg1 of -1 shows the generic network error string. Any other value shows the text
            // carried in obj.
            case 100:
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                }else{
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.net_error);
                }
                break;
        }
    }

    private void updateHeaderViews(){
        // The module grid gets an adapter only when the list is non-empty, while the theme street
        // grid needs only a non-null list.
        if (null != pageModel.getModule_list() && pageModel.getModule_list().size()>0) {
            MainModuleAdapter moduleAdapter = new MainModuleAdapter(getPageContext(), pageModel.getModule_list());
            moduleGrid.setAdapter(moduleAdapter);
        }
        if (null != pageModel.getTheme_street_list()) {
            themeStreetGrid.setAdapter(new MainThemeStreetAdapter(getPageContext(), pageModel.getTheme_street_list()));
        }
        // Exactly one advert is shown as a still image in place of the banner. Zero, several or a
        // null list all go to setupBanner.
        if (null != pageModel.getAdvert_list() && pageModel.getAdvert_list().size() == 1) {
            bannerView.setVisibility(View.GONE);
            advertImage.setVisibility(View.VISIBLE);
            int screenWidth = WindowUtil.getScreenWidth(getPageContext());
            // Height is two fifths of the screen width with integer division, e.g. 1080 px wide
            // gives 1080*2/5 = 432 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth*2/5);
            advertImage.setLayoutParams(params);
            ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.ic_default_img,
                    pageModel.getAdvert_list().get(0).getBig_img(), advertImage);
        }else{
            bannerView.setVisibility(View.VISIBLE);
            advertImage.setVisibility(View.GONE);
            setupBanner();
        }
    }

    /**
     * Sizes the banner like the single ad image, then builds one image address per advert and ties
     * clicks to the same list by index.
     */
    private void setupBanner(){

        bannerView.setDefaultImages(R.drawable.ic_default, R.drawable.ic_default_failure);
        bannerView.setIndicatorVisible(true);
        int screenWidth = WindowUtil.getScreenWidth(getPageContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth*2/5);
        bannerView.setLayoutParams(params);

        List<String> mUrlList = new ArrayList<String>();
        List<BaseAdModel> adList;
        // With no adverts, one empty address and one blank BaseAdModel are used, so the banner
        // still has a page and the click listener has a matching entry.
        if(null != pageModel.getAdvert_list() && pageModel.getAdvert_list().size() != 0){
            adList = pageModel.getAdvert_list();
            for (BaseAdModel model : pageModel.getAdvert_list()){
                mUrlList.add(model.getBig_img());//添加轮播图链接
            }
        }else{
            mUrlList.add("");
            adList = new ArrayList<BaseAdModel>();
	        adList.add(new BaseAdModel());
        }

        bannerView.setBannerPageClickListener(new BannerAdClickListener(getPageContext(), adList));
        bannerView.setPages(mUrlList, new MainFragmentShapeProvider(this));

        // Auto-play starts only with two or more adverts.
        if (null != pageModel.getAdvert_list() && pageModel.getAdvert_list().size() > 1) {
            bannerView.start();
        }
    }

    /**
     * 展示商品
     * @param type
     */
    private void showGoodsList(int type){

        LogUtil.log("tmq", "goodsListSize==" + (newGoodsList == null ? 0 : newGoodsList.size()));
        if (listView != null) {
            // Ends the pull-to-refresh animation whichever branch follows.
            listView.onRefreshComplete();
        }
        if (footerView != null ) {
            // A page that was not full means there is no further page, so the loading footer is
            // removed.
            if (listView.getFooterViewsCount() > 0 && pageSize != 30) {
                listView.removeFooterView(footerView);
            }
        }
        // A null page clears the list on page 1 by setting an empty adapter. On later pages it
        // only shows a "no more data" toast.
        if (newGoodsList == null) {
            if (pageIndex == 1) {
                MainGoodsListAdapter adapter = new MainGoodsListAdapter(getPageContext(), new ArrayList<MainGoodsListModel>());
                listView.setAdapter(adapter);
            } else {
                ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_data);
            }
        } else {
            if (newGoodsList.size() == 0 || 101 == type) {
                if (pageIndex == 1) {
                    MainGoodsListAdapter adapter = new MainGoodsListAdapter(getPageContext(), new ArrayList<MainGoodsListModel>());
                    listView.setAdapter(adapter);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_current_data);
                }
            } else {
                // Page 1 reuses the existing goodsList, clearing it, and refills it from
                // newGoodsList.
                if (pageIndex == 1) {
                    if (goodsList == null) {
                        goodsList = new ArrayList<>();
                    } else {
                        goodsList.clear();
                    }
                    goodsList.addAll(newGoodsList);

                    // The footer is inflated once, kept, and added only when a full page arrived
                    // and no footer is attached.
                    if (pageSize == 30 && listView.getFooterViewsCount() == 0) {
                        if (footerView == null) {
                            footerView = View.inflate(getPageContext(), R.layout.footer_progressbar, null);
                        }
                        listView.addFooterView(footerView);
                    }
                    MainGoodsListAdapter adapter = new MainGoodsListAdapter(getPageContext(), goodsList);

                    // Only user type "3" gets adapter type 1 and this fragment as listener, which
                    // is how shelf button taps reach adapterViewClick.
                    if("3".equals(UserPrefs.getUserType(getPageContext()))){
                        adapter.setType(1);
                        adapter.setListener(this);
                    }
                    adapter.setLineType(1);
                    // Taps on goods go through GoodsItemClickListener, which reads goodsList at
                    // the reported position.
                    goodsAdapter = new HHMultiItemRowListAdapter(getPageContext(),adapter, 2, 0, new GoodsItemClickListener());
                    listView.setAdapter(goodsAdapter);
                } else {
                    // Relies on page 1 having already created goodsList and goodsAdapter.
                    goodsList.addAll(newGoodsList);
                    goodsAdapter.notifyDataSetChanged();
                }
                LogUtil.log("tmq", "listSize==" + goodsList.size());
            }
        }
    }

    /**
     * 点击商品跳转
     */
    private class GoodsItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGoodsInfo(position);
        }
    }

    /**
     * Opens goods details for goodsList at this position, with order source "1".
     */
    private void openGoodsInfo(int position){
        Intent intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
        intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
        intent.putExtra("order_source", "1");
        startActivity(intent);
    }

    /**
     * 加载商品列表
     */
    private void loadMoreData() {
        new Thread(new GoodsListLoadTask(this)).start();
    }

    /**
     * 库存开关
     */
    private void toggleInStore(String type, int position){
        // The progress dialog is closed at the start of processHandlerMsg when the result message
        // arrives.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.doing, false);
        new GoodsListThread(this, position, type).start();
    }

    @Override
    public void adapterViewClick(int position, View view) {
        // Only the shelf button is handled. The type sent depends on the item's current
        // is_in_store value.
        if(view.getId() == R.id.tv_mgi_shelf){
            if("1".equals(goodsList.get(position).getIs_in_store())){
                toggleInStore("2", position); //下架
            }else{
                toggleInStore("1", position); //上架
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views tagged "up_top" are ignored here. The search bar and the single ad image are
        // dispatched by id.
        if (!"up_top".equals(v.getTag())) {
            switch (v.getId()) {
                case R.id.iv_home_headerview_ad:

                    // The ad image is visible only when exactly one advert exists, so element 0 is
                    // the one shown.
                    final BaseAdModel model = pageModel.getAdvert_list().get(0);
                    // advert_type defaults to 0 when it cannot be parsed, and 0 or any unlisted
                    // type does nothing.
                    switch (NumberUtils.parseIntOrDefault(model.getAdvert_type(),0)){
                        case 1:
                        case 2:
                            String title = model.getAdvert_title();
                            // Titles are cut to 10 characters, e.g. a 14-character title keeps its
                            // first 10.
                            if(title.length() > 10){
                                title = title.substring(0, 10);
                            }
                            Intent intent1=new Intent(getPageContext(), WebViewHelperActivity.class);
                            intent1.putExtra("title", title);
                            intent1.putExtra("url", model.getLink_url());
                            getPageContext().startActivity(intent1);
                            break;
                        case 3:
                            Intent goodsInfoIntent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
                            goodsInfoIntent.putExtra("goods_id", model.getKey_id());
                            goodsInfoIntent.putExtra("order_source", "1");
                            getPageContext().startActivity(goodsInfoIntent);
                            break;
                        case 4:
                            Intent presaleIntent = new Intent(getPageContext(), ShopsSpecialGoodsInfoActivity.class);
                            getPageContext().startActivity(presaleIntent);
                            break;
                        case 5:
                            getPageContext().startActivity(new Intent(getPageContext(), OpenVipUrlActivity.class));
                            break;
                        case 6:
                            getPageContext().startActivity(new Intent(getPageContext(), IsApplyMerchantActivity.class));
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.ll_main_search:
                    Intent intent = new Intent(getPageContext(), ShopsSearchGoodsActivity.class);
                    intent.putExtra("type","1");
                    getPageContext().startActivity(intent);
                    break;
            }

        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        listView.setFirstVisibleItem(firstVisibleItem);
        // Example: first visible item 5 with 8 visible gives 13. With one header and one footer
        // that makes 11, which is above 10, so the button shows.
        int lastItem = firstVisibleItem + visibleItemCount;
        lastItemIndex = lastItem - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        if (10 < lastItemIndex) {
            backToTopButton.setVisibility(View.VISIBLE);

        } else {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page loads only when no load is running, the last page was full (30), the last
        // visible data row equals the adapter count and scrolling has stopped.
        if (!loadingFlag && pageSize == 30 && lastItemIndex == goodsAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
            loadingFlag = true;
            // pageIndex is advanced before the request starts.
            pageIndex++;
            loadMoreData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and reloads the whole page through loadData, not just
        // the goods.
        pageIndex = 1;
        onPageLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner auto-play pauses while the fragment is hidden. When it is shown again, auto-play
        // restarts for two or more adverts and the pop-up may appear if it has not been shown yet.
        if (isHidden()) {
            if (null != bannerView) {
                bannerView.pause();
            }
        } else {

            if (null != bannerView) {
                if (null != pageModel.getAdvert_list() && pageModel.getAdvert_list().size() > 1) {
                    bannerView.start();
                }
            }
            if(adShown && null != pageModel && null != pageModel.getImg()
                    && !TextUtils.isEmpty(pageModel.getImg().getImg())
                    && pageModel.getImg().getImg().length() > 0){
                DialogUtils.showImageDialog(getPageContext(), pageModel.getImg().getImg());
                adShown = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play resumes only for two or more adverts, matching setupBanner.
        if (null != bannerView) {
            if (null != pageModel.getAdvert_list() && pageModel.getAdvert_list().size() > 1) {
                bannerView.start();
            }
        }
        if(adShown && null != pageModel && null != pageModel.getImg()
                && !TextUtils.isEmpty(pageModel.getImg().getImg())
                && pageModel.getImg().getImg().length() > 0){

            DialogUtils.showImageDialog(getPageContext(), pageModel.getImg().getImg());
            adShown = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if ( null != bannerView ) {
            // Pairs with the start in onResume.
            bannerView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initOnCreate.
        unregisterRefreshReceiver();
    }

    /**
     * A 40dp button at the bottom right, 15dp from the right edge and 26dp from the bottom. It
     * stays hidden until onScroll counts more than 10 data rows.
     */
    private void addBackToTopButton() {
        backToTopButton = new ImageView(getPageContext());
        backToTopButton.setImageResource(R.drawable.ic_up_top);
        backToTopButton.setTag("up_top");
        backToTopButton.setOnClickListener(new ScrollToTopListener(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dip2px(getPageContext(), 40f),
                DensityUtils.dip2px(getPageContext(), 40f));
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.setMargins(0, 0, DensityUtils.dip2px(getPageContext(), 15f),
                DensityUtils.dip2px(getPageContext(), 26f));
        backToTopButton.setLayoutParams(params);
        backToTopButton.setVisibility(View.GONE);
        getBaseContainerLayout().addView(backToTopButton);
    }

    /**
     * 注册刷新广播
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // Either action reloads page 1 of the goods list only. Delivery goes through
        // LocalBroadcastManager, so only broadcasts sent within this app arrive.
        filter.addAction("com.zenvirix.woyaojiurefresh_user_type");
        filter.addAction("up_goods");
        refreshReceiver = new RefreshReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }


    /**
     * 刷新商品列表的广播接收器
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent resets paging and reloads the goods, without reloading the
            // header data.
            if (intent != null) {
                pageIndex = 1;
                loadMoreData();//刷新商品列表
            }
        }
    }

    /**
     * 清除广播
     */
    private void unregisterRefreshReceiver() {
        // Skipped when registration never created the receiver.
        if (refreshReceiver != null) {
            broadcastManager.unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 10 reloads the page. ModuleItemClickListener uses that
        // code when it opens login.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 10:
                        loadData();
                    break;
                }
                break;
        }
    }


}
