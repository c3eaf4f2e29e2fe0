/*
 * A drop-down popup with a grid of fixed price ranges, one of which is selected at a time. The
 * ranges come from a string array resource, and their ids are their indexes as strings. Item taps
 * change the selection through PriceFilterItemClickListener, which works on the package-visible
 * models and adapter. selectItem must be called before the title text works as a confirm button,
 * since that is where its listener is attached; confirming passes the chosen id to the callback
 * given there.
 */
package com.zenvirix.woyaojiu.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsPriceFilterAdapter;
import com.zenvirix.woyaojiu.imp.BaseCallBack;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsPriceFilterModel;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterPopup extends PopupWindow {
    /**
     * Package-visible so the item and confirm listeners can read the models and refresh the grid.
     */
    ShopsGoodsPriceFilterAdapter adapter;
    List<ShopsGoodsPriceFilterModel> models;
    private TextView title;

    public PriceFilterPopup(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_price_filter, null);
        GridView gridView = ViewUtil.findView(view, R.id.gv_popup_price_filter);
        title = ViewUtil.findView(view, R.id.tv_popup_price_filter_reset_or_confirm);

        // Array index becomes the model id, so ids run "0","1","2" and match list positions.
        String[] prices = context.getResources().getStringArray(R.array.popup_shops_goods_array);
        models = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            ShopsGoodsPriceFilterModel model = new ShopsGoodsPriceFilterModel();
            model.setId(i + "");
            model.setName(prices[i]);
            // The first range starts selected, so the popup opens with a default choice even
            // before selectItem is called.
            if (i == 0) {
                model.setIs_choose("1");
            }
            models.add(model);
        }
        adapter = new ShopsGoodsPriceFilterAdapter(context, models);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PriceFilterItemClickListener(this));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationFade);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setBackgroundDrawable(new BitmapDrawable());
        // Taps on the root view outside the grid close the popup.
        view.setOnClickListener(new PriceFilterDismissListener(this));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // From API 24 the height is limited to the screen area below the anchor: a 1920 px
            // screen with the anchor bottom at 400 gives 1520. Below 24 the MATCH_PARENT height
            // from the constructor is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * id must not be null, since equals is called on it; an id that matches no model leaves every
     * model at "0".
     */
    public void selectItem(String id, BaseCallBack callBack) {
        for (ShopsGoodsPriceFilterModel model : models) {
            if (id.equals(model.getId())) {
                model.setIs_choose("1");
            } else {
                model.setIs_choose("0");
            }
        }
        adapter.notifyDataSetChanged();
        // Each call swaps in a new confirm listener, so only the most recent callback receives the
        // chosen id.
        title.setOnClickListener(new PriceFilterConfirmListener(this, callBack));
    }
}
