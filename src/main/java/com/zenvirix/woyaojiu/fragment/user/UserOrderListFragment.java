/*
 * Paged order list for one user, built on the base refresh list fragment. getListDataInThread
 * fetches pages from the server using the order state, user id and isShoper values from the
 * arguments, and createAdapter routes row button taps back to adapterViewClick. Each button is
 * dispatched by its visible label: it either opens another screen, some for a result, or shows a
 * confirmation dialog whose listener calls changeOrderState. That method starts an
 * OrderStateRequestTask thread, and the handler reply makes processHandlerMsg show the text and
 * reload. A local broadcast receiver, registered in initPageParams and removed in onDestroy, also
 * reloads the list when an order state is edited elsewhere.
 */
package com.zenvirix.woyaojiu.fragment.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.frag.HHBaseRefreshListViewFragement;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.UserOrderListAdapter;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.user.order.UserOrderListModel;
import com.zenvirix.woyaojiu.ui.PayActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsAddCommentActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsApplyForAfterSaleActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsLogisticsListActivity;
import com.zenvirix.woyaojiu.ui.user.order.ShopsRefundClassActivity;
import com.zenvirix.woyaojiu.ui.user.order.UserOrderInfoActivity;

import java.util.List;

/**
 * 我的订单列表
 */
public class UserOrderListFragment extends HHBaseRefreshListViewFragement<UserOrderListModel> implements AdapterViewClickListener {
    /**
     * Row whose button was tapped last; onActivityResult uses it to patch that order's state when
     * a child screen returns OK.
     */
    private int selectedPosition = 0;
    /**
     * Kept so that unregisterOrderReceiver removes the same receiver instance from the same
     * manager.
     */
    private LocalBroadcastManager broadcastManager;
    private OrderRefreshReceiver receiver;
    /**
     * Set by createAdapter; onActivityResult calls notifyDataSetChanged on it, so it must exist
     * before a result arrives.
     */
    private UserOrderListAdapter adapter;

