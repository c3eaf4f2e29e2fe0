/*
 * Shows a wallet screen whose record list is paged from the server. loadData starts a
 * WalletDataLoader thread, which stores the parsed walletModel and pageSize on this activity and
 * posts a message; processHandlerMsg then calls showWalletData on the handler. The type intent
 * extra picks between two modes. Mode 0 is the account page, with a balance header and a withdraw
 * button. Mode 1 passes a mark extra to the same API. pageIndex is shared state: refresh resets it
 * to 1, scrolling to the end of a full page increments it, and showWalletData replaces the list on
 * page 1 and appends on later pages.
 */
package com.zenvirix.woyaojiu.ui.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.albetia.hhbaseutils.view.refreshlist.HHRefreshListView;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.account.adapter.WithdrawRecordAdapter;
import com.zenvirix.woyaojiu.base.account.ui.AccountWalletMainActivity;
import com.zenvirix.woyaojiu.base.setting.ui.PwdPaySetActivity;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.model.user.AccountWalletListModel;
import com.zenvirix.woyaojiu.model.user.WithDrawRecordModel;
import com.zenvirix.woyaojiu.ui.user.UserChangeBankCardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class AccountWalletActivity extends HHBaseDataActivity implements View.OnClickListener, HHRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {
    private TextView withdrawView, userFeesView;//提现,账户余额,
    private HHRefreshListView recordListView;
    private TextView unsettledAmountView;

    /**
     * Written by WalletDataLoader on its thread before it posts the success message, and read here
     * only after that message arrives.
     */
    AccountWalletListModel walletModel;
    private List<WithDrawRecordModel> fetchedRecords;
    private List<WithDrawRecordModel> displayedRecords;
    private WithdrawRecordAdapter recordAdapter;
    private View headerView, footerView;
    private TextView emptyView;
    /**
     * 1-based page requested by WalletDataLoader; page 1 rebuilds the list and higher pages append
     * to it.
     */
    int pageIndex = 1;
    /**
     * Record count of the last response, set by WalletDataLoader; 30 counts as a full page, which
     * enables the load-more footer and scroll paging.
     */
    int pageSize = 0;
    /**
     * Position just past the last visible row, with header and footer rows removed; it is compared
     * with the adapter count to detect the end of the list.
     */
    private int lastVisiblePosition = 0;
    //0 account page ;1 others
    int type = 0;

    //载入数据
    private void loadData() {
        // Runs the request off the main thread; on a success code the result comes back through
        // the handler as message 0.
        new Thread(new WalletDataLoader(this)).start();
    }

    /**
     * 显示钱包记录
     */
    private void showWalletData() {
        // The balance header views exist only for type 0, where initView creates them, so they are
        // touched only then.
        if (type == 0) {
            userFeesView.setText(walletModel.getUser_fees());
            //待结算金额
            if (TextUtils.isEmpty(walletModel.getUnsettled_amount()))
                unsettledAmountView.setText(String.format(getString(R.string.waiting_account), "0.00"));
            else
                unsettledAmountView.setText(String.format(getString(R.string.waiting_account), walletModel.getUnsettled_amount()));
        }
        if (null != recordListView)
            recordListView.onRefreshComplete();
        // A short page (fewer than 30 records) means there is nothing more to load, so the
        // load-more footer is dropped.
        if (null != footerView && recordListView.getFooterViewsCount() > 0 && pageSize != 30)
            recordListView.removeFooterView(footerView);
        fetchedRecords = walletModel.getRecord_list();
        if (null == fetchedRecords) {
            // With a null list, the first page shows the failed state for the whole screen, while
            // later pages only show a toast so records already shown stay visible.
            if (pageIndex == 1)
                changeLoadState(HHLoadState.FAILED);
            else ToastUtil.getInstance().showToast(getPageContext(), R.string.network_error);
        } else if (fetchedRecords.size() == 0) {
            if (pageIndex == 1) {
                // An empty first page still gets a fresh empty adapter, so rows from an earlier
                // load disappear.
                displayedRecords = new ArrayList<>();
                recordAdapter = new WithdrawRecordAdapter(getPageContext(), displayedRecords);
                recordListView.setAdapter(recordAdapter);
                if (type == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    changeLoadState(HHLoadState.SUCCESS);
                } else changeLoadState(HHLoadState.NODATA);
            } else ToastUtil.getInstance().showToast(getPageContext(), R.string.no_more_data);

        } else {
            if (pageIndex == 1) {
                changeLoadState(HHLoadState.SUCCESS);
                // The list is reused when present, so a refresh replaces records rather than
                // duplicating them.
                if (null == displayedRecords)
                    displayedRecords = new ArrayList<>();
                else displayedRecords.clear();
                displayedRecords.addAll(fetchedRecords);
                // Exactly 30 records suggests another page exists; the footer is inflated once and
                // added only if none is attached yet.
                if (pageSize == 30 && recordListView.getFooterViewsCount() == 0) {
                    if (null == footerView)
                        footerView = View.inflate(getPageContext(), R.layout.footer_list, null);
                    recordListView.addFooterView(footerView);
                }
                emptyView.setVisibility(View.GONE);
                recordAdapter = new WithdrawRecordAdapter(getPageContext(), displayedRecords);
                recordListView.setAdapter(recordAdapter);
            } else {
                // Later pages append to the existing list; this relies on page 1 having created
                // displayedRecords and recordAdapter.
                displayedRecords.addAll(fetchedRecords);
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListeners() {
        // The withdraw and empty views get listeners only in type 0.
        if (type == 0) {
            withdrawView.setOnClickListener(this);
            emptyView.setOnClickListener(this);
        }
        recordListView.setOnRefreshListener(this);
        recordListView.setOnScrollListener(this);

    }

    @Override
    public boolean initOnCreate() {
        type = getIntent().getIntExtra("type", 0);
        com.albetia.hhbaseutils.manager.DefaultTopViewManager titleBarView = getTopManager();
        // Type 1 shows a group cash title and a retry handler for the no-data state; type 0 shows
        // the wallet title with a more button wired to this onClick.
        if (1 == type) {
            setPageTitle(R.string.group_cash_title);
            titleBarView.getBackTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_select, 0, 0, 0);
            titleBarView.setTopBackgroundColor(getResources().getColor(R.color.title_bar_bg));
            titleBarView.getTitleTextView().setTextColor(getResources().getColor(R.color.title_bar_text));
            getLoadViewManager().setOnClickListener(HHLoadState.NODATA, new RetryLoadListener(this), false);
        } else {
            setPageTitle(R.string.my_wallet);
            titleBarView.getBackTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_active, 0, 0, 0);
            titleBarView.setTopBackgroundColor(getResources().getColor(R.color.title_bar_text2));
            titleBarView.getTitleTextView().setTextColor(getResources().getColor(R.color.global_text_2));
            // 充值、收支明细、提现账户在base/account的钱包首页
            titleBarView.getMoreTextView().setText(R.string.missing_wallet_more);
            titleBarView.getMoreTextView().setTextColor(getResources().getColor(R.color.global_text_2));
            titleBarView.getMoreLayout().setOnClickListener(this);
        }
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.wallet, null);
        recordListView = findView(view, R.id.lv_wallet_account_record);
        emptyView = findView(view, R.id.kx_tv_red_empty);
        if (type == 0) {
            headerView = View.inflate(getPageContext(), R.layout.header_user_wallet, null);
            userFeesView = findView(headerView, R.id.tv_user_account);
            withdrawView = findView(headerView, R.id.tv_wallet_withdraw);
            unsettledAmountView = findView(headerView, R.id.tv_waiting_account);
            // The header is a row of the list itself, which is why onScroll subtracts the header
            // count.
            recordListView.addHeaderView(headerView);
        }
        recordListView.setDividerHeight(0);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("", "requestCode==" + requestCode + "resultCode==" + resultCode + "RESULT_OK==" + Activity.RESULT_OK);
        // Any successful return with these codes reloads the data. This class uses 11 for the bank
        // card and withdraw screens and 12 for pay password setup, and the reload uses the current
        // pageIndex.
        if (Activity.RESULT_OK == resultCode)
            switch (requestCode) {
                case 12:
                case 11:
                case 10:
                case 13:
                    loadData();
                    break;
            }
    }

    @Override
    public void initValues() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kx_tv_red_empty:
                onRefresh();
                break;
            // Opens the wallet home screen that holds recharge, income details and withdraw
            // accounts.
            case R.id.time_cl_rightLayout:
                startActivity(new Intent(getPageContext(), AccountWalletMainActivity.class));
                break;
            // Checks run in order: with no bound bank card the user goes to card binding first;
            // with a pay password set they go to withdrawal; otherwise they go to pay password
            // setup.
            case R.id.tv_wallet_withdraw:
                //判断是否绑定银行卡，设置了银行卡再去提现
                if ("0".equals(walletModel.getIs_bind_bank_card()))
                    startActivityForResult(new Intent(getPageContext(), UserChangeBankCardActivity.class), 11);
                    //判断是否设置支付密码
                else if ("1".equals(walletModel.getIs_set_pay_pwd())) {
                    Intent intent = new Intent(getPageContext(), UserWithDrawActivity.class);
                    // These extra keys match what UserWithDrawActivity reads: the fee percentage
                    // and the balance as doubles (0.0 when unparsable), the balance text for
                    // display, and a flag that is true only when is_applied is "0".
                    intent.putExtra("poundage", NumberUtils.parseDoubleOrDefault(walletModel.getFees_percentage(), 0.0));
                    intent.putExtra("freeMoneyd", NumberUtils.parseDoubleOrDefault(walletModel.getUser_fees(), 0.0));
                    intent.putExtra("freeMoney", walletModel.getUser_fees());
                    intent.putExtra("explain_content", walletModel.getExplain_content());
                    intent.putExtra("is_can_withdraw", "0".equals(walletModel.getIs_applied()));//能否提现
                    startActivityForResult(intent, 11);
                } else
                    startActivityForResult(new Intent(getPageContext(), PwdPaySetActivity.class),
                            12);
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarting from the first page makes showWalletData replace the list.
        pageIndex = 1;
        onPageLoad();
    }

    @Override
    public void onPageLoad() {
        loadData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        recordListView.setFirstVisibleItem(firstVisibleItem);
        // Example: with one header, one footer and 30 rows in the adapter, scrolled to the bottom
        // with first 5 and 27 visible, 5 + 27 = 32, minus 2 gives 30, which equals the adapter
        // count.
        lastVisiblePosition = firstVisibleItem + visibleItemCount - recordListView
                .getHeaderViewsCount() - recordListView.getFooterViewsCount();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (pageSize == 30) {
            // Scroll state 0 is idle, so paging fires only after scrolling stops at the last row
            // of a full 30-record page.
            if (lastVisiblePosition == recordAdapter.getCount() && scrollState == 0) {
                pageIndex++;
                onPageLoad();
            }
        }
    }

    @Override
    public void processHandlerMsg(Message msg) {
        switch (msg.what) {
            case 100:
                changeLoadState(HHLoadState.FAILED);
                break;
            case 0:
                // Message 0 is what WalletDataLoader sends for success code 100.
                changeLoadState(HHLoadState.SUCCESS);
                showWalletData();
                break;
            default:
                break;
        }
    }

}
