// Stand-in for the Tencent QQ open SDK's result listener (com.tencent.tauth), which no registry
// serves: a QQ call reports back through one of these three methods.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
