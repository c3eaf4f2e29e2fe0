/*
 * Base screen with a six-digit numeric keypad popup. showPswPopup resets the entry state, inflates
 * the keypad, sizes the six dot views to the screen and shows it under the top bar. onClick turns
 * key ids into showNum or delete calls, which keep inputPsw and inputNum in step and fill or clear
 * the matching dot. When the sixth digit lands, onPasswordCompleted hands the digits and the popup
 * to the subclass; the placeholder key goes to onPlaceholderKeyClick. Subclasses that override
 * onClick must call super so the keypad ids still reach this switch.
 */
package com.zenvirix.woyaojiu.base.account.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.albetia.hhbaseutils.ui.HHBaseDataActivity;
import com.zenvirix.woyaojiu.R;

/**
 * (输入提现账户密码)
 */
public abstract class PutInPswActivity extends HHBaseDataActivity implements View.OnClickListener {

    /**
     * Created on the first showPswPopup and reused after that; only its content view is swapped.
     */
    private PopupWindow popupWindow;
    /**
     * Dot views 1 to 6, bound again to the new layout on each showPswPopup.
     */
    private ImageView iv1, iv2, iv3, iv4, iv5, iv6;
    /**
     * Digits entered so far, from 0 to 6; it always equals the length of inputPsw.
     */
    private int inputNum = 0;
    private String inputPsw = "";

    private void showNum(String s) {
        // Presses beyond six add no digit.
        if (inputNum < 6) {
            inputPsw += s;
            inputNum++;
        }
        // The count after the press picks the dot to fill: the nth digit fills dot n.
        switch (inputNum) {
            case 1:
                iv1.setImageResource(R.drawable.ic_shape_circle);
                break;
            case 2:
                iv2.setImageResource(R.drawable.ic_shape_circle);
                break;
            case 3:
                iv3.setImageResource(R.drawable.ic_shape_circle);
                break;
            case 4:
                iv4.setImageResource(R.drawable.ic_shape_circle);
                break;
            case 5:
                iv5.setImageResource(R.drawable.ic_shape_circle);
                break;
            case 6:
                iv6.setImageResource(R.drawable.ic_shape_circle);
                // 去验证

                onPasswordCompleted(inputPsw, popupWindow);
                break;
            default:
                break;
        }
    }

    private void delete() {
        // Clears the dot of the last digit before the count drops. E.g. with "123" entered, dot 3
        // is cleared, then inputPsw becomes "12" and inputNum 2. With nothing entered, no dot is
        // cleared and no state changes.
        switch (inputNum) {
            case 1:
                // Resource 0 removes the image from the view.
                iv1.setImageResource(0);
                break;
            case 2:
                iv2.setImageResource(0);
                break;
            case 3:
                iv3.setImageResource(0);
                break;
            case 4:
                iv4.setImageResource(0);
                break;
            case 5:
                iv5.setImageResource(0);
                break;
            case 6:
                iv6.setImageResource(0);
                break;
            default:
                break;
        }

        if (inputNum > 0) {
            inputPsw = inputPsw.substring(0, inputPsw.length() - 1);
            inputNum--;
        }

    }