    /**
     * 修改订单状态
     *
     * @param position
     * @param orderStatus
     */
    final void changeOrderState(int position, String orderStatus) {
        // The order id is read on the calling thread before the worker starts, so position must be
        // valid in the current page list.
        String userId = UserPrefs.getUserId(getPageContext());
        String orderId = getPageDataList().get(position).getOrder_id();
        // This progress dialog is closed at the start of processHandlerMsg when the task's reply
        // arrives.
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_handling, false);
        new Thread(new OrderStateRequestTask(this, orderId, orderStatus, userId)).start();
    }

    /**
     * 注册订单更新广播接收者
     */
    private void registerOrderReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("edit_goods_order_state_success");
        receiver = new OrderRefreshReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getPageContext());
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * 取消订单更新广播接收者
     */
    private void unregisterOrderReceiver() {
        // Guards against onDestroy running before registration, since receiver is only assigned in
        // registerOrderReceiver.
        if (receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Item点击
     *
     * @param position
     * @param view
     */
    @Override
    public void adapterViewClick(int position, View view) {
        // Only the two row buttons are handled, and the action is chosen by each button's label,
        // not by its id.
        switch (view.getId()) {
            case R.id.tv_adapter_user_order_list_btn1:
            case R.id.tv_adapter_user_order_list_btn2:
                // Stored before any screen is opened, so onActivityResult knows which row to
                // update.
                selectedPosition = position;
                // textColor holds the button's trimmed label, not a color; the checks below are
                // independent ifs against string resources, so a label that matches none does
                // nothing.
                String textColor = ((TextView) view).getText().toString().trim();
                // 立即付款
                if (getString(R.string.go_to_pay).equals(textColor)) {
                    // Request code 10; a RESULT_OK reply sets this order's state to "2" and then
                    // reloads the list.
                    Intent intent = new Intent(getPageContext(), PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", getPageDataList().get(position).getOrder_no());
                    bundle.putInt("mark", 1);
                    bundle.putString("money", getPageDataList().get(position).getOrder_total_fees());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 10);
                }
                // 确认收货
                if (textColor.equals(getString(R.string.confirm_receiving))) {
                    // Confirming calls changeOrderState with "6"; the other button only closes the
                    // dialog.
                    DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.confirm_receiving_hint), new OrderStatusChangeSixListener(this, position), new OrderDialogDismissListener(this), true);
                }
                if (textColor.equals(getString(R.string.consult_logistics))) {
                    // 物流查询详情
                    Intent intent = new Intent(getPageContext(), ShopsLogisticsListActivity.class);
                    intent.putExtra("logistics_number", getPageDataList().get(position).getLogistics_number());
                    intent.putExtra("logistics_company", getPageDataList().get(position).getLogistics_company());
                    startActivity(intent);
                }
                // 取消订单
                if (textColor.equals(getString(R.string.cancel_order))) {
                    // Confirming calls changeOrderState with "4".
                    DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.cancel_order_hint), new OrderStatusChangeFourListener(this, position), new OrderDialogCloseListener(this), true);
                }
                // 立即评论
                if (textColor.equals(getString(R.string.comment_now))) {
                    // Request code 11; on RESULT_OK the order is marked "5" locally before the
                    // reload.
                    Intent intent = new Intent(getPageContext(), ShopsAddCommentActivity.class);
                    intent.putExtra("order_id", getPageDataList().get(position).getOrder_id());
                    intent.putExtra("list", getPageDataList().get(position).getOrder_goods_list());
                    startActivityForResult(intent, 11);
                }
                // 删除订单
                if (textColor.equals(getString(R.string.delete_order))) {
                    // Confirming calls changeOrderState with "7".
                    DialogUtils.showConfirmDialog(getPageContext(), getString(R.string.sure_delete_order), new OrderStatusChangeSevenListener(this, position), new OrderDialogHideListener(this), true);
                }
                // 申请售后
                if (textColor.equals(getString(R.string.apply_for_after_sale))) {
                    Intent intent = new Intent(getPageContext(), ShopsApplyForAfterSaleActivity.class);
                    intent.putExtra("order_id", getPageDataList().get(position).getOrder_id());
                    // Request code 1 maps to state "8" in onActivityResult.
                    startActivityForResult(intent, 1);
                }
                // 退款进度
                if (textColor.equals(getString(R.string.refund_progress))) {
                    Intent intent = new Intent(getPageContext(), ShopsRefundClassActivity.class);
                    intent.putExtra("order_id", getPageDataList().get(position).getOrder_id());
                    // Request code 5 maps to state "10" in onActivityResult.
                    startActivityForResult(intent, 5);
                }
                break;
        }
    }

    /**
     * 获取列表数据
     *
     * @param pageIndex 页码
     * @return 返回列表数据
     */
    @Override
    protected List<UserOrderListModel> getListDataInThread(int pageIndex) {
        // Runs off the main thread and needs the arguments bundle to be set. isShoper picks the
        // last request parameter: "1" when true and "0" otherwise.
        String orderState = getArguments().getString("order_state");
        String userId = getArguments().getString("user_id");
        String json;
        if (getArguments().getBoolean("isShoper", false)) {
            json = ServerApi.getOrderList(userId, orderState, pageIndex, "1");
        } else {
            json = ServerApi.getOrderList(userId, orderState, pageIndex, "0");
        }
        return ModelParser.parseList(UserOrderListModel.class, json);
    }

    /**
     * 点击条目的回调
     *
     * @param position 被点击的item位置
     */
    @Override
    protected void onItemClicked(int position) {
        // A row tap opens the order details and passes the order id and the isShoper argument
        // along.
        Intent intent = new Intent(getPageContext(), UserOrderInfoActivity.class);
        intent.putExtra("order_id", getPageDataList().get(position).getOrder_id());
        intent.putExtra("isShoper", getArguments().getBoolean("isShoper"));
        startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initPageParams() {
        getBaseTopLayout().removeAllViews();
        // Tapping the NODATA view goes back to LOADING through OrderRetryClickListener.
        getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new OrderRetryClickListener(this), false);
        // Registered here and removed again in onDestroy.
        registerOrderReceiver();
    }

    /**
     * 初始化
     */
    @Override
    public void initValues() {
        super.initValues();
        // Gap of 8dp between order rows, converted to pixels for the current screen density.
        getPageListView().setDividerHeight(DensityUtils.dip2px(getPageContext(), 8));
    }

    /**
     * 回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results change anything. Each request code maps to a new state code; for
        // example, a successful payment (10) sets the tapped row to "2". The adapter shows the
        // local change at once, and onRefresh then reloads from the server.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    getPageDataList().get(selectedPosition).setOrder_state("2");
                    adapter.notifyDataSetChanged();
                    onRefresh();
                    break;
                case 1:
                    getPageDataList().get(selectedPosition).setOrder_state("8");
                    adapter.notifyDataSetChanged();
                    onRefresh();
                    break;
                case 5:
                    getPageDataList().get(selectedPosition).setOrder_state("10");
                    adapter.notifyDataSetChanged();
                    onRefresh();
                    break;
                case 11:
                    getPageDataList().get(selectedPosition).setOrder_state("5");
                    adapter.notifyDataSetChanged();
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * 取消订单更新广播接收者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call, LocalBroadcastManager would keep the receiver and could call
        // onRefresh on a destroyed fragment.
        unregisterOrderReceiver();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        super.processHandlerMsg(msg);
        // Every message closes the progress dialog opened by changeOrderState before the outcome
        // is shown.
        ToastUtil.getInstance().dismissProgressDialog();
        switch (msg.what) {
            // what 0 is the success message from OrderStateRequestTask: show the server text, then
            // reload the list.
            case 0:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                onRefresh();
                break;
            case 100:
                // When arg1 is -1 the generic network failure text is shown instead of the text in
                // obj.
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.network_failure);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible it reloads through onPageLoad.
            onPageLoad();
        }
    }

    @Override
    protected BaseAdapter createAdapter(List<UserOrderListModel> data) {
        // Kept in a field for onActivityResult; passing this makes row button taps call
        // adapterViewClick.
        adapter = new UserOrderListAdapter(getPageContext(), data, this);
        if (getArguments().getBoolean("isShoper")) {
            // Type 1 is set only in the isShoper case; otherwise the adapter keeps its default
            // type.
            adapter.setType(1);
        }
        return adapter;
    }

    @Override
    protected int getPageSize() {
        // Page size of 30 orders used by the base list fragment's paging.
        return 30;
    }

    /**
     * 订单更新广播接收者
     */
    private class OrderRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent with the registered action triggers a full reload; its extras
            // are not read.
            if (intent != null) {
                onRefresh();
            }
        }
    }
}
