package com.zenvirix.woyaojiu.base.shopcar.b;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.util.MessageUtils;

/**
 * Both outcomes only hide the loading tip and show the server message.
 */
class CollectCallback implements ResponseCallback<ShopCarActivity> {

    final ShopCarPresenter presenter;

    CollectCallback(ShopCarPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onStatus(String s) {
        // Assumes the view is still attached, because viewRef is read here without a null check.
        presenter.viewRef.get().hideLoading();
        String message = MessageUtils.getMessageText(s);
        presenter.viewRef.get().showErrorMessage(message);
    }

    @Override
    public void onData(String s) {
        presenter.viewRef.get().hideLoading();
        String message = MessageUtils.getMessageText(s);
        presenter.viewRef.get().showErrorMessage(message);
    }
}
