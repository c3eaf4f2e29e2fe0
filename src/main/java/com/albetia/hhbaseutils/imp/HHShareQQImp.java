/*
 * An IUiListener for share results that also supplies the activity starting the share.
 */
package com.albetia.hhbaseutils.imp;

import android.app.Activity;

import com.tencent.tauth.IUiListener;

/**
 * QQ分享回调，同时提供发起分享的Activity
 */
public interface HHShareQQImp extends IUiListener {
    Activity getActivity();
}
