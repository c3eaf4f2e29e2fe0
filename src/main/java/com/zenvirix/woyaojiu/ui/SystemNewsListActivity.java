/*
 * 系统消息界面：分页（每页 30 条）在工作线程中加载系统消息，支持标题栏"清空"和长按删除单条，两者都要先经确认对话框。点击、删除和清空都交给后台任务处理，任务通过 handler
 * 回报结果。processHandlerMsg 先交给基类处理，再根据列表是否为空切换清空按钮。之后按 what 分派：3 为打开，1 为删除，2 为清空，100
 * 为错误。任务带回的下标直接用来访问 getPageDataList，因此在任务返回之前列表不能变动。
 */
package com.zenvirix.woyaojiu.ui;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.albetia.hhbaseutils.ui.HHBaseRefreshListViewActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.SystemNewsListAdapter;
import com.zenvirix.woyaojiu.api.ServerApi;
import com.zenvirix.woyaojiu.util.DialogUtils;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.model.SystemNewsModel;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsInfoActivity;

import java.util.List;

/**
 * 系统消息界面
 */
public class SystemNewsListActivity extends HHBaseRefreshListViewActivity<SystemNewsModel>
        implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * 保留适配器引用，以便 handler 中的各分支调用 notifyDataSetChanged。
     */
    private SystemNewsListAdapter adapter;
    /**
     * 标题栏右侧的"清空"文字，列表为空时隐藏。
     */
    private TextView headerText;


    /**
     * deleteIndex 是已扣除表头后的数据下标，删除成功时会以 msg.arg2 带回。
     */
    final void deleteNews(int deleteIndex) {
        String infoId = getPageDataList().get(deleteIndex).getInfo_id();
        String userId = UserPrefs.getUserId(getPageContext());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.delete_news_intro, false);
        new Thread(new NewsStatusUpdateTask(this, infoId, userId, deleteIndex)).start();
    }

    /**
     * 结果以 what 2 返回，界面随后切换为无数据状态。
     */
    final void clearAllNews() {
        String userId = UserPrefs.getUserId(getPageContext());
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.delete_news_intro, false);
        new Thread(new NewsReadTask(this, userId)).start();
    }

    @Override
    protected void onItemClicked(int position) {
        // position 直接当作数据下标使用，打开结果以 what 3、arg1 为下标返回。
        String infoId = getPageDataList().get(position).getInfo_id();
        openNews(infoId, position);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        getPageListView().setOnItemLongClickListener(this);
    }

    @Override
    protected void initPageParams() {
        setPageTitle(R.string.system_news);
        com.albetia.hhbaseutils.manager.DefaultTopViewManager titleBar = getTopManager();
        headerText = titleBar.getMoreTextView();
        headerText.setText(R.string.clear_system_news);
        headerText.setTextColor(getResources().getColor(R.color.bottom_text_blue_color));
        headerText.setVisibility(View.GONE);
        titleBar.getMoreLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_cl_rightLayout:
                // 只有列表有数据时才弹确认框；这里传 -1 代替行下标。
                if (getPageDataList() != null && getPageDataList().size() > 0) {
                    showConfirmDialog(-1, getString(R.string.clear_system_news_hint));
                }
                break;
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 例：1 个表头、5 条数据时，有效位置为 1 到 5；位置 0 或 6 会结束刷新状态并返回 false。
        if (position < getPageListView().getHeaderViewsCount()
                || position > getPageDataList().size() - 1
                + getPageListView().getHeaderViewsCount()) {
            getPageListView().onRefreshComplete();
            return false;
        }
        // 换算成数据下标，例如位置 3 减去 1 个表头得到下标 2。
        showConfirmDialog(position - getPageListView().getHeaderViewsCount(),
                getString(R.string.delete_news_hint));
        return true;
    }

    @Override
    public void processHandlerMsg(Message msg) {
        super.processHandlerMsg(msg);
        ToastUtil.getInstance().dismissProgressDialog();
        // 每条消息到来时先按当前列表是否为空显示或隐藏清空按钮。
        if (null == getPageDataList() || getPageDataList().size() <= 0) {
            headerText.setVisibility(View.GONE);
        } else {
            headerText.setVisibility(View.VISIBLE);
        }
        switch (msg.what) {
            case 3:
                // 先标记已读并刷新列表，再按类型分派："0" 打开 info_url 网页，"1"/"2" 发送本地 "refresh" 广播，"3" 以 info_id 作为
                // goods_id 打开商品详情。
                getPageDataList().get(msg.arg1).setIs_read("1");
                adapter.notifyDataSetChanged();
                String type = getPageDataList().get(msg.arg1).getType();
                switch (type) {
                    case "0":
                        Intent intent = new Intent(getPageContext(), WebViewHelperActivity.class);
                        intent.putExtra("title", getString(R.string.system_news));
                        intent.putExtra("url", getPageDataList().get(msg.arg1).getInfo_url());
                        startActivity(intent);
                        break;
                    case "1":
                    case "2":
                        intent = new Intent("refresh");
                        LocalBroadcastManager.getInstance(getPageContext()).sendBroadcast(intent);
                        break;
                    case "3":
                        intent = new Intent(getPageContext(), ShopsGoodsInfoActivity.class);
                        intent.putExtra("goods_id", getPageDataList().get(msg.arg1).getInfo_id());
                        intent.putExtra("order_source", "1");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                headerText.setVisibility(View.GONE);
                changeLoadState(HHLoadState.NODATA);
                break;
            case 1:// 删除
                ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                // 按 arg2 中的下标移除该条；删到列表为空时切换为无数据状态并隐藏清空按钮。
                getPageDataList().remove(msg.arg2);
                adapter.notifyDataSetChanged();
                if (getPageDataList().size() == 0) {
                    changeLoadState(HHLoadState.NODATA);
                    headerText.setVisibility(View.GONE);
                }
                break;
            case 100:
                // arg1 为 -1 时提示连接失败，否则显示服务器返回的消息。
                if (msg.arg1 != -1) {
                    ToastUtil.getInstance().showToast(getPageContext(), (String) msg.obj);
                } else {
                    ToastUtil.getInstance().showToast(getPageContext(), R.string.fail_connection);
                }
                break;
        }
    }

    // 下载数据
    @Override
    protected List<SystemNewsModel> getListDataInThread(int page) {
        // 页码原样传给服务器，返回的 JSON 解析为消息列表。
        return ModelParser.parseList(
                SystemNewsModel.class,
                ServerApi.getSystemMessages(UserPrefs.getUserId(getPageContext()), page));
    }

    // 创建适配器
    @Override
    protected BaseAdapter createAdapter(List<SystemNewsModel> models) {
        adapter = new SystemNewsListAdapter(getPageContext(), models);
        return adapter;
    }

    private void openNews(String infoId, int deleteIndex) {
        // 进度框在 processHandlerMsg 中关闭。
        ToastUtil.getInstance().showProgressDialog(getPageContext(), R.string.is_opening);
        new Thread(new NewsDeleteTask(this, infoId, deleteIndex)).start();
    }

    private void showConfirmDialog(int deleteIndex, String content) {
        DialogUtils.showConfirmDialog(getPageContext(),
                content,
                new NewsDeleteDialogListener(this, deleteIndex),
                new DismissDialogListener(this), true);
    }

    @Override
    protected int getPageSize() {
        // 每页条数。
        return 30;
    }

}
