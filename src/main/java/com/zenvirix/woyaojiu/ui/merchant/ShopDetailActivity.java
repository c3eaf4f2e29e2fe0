/*
 * Shop page for one merchant whose id arrives as the "merchant_id" extra. It has a header with a
 * sign image, a round logo and the name, plus a two-tab ViewPager holding a goods list fragment
 * and a brand list fragment, and both fragments receive that id. Shop info is reloaded on each
 * onResume and onPageLoad through a ShopDetailInfoThread, and processHandlerMsg calls updateView
 * on code 100 to fill the header from shopInfo. A local broadcast receiver registered in
 * initOnCreate listens for "up_goods" and refreshes both fragments; it is unregistered in
 * onDestroy. Header controls open sharing, the code screen, the shop info screen or goods classes,
 * or close the page.
 */
package com.zenvirix.woyaojiu.ui.merchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.CommonPSTAdapter;
import com.zenvirix.woyaojiu.fragment.centershop.ShopDetailBrandListFragment;
import com.zenvirix.woyaojiu.fragment.centershop.ShopDetailGoodsListFragment;
import com.zenvirix.woyaojiu.model.merchant.ShopInfoModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsClassActivity;
import com.zenvirix.woyaojiu.util.ShareModelFactory;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends HHBaseDataActivity implements View.OnClickListener {

    RadioGroup tabGroup;
    ViewPager viewPager;
    private TextView titleView, backButton;
    private LocalBroadcastManager broadcastManager;
    private ImageView signImage, logoImage, goodsClassButton, codeButton, shareButton;
    private TextView merchantNameView;
    private FrameLayout container;

    private GoodsUpdateReceiver goodsReceiver;
    private ShopDetailGoodsListFragment goodsFragment;
    private ShopDetailBrandListFragment brandFragment;

    String merchantId;
    ShopInfoModel shopInfo;

    @Override
    public boolean initOnCreate() {
        // merchantId is null if the extra is missing; the same value goes to both fragments and to
        // every screen opened from onClick.
        merchantId = getIntent().getStringExtra("merchant_id");
        setPageTitle(R.string.zenvirix_ddxq);
        // The receiver is registered at creation and removed only in onDestroy, so "up_goods"
        // broadcasts are still handled while another screen is on top.
        registerGoodsReceiver();
        return false;
    }

    @Override
    public void initListeners() {
        merchantNameView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        goodsClassButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The pager and the RadioGroup listeners both receive this activity, which lets them act
        // on its tabGroup and viewPager fields.
        viewPager.setOnPageChangeListener(new ShopDetailPageListener(this));
        tabGroup.setOnCheckedChangeListener(new ShopDetailCheckListener(this));
    }

    @Override
    public void initValues() {
        // The base top layout is emptied so that the title and back button inside ac_shop_detail
        // serve as this page's header.
        getBaseTopLayout().removeAllViews();
        List<Fragment> fragments = new ArrayList<>();
        goodsFragment = new ShopDetailGoodsListFragment();
        // One Bundle instance is shared by both fragments, so they read the same merchant_id.
        Bundle data = new Bundle();
        data.putString("merchant_id", merchantId);
        brandFragment = new ShopDetailBrandListFragment();
        brandFragment.setArguments(data);
        goodsFragment.setArguments(data);

        fragments.add(goodsFragment);
        fragments.add(brandFragment);
        // The tab titles come from the same array the ranking screen uses.
        String[] titles = getResources().getStringArray(R.array.hh_merchant_ranking_tab);
        CommonPSTAdapter adapter = new CommonPSTAdapter(getSupportFragmentManager(), getPageContext(), fragments, titles);

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The title joins the "true_name" extra with the yhgwd string; if the extra is absent,
        // Java string concatenation inserts the text "null".
        titleView.setText(getIntent().getStringExtra("true_name") + getString(R.string.yhgwd));

        int windowWidth = WindowUtil.getScreenWidth(getPageContext());
        // The header container is half as tall as the screen is wide, e.g. 540 px on a 1080 px
        // wide screen, which gives a 2:1 box.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, windowWidth / 2);
        container.setLayoutParams(params1);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first, refreshes the header after returning
        // from the screens opened in onClick.
        loadData();
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.ac_shop_detail, null);
        signImage = findView(view, R.id.iv_asd_sign_image);
        logoImage = findView(view, R.id.iv_asd_logo);
        goodsClassButton = findView(view, R.id.iv_asd_goods_class);
        codeButton = findView(view, R.id.iv_asd_code);
        shareButton = findView(view, R.id.iv_asd_share);
        merchantNameView = findView(view, R.id.tv_asd_merchant_name);
        titleView = findView(view, R.id.tv_asd_title);
        backButton = findView(view, R.id.tv_asd_back);
        tabGroup = findView(view, R.id.rg_ashg_tab);
        viewPager = findView(view, R.id.vp_ashg);
        container = findView(view, R.id.fl_container);
        return view;
    }

    @Override
    public void onPageLoad() {
        loadData();
    }

    private void loadData() {
        new ShopDetailInfoThread(this).start();
    }

    private void registerGoodsReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("up_goods");
        goodsReceiver = new GoodsUpdateReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        broadcastManager.registerReceiver(goodsReceiver, intentFilter);
    }

    private void unregisterGoodsReceiver() {
        // goodsReceiver is only non-null after registerGoodsReceiver has run, and by then
        // broadcastManager has also been set.
        if (goodsReceiver != null) {
            broadcastManager.unregisterReceiver(goodsReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_asd_share:
                // Sharing reads shopInfo directly, so it needs a completed load to have set
                // shopInfo; the image argument is an empty string and the last argument is null.
                ShareManager.getInstance().show(this, ShareModelFactory.createShareModel(getPageContext(), shopInfo.getShare_title(), shopInfo.getShare_content(), shopInfo.getShare_url(), "", null));
                break;
            case R.id.iv_asd_code: // 商家二维码
                Intent code = new Intent(getPageContext(), ShopCodeActivity.class);
                code.putExtra("merchant_id", merchantId);
                startActivity(code);
                break;
            case R.id.tv_asd_merchant_name:// 商家的名字
                Intent intent = new Intent(getPageContext(), ShopInfoActivity.class);
                intent.putExtra("merchant_id", merchantId);
                // Request code 10 is used; whether a result is handled or not, onResume reloads
                // the shop info when this screen returns.
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_asd_goods_class: // 商品分类
                Intent goodsClass = new Intent(getPageContext(), ShopsGoodsClassActivity.class);
                // "from" is set to "2" together with the merchant id when goods classes are opened
                // from this page.
                goodsClass.putExtra("from", "2");
                goodsClass.putExtra("merchant_id", merchantId);
                startActivity(goodsClass);
                break;
            case R.id.tv_asd_back:
                finish();
                break;
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        switch (msg.what) {
            case 0:
                // 100 means success and fills the header, -1 and 100001 mean failure, and any
                // other code is shown as the no-data state.
                switch (msg.arg1) {
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        updateView();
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
        }
    }

    //更新view
    private void updateView() {
        // Before shop info has been loaded, the header keeps its layout defaults.
        if (null == shopInfo) return;
        ImageLoader.getInstance().loadRoundImage(getPageContext(), R.drawable.default_logo, shopInfo.getMerchant_logo(), logoImage);
        merchantNameView.setText(shopInfo.getMerchant_name());
        ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.default_sign, shopInfo.getMerchant_signimg(), signImage);
    }

    private class GoodsUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null "up_goods" intent refreshes both lists; the receiver depends on
            // initValues having already created both fragments.
            if (intent != null) {
                goodsFragment.onRefresh();
                brandFragment.onRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here, which pairs it with the registration made in
        // initOnCreate.
        unregisterGoodsReceiver();
    }
}