    protected void showPswPopup() {
        // Reset so each opening starts with no digits, even if an earlier popup was closed part
        // way.
        inputPsw = "";
        inputNum = 0;
        // A fresh layout is inflated every time, so every listener and dot reference below is
        // bound again.
        View inflate = View.inflate(getPageContext(), R.layout.activity_put_in_withdraw_psw, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(inflate);

        }
        TextView tvCancel = findView(inflate, R.id.tv_cancel);
        TextView bt_number_one = findView(inflate, R.id.bt_password_number_one);//1
        TextView bt_number_two = findView(inflate, R.id.bt_password_number_two);//2
        TextView bt_number_three = findView(inflate, R.id.bt_password_number_three);//3
        TextView bt_number_four = findView(inflate, R.id.bt_password_number_four);//4
        TextView bt_number_five = findView(inflate, R.id.bt_password_number_five);//5
        TextView bt_number_six = findView(inflate, R.id.bt_password_number_six);//6
        TextView bt_number_seven = findView(inflate, R.id.bt_password_number_seven);//7
        TextView bt_number_eight = findView(inflate, R.id.bt_password_number_eight);//8
        TextView bt_number_nine = findView(inflate, R.id.bt_password_number_nine);//9
        TextView bt_number_zero = findView(inflate, R.id.bt_password_number_zero);//0

        TextView bt_number_zero_ten = findView(inflate, R.id.tv_placeholder_key);//空点

        iv1 = findView(inflate, R.id.iv_password_number_one);
        iv2 = findView(inflate, R.id.iv_password_number_two);
        iv3 = findView(inflate, R.id.iv_password_number_three);
        iv4 = findView(inflate, R.id.iv_password_number_four);
        iv5 = findView(inflate, R.id.iv_password_number_five);
        iv6 = findView(inflate, R.id.iv_password_number_six);

        int windowWidth = WindowUtil.getScreenWidth(getPageContext());
        // Dot size is the screen width minus 87 dp, divided by 6, in whole pixels. E.g. a 1080 px
        // screen with 87 dp as 261 px gives 819 / 6 = 136 px square dots.
        int ivWidth = DensityUtils.dip2px(getPageContext(), 87.0F);
        int width = (windowWidth - ivWidth) / 6;
        // One params object is shared by all six dots, so each gets the same square size.
        LinearLayout.LayoutParams la = new LinearLayout.LayoutParams(width, width);
        iv1.setLayoutParams(la);
        iv2.setLayoutParams(la);
        iv3.setLayoutParams(la);
        iv4.setLayoutParams(la);
        iv5.setLayoutParams(la);
        iv6.setLayoutParams(la);

        ImageView ivDelete = findView(inflate, R.id.iv_password_number_delete);

        // Every key reports to this activity's onClick, the placeholder key included.
        tvCancel.setOnClickListener(this);
        bt_number_one.setOnClickListener(this);
        bt_number_two.setOnClickListener(this);
        bt_number_three.setOnClickListener(this);
        bt_number_four.setOnClickListener(this);
        bt_number_five.setOnClickListener(this);
        bt_number_six.setOnClickListener(this);
        bt_number_seven.setOnClickListener(this);
        bt_number_eight.setOnClickListener(this);
        bt_number_nine.setOnClickListener(this);
        bt_number_zero.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        bt_number_zero_ten.setOnClickListener(this);

        iv1 = findView(inflate, R.id.iv_password_number_one);
        popupWindow.setContentView(inflate);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // -1 is MATCH_PARENT, so the keypad covers the full width and height.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored under the base top layout with no offset.
        popupWindow.showAsDropDown(getBaseTopLayout(), 0, 0);
        popupWindow.setAnimationStyle(R.style.bottom_in_out_style);
    }


    /**
     * 点击占位键时执行的操作
     */
    protected abstract void onPlaceholderKeyClick();

    /**
     * 回调输入完后数值
     */
    protected abstract void onPasswordCompleted(String password, PopupWindow popupWindow);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only dismisses; the digits stay until the next showPswPopup resets them.
            case R.id.tv_cancel:// 取消
                popupWindow.dismiss();
                break;
            // 设置数据

            case R.id.bt_password_number_one:
                showNum("1");
                break;
            case R.id.bt_password_number_two:
                showNum("2");
                break;
            case R.id.bt_password_number_three:
                showNum("3");
                break;
            case R.id.bt_password_number_four:
                showNum("4");
                break;
            case R.id.bt_password_number_five:
                showNum("5");
                break;
            case R.id.bt_password_number_six:
                showNum("6");
                break;
            case R.id.bt_password_number_seven:
                showNum("7");
                break;
            case R.id.bt_password_number_eight:
                showNum("8");
                break;
            case R.id.bt_password_number_nine:
                showNum("9");
                break;
            case R.id.bt_password_number_zero:
                showNum("0");
                break;

            case R.id.iv_password_number_delete: // 删除
                delete();
                break;

            // Subclasses decide what the placeholder key does.
            case R.id.tv_placeholder_key:
                onPlaceholderKeyClick();
                break;

            default:
                break;
        }

    }


}
