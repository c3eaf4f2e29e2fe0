/*
 * A full-screen drop-down popup that shows two side-by-side category lists, a first level and a
 * second level. The constructor inflates the layout, keeps both ListViews and wires a dismiss
 * area. The caller must then call showClassLists to fill both lists with adapters and item
 * handlers; until then the lists are empty. Row taps go through the item-click listener classes to
 * the caller's callbacks, and the popup itself never reacts to a selection.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albetia.hhbaseutils.ViewUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsUsedGoodsClassAdapter;
import com.zenvirix.woyaojiu.imp.AdapterViewClickListener;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;

import java.util.List;

public class GoodsClassPopup extends PopupWindow {
    private ListView firstList;
    private ListView secondList;

    public GoodsClassPopup(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_goods_class, null);
        LinearLayout layout = ViewUtil.findView(view, R.id.ll_popup_goods_class_dismiss);
        firstList = ViewUtil.findView(view, R.id.lv_popup_goods_class_first);
        secondList = ViewUtil.findView(view, R.id.lv_popup_goods_class_second);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // Only the last background set stays in effect, so the window ends with an empty
        // BitmapDrawable as its background.
        setBackgroundDrawable(new BitmapDrawable());
        // Tapping the area outside the two lists closes the popup through
        // GoodsClassPopupDismissListener.
        layout.setOnClickListener(new GoodsClassPopupDismissListener(this));
    }

    /**
     * Each call builds fresh adapters and listeners, replacing any set by an earlier call, so the
     * popup can be refilled with new data without being rebuilt.
     */
    public void showClassLists(Context context, List<ShopsGoodsClassListModel> firstLists, List<ShopsGoodsSecondClassListModel> secondLists, AdapterViewClickListener firstItemClickListener, AdapterViewClickListener secondItemClickListener) {
        // The third adapter argument is "1" here and "2" for the second list, letting the shared
        // adapter class tell the two levels apart.
        ShopsUsedGoodsClassAdapter firstAdapter = new ShopsUsedGoodsClassAdapter(context, firstLists, "1");
        firstList.setAdapter(firstAdapter);

        ShopsUsedGoodsClassAdapter secondAdapter = new ShopsUsedGoodsClassAdapter(context, secondLists, "2");
        secondList.setAdapter(secondAdapter);

        // Either callback may be null, in which case taps on that list do nothing.
        firstList.setOnItemClickListener(new GoodsClassItemClickListener(this, firstItemClickListener));
        secondList.setOnItemClickListener(new GoodsSecondClassItemClickListener(this, secondItemClickListener));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Below API 24 the MATCH_PARENT height set in the constructor is used as is.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // From API 24 the height is cut to the screen space below the anchor: a 1920 px screen
            // with the anchor's visible bottom at 300 gives 1620. setHeight persists, so later
            // shows keep the last value.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
