/*
 * Applies the cart-load reply. onStatus maps the status code to a load state, and onData parses
 * the goods rows into the model and shows them. Both do nothing when the view is gone.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.ModelParser;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;

import java.util.List;

class LoadCartCallback implements ResponseCallback<ShopCarActivity> {

    final ShopCarPresenter presenter;

    LoadCartCallback(ShopCarPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onStatus(String s) {
        if ( presenter.viewRef == null || presenter.viewRef.get() == null){
            return;
        }
        int code = JsonParser.getCode(s);
        // Codes -1 and 10001 mean FAILED and 100 means SUCCESS; any other code, for example 200,
        // gives NODATA.
        if (code != -1 && code != 10001){
            if (code == 100){
                presenter.viewRef.get().setLoadState(HHLoadState.SUCCESS);
            }else {

                presenter.viewRef.get().setLoadState(HHLoadState.NODATA);
            }
        }else {
            presenter.viewRef.get().setLoadState(HHLoadState.FAILED);
        }

    }

    @Override
    public void onData(String s) {
        if ( presenter.viewRef != null && presenter.viewRef.get() != null ){
            // The rows are the result's goods_list, as the cart tab reads them.
            List<ShopCarBean> list = ModelParser.parseList("code", "goods_list", ShopCarBean.class, JsonParser.getStringOrEmpty(s, "result"), false);
            // Parsed rows are appended to the existing model list, not swapped in for it.
            presenter.model.getShopCarList().addAll(list);
            presenter.viewRef.get().setLoadState(HHLoadState.SUCCESS);

            presenter.viewRef.get().showShopCarList(presenter.model.getShopCarList());
        }
    }
}
