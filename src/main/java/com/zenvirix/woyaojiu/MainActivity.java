/*
 * Hosts the app's main screen: a bottom bar of five tabs whose fragments the base activity
 * requests from createFragment, plus a floating button drawn over the middle of the bar. The
 * fragment for the middle tab depends on the stored user type and shop id. Tabs 2 and 3 need a
 * logged-in user, so canSelectTab sends a logged-out user to the login screen instead. Pressing
 * back twice within three seconds closes the activity.
 */
package com.zenvirix.woyaojiu;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.ToastUtil;
import com.albetia.hhbaseutils.ui.HHBaseMainActivity;
import com.zenvirix.woyaojiu.base.shopcar.ShopsShoppingCartFragment;
import com.zenvirix.woyaojiu.util.UserPrefs;
import com.zenvirix.woyaojiu.fragment.MainClassFragment;
import com.zenvirix.woyaojiu.fragment.MainFragment;
import com.zenvirix.woyaojiu.fragment.centershop.MainOpenShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.MainUserShopFragment;
import com.zenvirix.woyaojiu.fragment.centershop.VipMainShopFragment;
import com.zenvirix.woyaojiu.fragment.user.UserCenterFragmentBg;
import com.zenvirix.woyaojiu.ui.user.login.UserLoginActivity;
import com.zenvirix.woyaojiu.utils.version.VersionUtils;

public class MainActivity extends HHBaseMainActivity {

    /**
     * Time in milliseconds of the back press that last showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;
    @Override
    public void initValues() {
        super.initValues();
        // Empties the base class's top layout, leaving this screen without its views.
        getBaseTopLayout().removeAllViews();
        //底部导航条中间部分放置按钮
        RelativeLayout relativeLayout = getContainerLayout();
        // The floating button is pinned to the bottom centre of the container and lifted 25dp, so
        // it sits over the middle tab slot; clicks go to MainActivityClickListener, which opens
        // login or selects tab 2.
        ImageView imageView = new ImageView(getPageContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(getPageContext(), 25));
        imageView.setLayoutParams(layoutParams);
        relativeLayout.addView(imageView);
        imageView.setImageResource(2131231158);
        imageView.setOnClickListener(new MainActivityClickListener(this));

        // Starts the version check once the layout has been built.
        VersionUtils.getInstence().updateNewVersion(getPageContext(), this, false);
    }
    @Override
    protected Fragment createFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new MainFragment();
                break;

            case 1:
                fragment = new MainClassFragment();
                break;

            case 2:
                // Maps user type "1" to "4" onto 0 to 3; any other string leaves -1, which reaches
                // the default branch below.
                String userType = UserPrefs.getUserType(getPageContext());
                int typeIndex = -1;
                switch (userType) {
                    case "1" :
                        typeIndex = 0;
                        break;
                    case "2" :
                        typeIndex = 1;
                        break;
                    case "3" :
                        typeIndex = 2;
                        break;
                    case "4" :
                        typeIndex = 3;
                        break;
                }

                switch (typeIndex) {
                        case 0:
                        case 1:
                                // Types "1" and "2" get the shop fragment unless shop_id is
                                // exactly "0"; "0".equals never matches null, so a missing id also
                                // counts as having a shop. Example: type "2" with shop_id "57"
                                // gives VipMainShopFragment.
                                if(!"0".equals(UserPrefs.getPref(getPageContext(), "shop_id"))) {//有店铺
                                    fragment = new VipMainShopFragment();

                                } else {//没有店铺   引导页
                                    fragment = new MainOpenShopFragment();

                                }
                            break;
                        case 2:
                            // Type "3" gets the user shop page; type "4" and every unmapped type
                            // get the open-shop guide.
                            fragment = new MainUserShopFragment();
                            break;
                        case 3:
                            fragment = new MainOpenShopFragment();
                            break;
                        default:
                            fragment = new MainOpenShopFragment();
                        }

                break;
            case 3:
                fragment = new ShopsShoppingCartFragment();
                break;
            case 4:
                fragment = new UserCenterFragmentBg();
                break;
            default:
                fragment = new MainFragment();
                break;
        }
        return fragment;
    }

    @Override
    protected int[] getTabIcons() {
        // The middle entry is 0 rather than an icon resource; that slot is the one the floating
        // button from initValues covers.
        int[] iconIntArray = new int[]{2131231226, 2131231227,
                0, 2131231229, 2131231230};
        return iconIntArray;
    }

    @Override
    protected String[] getTabTitles() {
        String[] stringArray = getResources().getStringArray(2130903044);
        return stringArray;
    }

    @Override
    protected RadioButton createTabButton() {
        // Removes the radio circle so only text and background show, adds 8dp above and below, and
        // takes the text colour from a state list so the look can follow the button's state.
        RadioButton button = new RadioButton(this);
        button.setButtonDrawable(null);
        button.setBackgroundColor(ContextCompat.getColor(getPageContext(), 2131099852));
        int padding5 = DensityUtils.dip2px(this, 8);
        button.setPadding(0, padding5, 0, padding5);
        ColorStateList stateList = ContextCompat.getColorStateList(getPageContext(), 2131099830);
        button.setTextColor(stateList);
        button.setTextSize(12);
        return button;
    }

    @Override
    protected boolean canSelectTab(int index) {
        // Tab 2 (shop) and tab 3 (cart) are refused while logged out; the login screen opens and
        // returning false blocks the switch.
        if(((3 == index || 2 == index) && !UserPrefs.isLogin(getPageContext()))) {
            Intent intent = new Intent(getPageContext(), UserLoginActivity.class);
            startActivity(intent);
            return false;
        }
        return super.canSelectTab(index);
    }

    @Override
    protected Drawable getTabBackground() {
        Drawable drawable = getResources().getDrawable(2131231165);
        return drawable;
    }

    /**
     * This activity handles no handler messages.
     */
    @Override
    public void processHandlerMsg(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of a back press is consumed, so holding the key does not
        // count as a second press; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                handleBackPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // Example: last press at 0, press at 10000 gives a gap over 3000, so the toast shows and
        // 10000 is stored; a press at 12000 (gap 2000) finishes; a gap of exactly 3000 also
        // finishes.
        long time = System.currentTimeMillis();
        if (time - lastBackPressTime > 3000) {//第一次按
            ToastUtil.getInstance().showToast(getPageContext(), 2131755174);
            lastBackPressTime = time;
        } else {//再次按
            finish();
        }
    }
}
