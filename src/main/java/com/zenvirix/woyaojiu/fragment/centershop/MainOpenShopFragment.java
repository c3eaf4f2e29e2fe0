/*
 * Shop-center page whose content follows the stored user type. For type "4" it loads shop share
 * data and shows a background image with a share-poster action; for every other type it loads the
 * apply-for-shop link into a JavaScript-enabled WebView with a submit or status action. Loads
 * start from onPageLoad, from onHiddenChanged when the page becomes visible, and from an OK result
 * for request 10. processHandlerMsg maps the arg1 code of message what 0 to a load state and, on
 * 100, to one of the two views. The user type is read again at each of these steps instead of
 * being cached.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.model.HHShareItemInfo;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.dialog.ShopSharePopup;
import com.zenvirix.woyaojiu.model.merchant.ApplyMerchantUrlInfoModel;
import com.zenvirix.woyaojiu.model.merchant.ShopShareModel;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.HashMap;

public class MainOpenShopFragment extends HHBaseDataFragment {
    // 申请入驻的model
    ApplyMerchantUrlInfoModel applyInfo;
    // 商家分享信息的model
    ShopShareModel shareInfo;

    private WebView webView;
    private ImageView shareImage;
    private ImageView backImage;
    private FrameLayout contentLayout;
    private TextView actionText;

    // 这个是分享弹窗,弹窗的对象
    ShopSharePopup shopHelper;

    /**
     * 分享弹窗的内容的MAP
     *
     * @return MAP
     */
    public static HashMap<Integer, HHShareItemInfo> createShareItems() {
        // The items are keyed 0 to 4 in the order they are built. Each takes an icon, a label and
        // two ints; the first four repeat their key in both ints, while the fifth passes 4 and
        // 100.
        HashMap<Integer, HHShareItemInfo> map = new HashMap<>();
        HHShareItemInfo item1 = new HHShareItemInfo(R.drawable.ic_share_wechat, R.string.wechat, 0, 0);
        HHShareItemInfo item2 = new HHShareItemInfo(R.drawable.ic_share_wechat_friend, R.string.wechat_friend, 1, 1);
        HHShareItemInfo item3 = new HHShareItemInfo(R.drawable.ic_share_qq, R.string.qq, 2, 2);
        HHShareItemInfo item4 = new HHShareItemInfo(R.drawable.ic_share_qq_zone, R.string.qq_zone, 3, 3);
        HHShareItemInfo item5 = new HHShareItemInfo(R.drawable.share_poster, 2131755519, 4, 100);
        map.put(0, item1);
        map.put(1, item2);
        map.put(2, item3);
        map.put(3, item4);
        map.put(4, item5);
        return map;
    }

    /**
     * 请求商家信息
     */
    private void loadShopDetail() {
        // A new thread is started on every call, so repeated triggers can leave more than one load
        // running at once.
        new ShopShareLoadThread(this).start();
    }

    /**
     * 加载申请入驻的URL
     */
    private void loadApplyUrl() {
        new ApplyMerchantUrlThread(this).start();
    }

    /**
     * 用户类型为4时,界面展示
     */
    private void showOpenedState() {
        // Requires shareInfo to be set, because getBack_img() is called without a null check.
        getBaseTopLayout().setVisibility(View.GONE);
        ImageLoader.getInstance().loadImage(getPageContext(), R.drawable.no_pic_square, shareInfo.getBack_img(), backImage);
        actionText.setText(R.string.share_poster);
        webView.setVisibility(View.GONE);
    }

    /**
     * 申请的时候,界面展示
     */
    private void showApplyState() {
        // Returns early so that a success message arriving without applyInfo leaves the page
        // unchanged.
        if (applyInfo == null) {
            return;
        }
        setPageTitle(R.string.apply_successful);
        getBaseTopLayout().setVisibility(View.VISIBLE);
        webView.loadUrl(applyInfo.getLink_url());
        // The action depends on two flags. With is_merchant "1" the button shows the opened text
        // and is disabled. Otherwise goods_id "0" disables it with the off-shelf text, and any
        // other goods_id enables the submit action.
        if ("1".equals(applyInfo.getIs_merchant())) {
            actionText.setText(R.string.shop_is_opened);
            actionText.setEnabled(false);
        } else {
            if ("0".equals(applyInfo.getGoods_id())) {
                actionText.setText(R.string.goods_off_shelf_amount_fail);
                actionText.setEnabled(false);
            } else {
                actionText.setText(R.string.submit_certification_application);
                actionText.setEnabled(true);
            }
        }
    }

    @Override
    public void initListeners() {
        // This is the only click handler this page sets, and it is attached to the action text.
        actionText.setOnClickListener(new OpenShopClickListener(this));
    }

    @Override
    public boolean initOnCreate() {
        // Both branches return false. Type "4" hides the top bar; every other type shows it with
        // the apply title.
        String userType = UserPrefs.getUserType(getPageContext());
        // 用户类型为4时不能申请商家入驻
        if ("4".equals(userType)) {
            getBaseTopLayout().setVisibility(View.GONE);
            return false;
        } else {
            getBaseTopLayout().setVisibility(View.VISIBLE);
            setPageTitle(R.string.apply_successful);
        }
        return false;
    }

    @Override
    public void initValues() {
        String userType = UserPrefs.getUserType(getPageContext());
        // 用户类型为4时不能申请商家入驻
        if ("4".equals(userType)) {
            actionText.setText(R.string.share_poster);
            webView.setVisibility(View.GONE);
        } else {
            actionText.setText(R.string.submit_certification_application);
            contentLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        // JavaScript is enabled for both user types, which happens before showApplyState can call
        // loadUrl after a load finishes.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.fragment_main_open_shop, null);
        webView = findView(view, R.id.wv_mopf_info);
        actionText = findView(view, R.id.tv_mopf_action);
        backImage = findView(view, R.id.iv_mopf_bg);
        shareImage = findView(view, R.id.iv_mopf_share);
        contentLayout = findView(view, R.id.fl_mopf_state);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (Activity.RESULT_OK == resultCode) {
            // Only request code 10 with RESULT_OK reloads the apply data; other results are
            // ignored.
            if (requestCode == 10) {
                loadApplyUrl();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Uses isHidden() rather than the hidden argument; either way the reload runs only when
        // the page becomes visible.
        if (!isHidden()) {
            String userType = UserPrefs.getUserType(getPageContext());
            // 用户类型为4时不能申请商家入驻
            if ("4".equals(userType)) {
                loadShopDetail();
            } else {
                loadApplyUrl();
            }
        }
    }

    @Override
    public void onPageLoad() {
        String userType = UserPrefs.getUserType(getPageContext());
        // 用户类型为4时不能申请商家入驻
        if ("4".equals(userType)) {
            loadShopDetail();
        } else {
            loadApplyUrl();
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Dismisses any progress dialog for every incoming message, before the what value is
        // checked.
        ToastUtil.getInstance().dismissProgressDialog();
        if (msg.what == 0) {
            // Codes -1 and 100001 mean failed and 100 means success; any other code, for example
            // 101, shows no data.
            switch (msg.arg1) {
                case -1:
                    changeLoadState(HHLoadState.FAILED);
                    break;
                case 100:
                    changeLoadState(HHLoadState.SUCCESS);
                    // The user type is read when the result arrives, so the view shown follows the
                    // current type.
                    String userType = UserPrefs.getUserType(getPageContext());
                    if ("4".equals(userType)) {
                        showOpenedState();
                    } else {
                        showApplyState();
                    }
                    break;
                case 100001:
                    changeLoadState(HHLoadState.FAILED);
                    break;
                default:
                    changeLoadState(HHLoadState.NODATA);
                    break;
            }
        }
    }
}
