/*
 * Applies the reply to a quantity edit. The row position and the new buy number are captured when
 * the request is made. onStatus only shows the prompt.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.util.MessageUtils;

class EditNumCallback implements ResponseCallback<ShopCarActivity> {

    final ShopCarPresenter presenter;
    final int position;
    final String buyNum;
    EditNumCallback(ShopCarPresenter presenter,
                    int position, String buyNum){
        this.presenter = presenter;
        this.position = position;
        this.buyNum = buyNum;
    }
    @Override
    public void onStatus(String s) {
        if (presenter.viewRef != null && presenter.viewRef.get() != null){
            presenter.viewRef.get().hideLoading();
            String message = MessageUtils.getMessageText(s);
            presenter.viewRef.get().showErrorMessage(message);
        }

    }

    @Override
    public void onData(String s) {
        //修改商品购买数量
        if (presenter.viewRef != null && presenter.viewRef.get() != null ){
            String message = MessageUtils.getMessageText(s);
            // The row's buy_num changes only here, after a successful reply with the view
            // attached; a failed or late reply leaves the model as it was.
            presenter.model.getShopCarList().get(position).setBuy_num(buyNum);
            presenter.viewRef.get().hideLoading();
            presenter.viewRef.get().showErrorMessage(message);
            presenter.viewRef.get().showLoading();
            // Totals are recomputed after the update, so they include the new quantity. Example: a
            // single checked row priced 2.50 going from 2 to 3 gives "3" and 7.50.
            presenter.viewRef.get().showGoodsNumbers(presenter.calcTotal());
        }

    }
}
