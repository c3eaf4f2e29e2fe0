/*
 * Applies the reply to a delete request sent by ShopCarPresenter.deleteSelected. onStatus only
 * hides the loading indicator and shows the prompt. onData removes the checked rows from the
 * model, then resets the selection display and totals.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;
import com.zenvirix.woyaojiu.util.MessageUtils;

import java.util.Iterator;

class DeleteCallback implements ResponseCallback<ShopCarActivity> {

    final ShopCarPresenter presenter;

    DeleteCallback(ShopCarPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onStatus(String s) {
        String message = MessageUtils.getMessageText(s);
        if (presenter.viewRef != null && presenter.viewRef.get() != null){
            presenter.viewRef.get().hideLoading();
            presenter.viewRef.get().showErrorMessage(message);
        }
    }

    @Override
    public void onData(String s) {
        // The rows removed are the ones with IsCheckIgnore "1", the same test deleteSelected used
        // to collect ids. The removal runs even when the view has been detached.
        Iterator<ShopCarBean> iterator = presenter.model.getShopCarList().iterator();
        while (iterator.hasNext()) {
            ShopCarBean next = iterator.next();
            if ("1".equals(next.getIsCheckIgnore())) {
                iterator.remove();
            }
        }
        String message = MessageUtils.getMessageText(s);
        if (presenter.viewRef != null && presenter.viewRef.get() != null){
            presenter.viewRef.get().hideLoading();
            presenter.viewRef.get().showErrorMessage(message);
            presenter.viewRef.get().showLoading();
            // Selected count 1 is the not-all-checked state, and the totals are set to zero
            // because no checked rows remain.
            presenter.viewRef.get().showSelectedCount(1);
            presenter.viewRef.get().showGoodsNumbers(new String[]{"0","0.00"});
            // An emptied list switches the view to the no-data state.
            if (presenter.model.getShopCarList().size() == 0){
                presenter.viewRef.get().setLoadState(HHLoadState.NODATA);
            }
        }

    }
}
