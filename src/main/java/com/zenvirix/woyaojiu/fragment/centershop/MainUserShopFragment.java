/*
 * Merchant-center dashboard. It reloads the shop summary on a worker thread on page load, on
 * resume and whenever it becomes visible, and on code 100 fills the header and counters from
 * shopInfo. Taps go through one onClick switch to order lists (each with a tab position), chain
 * stores, VIP list, shop detail, share, poster and ranking screens. Tapping the sales difference
 * shows a progress dialog and starts a task-detail load; message what 1 then opens a dialog sized
 * by screen aspect ratio. Message what 100 shows an error toast, and processHandlerMsg dismisses
 * the progress dialog first for every message.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.LogUtil;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.model.merchant.TaskDetailModel;
import com.zenvirix.woyaojiu.model.merchant.UserShopMainModel;
import com.zenvirix.woyaojiu.ui.merchant.MerchantRankingActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopChainStoreListActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopDetailActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopOrderListActivity;
import com.zenvirix.woyaojiu.ui.merchant.ShopVipListActivity;
import com.zenvirix.woyaojiu.ui.merchant.UserShopShareActivity;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

public class MainUserShopFragment extends HHBaseDataFragment
        implements View.OnClickListener {
    // 商家的信息
    UserShopMainModel shopInfo;
    // 任务的详情
    TaskDetailModel taskDetail;

    private ImageView logoImage;
    private ImageView shareImage;
    private ImageView posterImage;
    private ImageView rankingImage;
    private TextView nameText;
    private TextView snText;
    private TextView monthSaleText;
    private TextView differenceText;
    private TextView goodsCountText;
    private TextView classCountText;
    private TextView chainCountText;
    private TextView vipCountText;
    private TextView monthOrderText;
    private TextView pendingOrdersText;
    private TextView waitingOrdersText;
    private TextView paidOrdersText;
    private TextView shippedOrdersText;
    private TextView refundOrdersText;
    private TextView completedOrdersText;
    private TextView detailText;
    private LinearLayout detailLayout;
    private LinearLayout chainStoreLayout;
    private LinearLayout vipLayout;
    private FrameLayout contentLayout;

    /**
     * Calls from onResume, onPageLoad and onHiddenChanged are not merged, so more than one load
     * can run at the same time.
     */
    private void loadShopData() {
        new Thread(new UserShopLoadTask(this)).start();
    }

    /**
     * 请求任务详情
     */
    private void requestTaskDetail() {
        // 显示加载的对话框
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_load_data, false);
        // The progress dialog stays up until processHandlerMsg dismisses it, which happens for any
        // message.
        new TaskDetailLoadThread(this).start();
    }

    private void showShopInfo() {
        // Skips filling the views when no shop data has been parsed yet.
        if (shopInfo == null) {
            return;
        }
        ImageLoader.getInstance().loadCircleImage(getPageContext(),
                R.drawable.default_user_icon, shopInfo.getMerchant_logo(),
                logoImage);
        nameText.setText(shopInfo.getMerchant_name());
        // The serial number is appended to a fixed prefix string rather than formatted into it.
        snText.setText(getString(R.string.fmt_merchant_sn)
                + shopInfo.getMerchant_sn());
        // blance_7 is a format string. The difference amount is inserted with String.format, and
        // the result is rendered as HTML, so markup in the resource styles the text.
        differenceText.setText(Html.fromHtml(String.format(
                getString(R.string.blance_7), shopInfo.getDifference_amount())));
        goodsCountText.setText(shopInfo.getGoods_count());
        classCountText.setText(shopInfo.getClass_count());
        monthSaleText.setText(shopInfo.getMonth_sale_amount());
        chainCountText.setText(shopInfo.getChain_count());
        vipCountText.setText(shopInfo.getVip_user_count());
        monthOrderText.setText(shopInfo.getMonth_order_count());
    }

    @Override
    public void initListeners() {
        // Every clickable view uses this fragment as its listener, and onClick tells them apart by
        // view id.
        detailLayout.setOnClickListener(this);
        detailText.setOnClickListener(this);
        chainStoreLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        differenceText.setOnClickListener(this);
        waitingOrdersText.setOnClickListener(this);
        paidOrdersText.setOnClickListener(this);
        shippedOrdersText.setOnClickListener(this);
        completedOrdersText.setOnClickListener(this);
        refundOrdersText.setOnClickListener(this);
        posterImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        pendingOrdersText.setOnClickListener(this);
        rankingImage.setOnClickListener(this);
    }

    @Override
    public boolean initOnCreate() {
        // Returns false, just as the other fragments in this package do.
        setPageTitle(R.string.shop_center_user);
        return false;
    }

    @Override
    public void initValues() {
        // Removes every child of the base top bar.
        getBaseTopLayout().removeAllViews();
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(),
                R.layout.fragment_main_user_shop, null);
        logoImage = findView(view, R.id.iv_shop_user_logo);
        shareImage = findView(view, R.id.iv_shop_user_share);
        posterImage = findView(view, R.id.iv_shop_user_erweima);
        monthSaleText = findView(view, R.id.tv_shop_user_month_sales);
        differenceText = findView(view, R.id.tv_shop_user_sales_difference);
        nameText = findView(view, R.id.tv_shop_user_name);
        snText = findView(view, R.id.tv_shop_user_sn);
        goodsCountText = findView(view, R.id.tv_shop_user_goods_quantity);
        classCountText = findView(view, R.id.tv_shop_user_goods_classify);
        chainCountText = findView(view, R.id.tv_shop_user_chain_store);
        vipCountText = findView(view, R.id.tv_shop_user_vip_count);
        monthOrderText = findView(view, R.id.tv_shop_user_month_orders);
        pendingOrdersText = findView(view, R.id.tv_shop_user_pending_orders);
        waitingOrdersText = findView(view,
                R.id.tv_shop_user_awaiting_payment);
        paidOrdersText = findView(view, R.id.tv_shop_user_paid_orders);
        shippedOrdersText = findView(view,
                R.id.tv_shop_user_goods_delivered);
        refundOrdersText = findView(view, R.id.tv_shop_user_refund_orders);
        completedOrdersText = findView(view,
                R.id.tv_shop_user_completed_orders);
        detailText = findView(view, R.id.tv_shop_user_detail_1);
        chainStoreLayout = findView(view,
                R.id.ll_shop_user_chain_store);
        vipLayout = findView(view, R.id.ll_shop_user_vip_list);
        contentLayout = findView(view, R.id.fl_msu_content);
        detailLayout = findView(view, R.id.ll_shop_user_detail_2);
        rankingImage = findView(view, R.id.iv_shop_user_merchant_ranking);
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every branch builds its own Intent. An id with no case does nothing.
        switch (v.getId()) {
            case R.id.ll_shop_user_chain_store:
                intent = new Intent(getPageContext(),
                        ShopChainStoreListActivity.class);
                intent.putExtra("user_id",
                        UserPrefs.getUserId(getPageContext()));
                // The chain-store list gets the current user id and mark "0".
                intent.putExtra("mark", "0");
                startActivity(intent);
                break;
            case R.id.tv_shop_user_sales_difference:
                // 差异,点击查看任务的详情
                requestTaskDetail();
                break;
            // Both detail views open shop detail. This and the share and poster branches read
            // shopInfo without a null check, so they require the summary to be loaded first.
            case R.id.ll_shop_user_detail_2:
            case R.id.tv_shop_user_detail_1:
                intent = new Intent(getPageContext(), ShopDetailActivity.class);
                intent.putExtra("merchant_id", shopInfo.getMerchant_id());
                intent.putExtra("true_name", shopInfo.getTrue_name());
                startActivity(intent);
                break;
            case R.id.iv_shop_user_share:
                intent = new Intent(getPageContext(),
                        UserShopShareActivity.class);
                intent.putExtra("merchant_id", shopInfo.getMerchant_id());
                // Share opens UserShopShareActivity with type 1 and the merchant id. The poster
                // branch below opens the same screen with type 2, the logo, and the true name as
                // merchant_name.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_shop_user_erweima:
                intent = new Intent(getPageContext(),
                        UserShopShareActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("merchant_logo", shopInfo.getMerchant_logo());
                intent.putExtra("merchant_name", shopInfo.getTrue_name());
                startActivity(intent);
                break;
            // Order tabs are chosen by the position extra: awaiting payment 1, paid 2, delivered
            // 3, completed 4, refund 5. Pending orders, below, passes no position.
            case R.id.tv_shop_user_goods_delivered:
                intent = new Intent(getPageContext(), ShopOrderListActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.tv_shop_user_awaiting_payment:
                intent = new Intent(getPageContext(), ShopOrderListActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.tv_shop_user_paid_orders:
                intent = new Intent(getPageContext(), ShopOrderListActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.tv_shop_user_completed_orders:
                intent = new Intent(getPageContext(), ShopOrderListActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.tv_shop_user_refund_orders:
                intent = new Intent(getPageContext(), ShopOrderListActivity.class);
                intent.putExtra("position", 5);
                startActivity(intent);
                break;
            case R.id.ll_shop_user_vip_list:
                startActivity(new Intent(getPageContext(), ShopVipListActivity.class));
                break;
            case R.id.tv_shop_user_pending_orders:
                startActivity(new Intent(getPageContext(), ShopOrderListActivity.class));
                break;
            case R.id.iv_shop_user_merchant_ranking:
                startActivity(new Intent(getPageContext(), MerchantRankingActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            loadShopData();
        }
    }

    @Override
    public void onPageLoad() {
        loadShopData();
    }

    @Override
    public void onResume() {
        // Reloads every time the page resumes, so the counters are current after returning from
        // any screen opened above.
        super.onResume();
        loadShopData();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            // Codes -1 and 100001 mean failed, 100 means success and fills the views, and any
            // other code shows no data.
            case 0://刷新主页数据
                switch (msg.arg1) {
                    case -1:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    case 100:
                        changeLoadState(HHLoadState.SUCCESS);
                        showShopInfo();
                        break;
                    case 100001:
                        changeLoadState(HHLoadState.FAILED);
                        break;
                    default:
                        changeLoadState(HHLoadState.NODATA);
                        break;
                }
                break;
            case 1://显示任务详情
                // The screen's height-to-width ratio is computed in double to avoid integer
                // division. For example 2340/1080 gives 2.17, so the flag is true, while 1920/1080
                // gives 1.78, so it is false.
                int width = WindowUtil.getScreenWidth(getPageContext());
                int height = WindowUtil.getScreenHeight(getPageContext());
                LogUtil.log("dev", "height==" + height + "==" + width);
                // 屏幕高宽比是否大于1.9
                boolean b = (height / (double) width > 1.9);
                // taskDetail is passed as is; the dialog receives whatever the detail load left in
                // it.
                DialogUtils.showTaskDetailDialog(getActivity(), taskDetail, b);
                break;
            case 100:
                // -1 shows the generic failure string. Any other code shows msg.obj, which must be
                // a String.
                switch (msg.arg1) {
                    case -1:
                        ToastUtil.getInstance().showToast(getPageContext(), R.string.error_code_failed);
                        break;
                    default:
                        ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                        break;
                }
                break;
        }
    }
}
