/*
 * Empty generic base class whose type parameter must extend HHActivity.
 */
package com.zenvirix.woyaojiu.base.shopcar.a;

import com.albetia.hhbaseutils.ui.HHActivity;

public abstract class BaseActivityPresenter<T extends HHActivity>{

}
