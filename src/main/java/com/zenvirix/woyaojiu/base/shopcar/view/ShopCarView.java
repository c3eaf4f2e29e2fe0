/*
 * Lists what the cart screen must be able to show: toasts and tips by string resource id, raw
 * error text, the cart list, the load state, total and selected counts, goods numbers, and a
 * loading indicator.
 */
package com.zenvirix.woyaojiu.base.shopcar.view;

import android.support.annotation.StringRes;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;

import java.util.List;

public interface ShopCarView {
    void showToast(@StringRes int resStringId);

    void showErrorMessage(String errorMessage);

    void showShopCarList(List<ShopCarBean> list);

    void setLoadState(HHLoadState loadState);

    void showTotalCount(int totalCount);

    void showSelectedCount(int selectedCount);

    void showTip(@StringRes int resStringId);

    void showGoodsNumbers(String[] goodsNumbers);

    void showLoading();

    void hideLoading();
}
