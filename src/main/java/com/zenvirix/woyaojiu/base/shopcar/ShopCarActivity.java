/*
 * Shows a user's shopping cart as a list and forwards each user action to a ShopCarPresenter,
 * which calls back through the ShopCarView methods to redraw the screen. The presenter is created
 * and attached in initOnCreate and released in onDestroy, so view callbacks are expected only
 * between those two points. onPageLoad asks the presenter to load the cart for the stored user id,
 * and the presenter answers through showShopCarList, showGoodsNumbers, showTotalCount and
 * showSelectedCount. Taps on row controls reach adapterViewClick through ShopCarAdapter. Taps on
 * the bottom bar and the title bar reach onClick.
 */
package com.zenvirix.woyaojiu.base.shopcar;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.manager.DefaultTopViewManager;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;
import com.zenvirix.woyaojiu.base.shopcar.b.ShopCarPresenter;
import com.zenvirix.woyaojiu.base.shopcar.view.ShopCarView;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.util.UserPrefs;

import java.util.List;

public class ShopCarActivity extends HHBaseDataActivity implements ShopCarView,
        AdapterViewClickListener, View.OnClickListener {

    /**
     * Request code matched in onActivityResult; an OK result for this code makes the presenter
     * drop the checked items.
     */
    private static final int REQUEST_CODE_MODIFY_ORDER = 0;

    private ListView lv_shop_cart_list;
    private LinearLayout ll_normal;
    private TextView tv_shopcar_total;
    private LinearLayout ll_edit;
    private ImageView iv_check_all;
    private TextView tv_collect;
    private TextView tv_delete;
    private TextView tv_settle;
    /**
     * Title-bar text view taken from DefaultTopViewManager in initValues rather than from the
     * inflated layout; its label also serves as the edit-mode state that onClick reads.
     */
    private TextView tv_edit;

    private ShopCarPresenter mPresenter;
    private ShopCarAdapter adapter;


    @Override
    public boolean initOnCreate() {
        setPageTitle(R.string.shop_car);
        mPresenter = new ShopCarPresenter();
        mPresenter.attachView(this);
        return false;
    }

    @Override
    public View initView() {
        View view = View.inflate(getPageContext(), R.layout.activity_shop_cart, null);
        lv_shop_cart_list = findView(view, R.id.lv_shop_cart_list);
        ll_normal = findView(view, R.id.ll_normal);
        tv_shopcar_total = findView(view, R.id.tv_shopcar_total);
        ll_edit = findView(view, R.id.ll_edit);
        iv_check_all = findView(view, R.id.iv_check_all);
        tv_collect = findView(view, R.id.tv_collect);
        tv_delete = findView(view, R.id.tv_delete);
        tv_settle = findView(view, R.id.tv_settle);
        return view;
    }

    @Override
    public void initValues() {
        DefaultTopViewManager titleBar = (DefaultTopViewManager) getTopManager();
        titleBar.getMoreTextView().setText(R.string.edit);
        tv_edit = titleBar.getMoreTextView();
        tv_edit.setTextColor(ContextCompat.getColor(getPageContext(), R.color.oran));
        titleBar.getMoreLayout().setOnClickListener(this);
        // Seeds the footer with zero items and 0.00 and starts in normal, non-edit mode before any
        // data arrives.
        showGoodsNumbers(new String[]{"0", "0.00"});
        showTotalCount(0);
        // The check-all tag must hold an Integer because onClick casts it with (int); 1 is the
        // starting value.
        iv_check_all.setTag(1);
    }

    @Override
    public void initListeners() {
        iv_check_all.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_settle.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_MODIFY_ORDER) {
            mPresenter.deleteChecked();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_cl_rightLayout:
                // The label is the only record of the mode. Text equal to the edit string asks for
                // mode 1, the finish string asks for mode 0, and any other text does nothing.
                String edit_title = tv_edit.getText().toString().trim();
                if (getString(R.string.edit).equals(edit_title)) {
                    mPresenter.showItem(1);
                } else if (getString(R.string.finish).equals(edit_title)) {
                    mPresenter.showItem(0);
                }
                break;
            case R.id.iv_check_all:
                // The tag holds the last value passed to showSelectedCount: 1 leads to
                // checkAll(0), and any other value leads to checkAll(1).
                int check_all_state = (int) iv_check_all.getTag();
                if (check_all_state == 1) {
                    mPresenter.checkAll(0);
                } else {
                    mPresenter.checkAll(1);
                }
                break;
            case R.id.tv_collect:
                mPresenter.collectSelected();
                break;
            case R.id.tv_delete:
                mPresenter.deleteSelected();
                break;
            case R.id.tv_settle:
                mPresenter.release();
                break;
        }
    }

    @Override
    public void showShopCarList(List<ShopCarBean> list) {
        // A new adapter is built for each list, so a reload replaces the rows rather than merging
        // them; the adapter picks up this activity as its click listener.
        adapter = new ShopCarAdapter(getPageContext(), list);
        lv_shop_cart_list.setAdapter(adapter);
    }

    @Override
    public void showTotalCount(int totalType) {
        // Mode 1 switches the label to finish and shows the edit bar; mode 0 restores the edit
        // label and the normal bar; other values change nothing.
        if (totalType == 1) {
            tv_edit.setText(R.string.finish);
            ll_normal.setVisibility(View.GONE);
            ll_edit.setVisibility(View.VISIBLE);
        } else if (totalType == 0) {
            tv_edit.setText(R.string.edit);
            ll_normal.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoodsNumbers(String[] goodsNumbers) {
        // Expects at least two entries, the count at index 0 and the amount at index 1. They fill
        // the resource format and are rendered as HTML, for example {"0", "0.00"} from initValues.
        String format = String.format(getString(R.string.shop_car_totalpri), goodsNumbers[0], goodsNumbers[1]);
        tv_shopcar_total.setText(Html.fromHtml(format));
    }

    @Override
    public void showSelectedCount(int selectedCount) {
        // The value is stored first so the next check-all tap can read it; only 0 and 1 change the
        // icon.
        iv_check_all.setTag(selectedCount);
        if (selectedCount == 0) {
            iv_check_all.setImageResource(R.mipmap.chekced);
        } else if (selectedCount == 1) {
            iv_check_all.setImageResource(R.mipmap.check);
        }
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.getInstance().showToast(getPageContext(), resId);
    }

    @Override
    public void setLoadState(HHLoadState loadState) {
        changeLoadState(loadState);
    }

    @Override
    public void onPageLoad() {
        mPresenter.loadCart(UserPrefs.getUserId(getPageContext()));
    }

    @Override
    public void processHandlerMsg(Message msg) {
        // Every handler message only closes the progress dialog that showTip opens.
        ToastUtil.getInstance().dismissProgressDialog();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtil.getInstance().showToast(getPageContext(), errorMessage);
    }

    @Override
    public void showTip(int resId) {
        ToastUtil.getInstance().showProgressDialog(getPageContext(), resId);
    }

    @Override
    public void showLoading() {
        // Only redraws the rows of an existing adapter; before showShopCarList has run there is
        // nothing to redraw.
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        ToastUtil.getInstance().dismissProgressDialog();
    }

    @Override
    public void adapterViewClick(int position, View v) {
        switch (v.getId()) {
            case R.id.iv_cut_or_add_head:
                mPresenter.incrementNum(position);
                break;
            case R.id.iv_cut_or_add_foot:
                mPresenter.decrementNum(position);
                break;
            case R.id.iv_goods_check_result:
                mPresenter.toggleCheck(position);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached in initOnCreate.
        mPresenter.detachView();
    }
}
