/*
 * Routes taps on the home module grid by the tapped module's module_id string, read from
 * fragment.pageModel at the same position. Ids "3", "4" and "5" need a login: without one, the
 * login screen opens with request code 10, and MainFragment.onActivityResult reloads the page when
 * that returns RESULT_OK. Id "2" opens a help web page, ids "6" to "9" open the goods list
 * filtered by module, and any other id does nothing.
 */
package com.zenvirix.woyaojiu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.albetia.hhbaseutils.LogUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.ui.WebViewHelperActivity;
import com.zenvirix.woyaojiu.ui.main.OpenVipUrlActivity;
import com.zenvirix.woyaojiu.ui.merchant.IsApplyMerchantActivity;
import com.zenvirix.woyaojiu.ui.shops.ShopsGoodsListActivity;
import com.zenvirix.woyaojiu.ui.user.SignInListActivity;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;

/**
 * 功能入口
 */
class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    ModuleItemClickListener(MainFragment mainfragment) {
        fragment = mainfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the id being routed before the switch.
        LogUtil.log("wrh", "id==" + fragment.pageModel.getModule_list().get(position).getModule_id());
        Intent intent;
        // module_id must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (fragment.pageModel.getModule_list().get(position).getModule_id()) {
            // The logged-in branch opens the VIP page. Without a login, the user gets the login
            // screen instead.
            case "3":
                if(!UserPrefs.isLogin(fragment.getPageContext())){
                    // Request code 10 is the one MainFragment.onActivityResult listens for to
                    // reload data after login.
                    fragment.startActivityForResult(new Intent(fragment.getPageContext(), UserLoginActivity.class), 10);
                    break;
                }else{
                    intent = new Intent(fragment.getPageContext(), OpenVipUrlActivity.class);
                    fragment.startActivity(intent);
                    break;
                }
            // Merchant application, also gated on login.
            case "4":
                if(!UserPrefs.isLogin(fragment.getPageContext())){
                    fragment.startActivityForResult(new Intent(fragment.getPageContext(), UserLoginActivity.class), 10);
                    break;
                }else{
                    intent = new Intent(fragment.getPageContext(), IsApplyMerchantActivity.class);
                    fragment.startActivity(intent);
                    break;
                }
            // Sign-in list, also gated on login.
            case "5":
                if(!UserPrefs.isLogin(fragment.getPageContext())){
                    fragment.startActivityForResult(new Intent(fragment.getPageContext(), UserLoginActivity.class), 10);
                    break;
                }else{
                    intent = new Intent(fragment.getPageContext(), SignInListActivity.class);
	                fragment.startActivity(intent);// 签到
                    break;
                }
            // Needs no login. The title comes from a string resource, and helper_id "1" selects
            // the page.
            case "2":
                intent = new Intent(fragment.getPageContext(), WebViewHelperActivity.class);
                intent.putExtra("title", fragment.getString(R.string.shops_partner_name));
                intent.putExtra("helper_id", "1");
                fragment.startActivity(intent);
                break;
            // Ids "6", "7" and "8" send the same extras: the tapped module id, that module's class
            // id and "from" "1", with category and theme street set to "0".
            case "6":
                intent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
                intent.putExtra("class_id", "0");
                intent.putExtra("module_id", fragment.pageModel.getModule_list().get(position).getModule_id());
                intent.putExtra("theme_street_id", "0");
                intent.putExtra("from", "1");
                intent.putExtra("module_class_id", fragment.pageModel.getModule_list().get(position).getClass_id());
                fragment.startActivity(intent);
                break;
            case "7":
                intent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
                intent.putExtra("class_id", "0");
                intent.putExtra("module_id", fragment.pageModel.getModule_list().get(position).getModule_id());
                intent.putExtra("theme_street_id", "0");
                intent.putExtra("from", "1");
                intent.putExtra("module_class_id", fragment.pageModel.getModule_list().get(position).getClass_id());
                fragment.startActivity(intent);
                break;
            case "8":
                intent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
                intent.putExtra("class_id", "0");
                intent.putExtra("module_id", fragment.pageModel.getModule_list().get(position).getModule_id());
                intent.putExtra("theme_street_id", "0");
                intent.putExtra("from", "1");
                intent.putExtra("module_class_id", fragment.pageModel.getModule_list().get(position).getClass_id());
                fragment.startActivity(intent);
                break;

            // Unlike "6" to "8", this sends no "from" or "module_class_id" extras.
            case "9":
                intent = new Intent(fragment.getPageContext(), ShopsGoodsListActivity.class);
                intent.putExtra("class_id", "0");
                intent.putExtra("module_id", fragment.pageModel.getModule_list().get(position).getModule_id());
                intent.putExtra("theme_street_id", "0");
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
