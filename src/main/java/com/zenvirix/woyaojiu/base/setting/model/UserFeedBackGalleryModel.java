package com.zenvirix.woyaojiu.base.setting.model;

import com.zenvirix.woyaojiu.model.shops.ShopsGoodsGalleryListModel;

/**
 * 用户选择的本地图片;big_img为"add"时是添加按钮. The gallery model of the goods detail, holding
 * the local path in big_img.
 */
public class UserFeedBackGalleryModel extends ShopsGoodsGalleryListModel {
}
