package com.zenvirix.woyaojiu.utils.getui;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务,由PushManager.initialize启动
 */
public class GetuiPushService extends PushService {
}
