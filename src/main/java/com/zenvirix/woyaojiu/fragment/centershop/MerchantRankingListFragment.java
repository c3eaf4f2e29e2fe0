/*
 * Ranking list page. It reads "mark" from its arguments when created and starts a load thread on
 * page load. On message what 0 it maps arg1 to a state: 100 means success and binds rankingList,
 * 101 means no data, and anything else, including -1, means failed.
 */
package com.zenvirix.woyaojiu.fragment.centershop;

import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.albetia.hhbaseutils.frag.HHBaseDataFragment;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.merchant.MerchantRankingListAdapter;
import com.zenvirix.woyaojiu.model.merchant.MerchantRankingModel;

import java.util.List;

public class MerchantRankingListFragment extends HHBaseDataFragment {
    /**
     * Read from the "mark" argument in initOnCreate; it stays null if that key is missing.
     */
    String mark;
    List<MerchantRankingModel> rankingList;
    private ListView listView;

    /**
     * 加载排行榜列表数据
     */
    private void loadRankingData() {
        new MerchantRankingLoadThread(this).start();
    }

    /**
     * 展示列表
     */
    private void showRankingList() {
        // A new adapter is built on each success, so rankingList must hold the loaded list before
        // the message arrives.
        MerchantRankingListAdapter adapter =
                new MerchantRankingListAdapter(getPageContext(), rankingList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean initOnCreate() {
        getBaseTopLayout().removeAllViews();
        // Requires arguments to be set on this fragment, because getArguments() is dereferenced
        // directly.
        mark = getArguments().getString("mark");
        return false;
    }

    @Override
    public void initValues() {

    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.fragment_merchant_ranking_list, null);
        listView = findView(view, R.id.lv_merchant_ranking);
        return view;
    }

    @Override
    public void onPageLoad() {
        loadRankingData();
    }

    @Override
    public void processHandlerMsg(Message msg) {
        if (msg.what == 0) {
            switch (msg.arg1) {
                case 100:
                    changeLoadState(HHLoadState.SUCCESS);
                    showRankingList();
                    break;
                // Unlike the shop-center pages, 101 maps to no data and every other non-100 code
                // maps to failed.
                case 101:
                    changeLoadState(HHLoadState.NODATA);
                    break;
                default:
                    changeLoadState(HHLoadState.FAILED);
                    break;
            }
        }
    }
}
