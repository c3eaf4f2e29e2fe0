/*
 * Handles the reply to a collect request. onStatus and onData behave the same: when the view is
 * still attached they hide the loading indicator and show the prompt text taken from the reply.
 * The cart list is not changed.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.util.MessageUtils;

class CollectCallback implements ResponseCallback<ShopCarActivity> {

    final ShopCarPresenter presenter;

    CollectCallback(ShopCarPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onStatus(String s) {
        // Does nothing once the view is detached or collected.
        if (presenter.viewRef == null || presenter.viewRef.get() == null) {
            return;
        }
        presenter.viewRef.get().hideLoading();
        // The shown text is extracted from the raw reply string by MessageUtils, not passed in
        // directly.
        String message = MessageUtils.getMessageText(s);
        presenter.viewRef.get().showErrorMessage(message);
    }

    @Override
    public void onData(String s) {
        // Same detach guard as onStatus; a reply arriving after detachView is ignored.
        if (presenter.viewRef == null || presenter.viewRef.get() == null) {
            return;
        }
        presenter.viewRef.get().hideLoading();
        String message = MessageUtils.getMessageText(s);
        presenter.viewRef.get().showErrorMessage(message);
    }
}
