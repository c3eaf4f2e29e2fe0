/*
 * A full-screen drop-down popup with a single list of second-level categories. The constructor
 * inflates the layout and wires a dismiss area. setClassList must be called to give the list its
 * adapter and item handler. Row taps reach the caller through SecondClassItemClickListener, and
 * the popup does not close on a selection.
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
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsSecondClassListModel;

import java.util.List;

public class SecondClassPopup extends PopupWindow {
    private ListView listView;

    public SecondClassPopup(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_second_class, null);
        // This dismiss area uses the same view id as the one in GoodsClassPopup, from this popup's
        // own layout.
        LinearLayout layout = ViewUtil.findView(view, R.id.ll_popup_goods_class_dismiss);
        listView = ViewUtil.findView(view, R.id.lv_popup_second_class);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // Only this last background is kept, replacing the transparent ColorDrawable set just
        // before.
        setBackgroundDrawable(new BitmapDrawable());
        layout.setOnClickListener(new SecondClassPopupDismissListener(this));
    }

    public void setClassList(Context context, List<ShopsGoodsSecondClassListModel> secondClasses, AdapterViewClickListener itemClickListener) {
        // Each call replaces the adapter and listener, so the list can be refilled with new
        // classes; "1" is passed to the shared adapter as it stands.
        ShopsUsedGoodsClassAdapter firstAdapter = new ShopsUsedGoodsClassAdapter(context, secondClasses, "1");
        listView.setAdapter(firstAdapter);

        listView.setOnItemClickListener(new SecondClassItemClickListener(this, itemClickListener));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Below API 24 the MATCH_PARENT height from the constructor is used unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Screen height minus the anchor's visible bottom: a 2000 px screen with the anchor
            // bottom at 250 gives a 1750 px popup. The new height is kept for later shows.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
