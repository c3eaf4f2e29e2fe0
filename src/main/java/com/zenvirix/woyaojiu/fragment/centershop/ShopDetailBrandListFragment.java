/*
 * Paged, refreshable list of a merchant's goods classes, 30 per page, fetched through
 * getListDataInThread with the merchant_id argument. Row buttons go through the adapter to
 * adapterViewClick. The shelve button shows a progress dialog and starts a thread with that row's
 * class id. The share button opens the share panel with the row's share title, content, URL and
 * thumbnail. Message what 0 shows the returned text and sends a local "up_goods" broadcast; what
 * 100 shows an error toast.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;

import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ShareManager;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseRefreshListViewFragement;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.merchant.ShopBrandListAdapter;
import com.zenvirix.woyaojiu.api.MerchantRequest;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.merchant.ShopBrandListModel;
import com.zenvirix.woyaojiu.util.ShareModelFactory;

import java.util.List;

public class ShopDetailBrandListFragment
        extends HHBaseRefreshListViewFragement<ShopBrandListModel>
        implements AdapterViewClickListener {
    /**
     * Set from the "merchant_id" argument in initPageParams and used as the request key for each
     * page.
     */
    String merchantId;

    /**
     * 上架
     */
    private void requestUpGoods(String classId) {
        // The dialog is closed in processHandlerMsg, which runs for every message.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_load_data, false);
        new BrandListLoadThread(this, classId).start();
    }

    @Override
    public void adapterViewClick(int position, View v) {
        switch (v.getId()) {
            case R.id.iv_sbl_obtain:// 上架商品
                // position indexes the base class's current page data list, so it must match the
                // row the adapter reported.
                requestUpGoods(getPageDataList().get(position).getClass_id());
                break;
            case R.id.iv_sbl_share:// 分享
                // The final argument to createShareModel is passed as null.
                ShareManager.getInstance().show(getActivity(),
                        ShareModelFactory.createShareModel(getPageContext(),
                                getPageDataList().get(position).getShare_title(),
                                getPageDataList().get(position).getShare_content(),
                                getPageDataList().get(position).getShare_url(),
                                getPageDataList().get(position).getWeb_thumbimg(), null));
                break;
        }
    }

    @Override
    protected BaseAdapter createAdapter(List<ShopBrandListModel> list) {
        ShopBrandListAdapter adapter = new ShopBrandListAdapter(getPageContext(), list);
        // Registers this fragment so that the adapter's button taps reach adapterViewClick.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected List<ShopBrandListModel>
    getListDataInThread(int pageIndex) {
        // pageIndex is passed straight to the request, and the response is parsed as a list of
        // ShopBrandListModel.
        String result = MerchantRequest.getGoodsClassList(merchantId, pageIndex);
        return ModelParser.parseList(ShopBrandListModel.class, result);
    }

    @Override
    protected void onItemClicked(int index) {

    }

    @Override
    protected int getPageSize() {
        // Each page holds 30 items.
        return 30;
    }

    @Override
    protected void initPageParams() {
        getBaseTopLayout().removeAllViews();
        merchantId = getArguments().getString("merchant_id");
        // Makes the no-data view clickable with BrandListRetryListener.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA,
                new BrandListRetryListener(this), false);
    }

    @Override
    public void initValues() {
        super.initValues();
        // A divider height of 0 removes the lines between rows.
        getPageListView().setDividerHeight(0);
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // super runs first so the base list fragment handles its own messages; the progress dialog
        // is then dismissed for every message, including list loads.
        super.processHandlerMsg(msg);
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            case 0://上架商品
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // The "up_goods" broadcast is local to this app; any receiver registered for that
                // action is notified that goods were shelved.
                Intent intent = new Intent("up_goods");
                LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(intent);
                break;
            case 100:
                switch (msg.arg1) {
                    case -1:
                        // -1 shows the generic failure string. Any other code shows msg.obj, which
                        // must be a String.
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
