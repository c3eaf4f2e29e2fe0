/*
 * A full-screen popup that lists a goods item's detailed parameters. The constructor wires three
 * click handlers: the root view and the close text dismiss the popup, while the content layout
 * gets an empty handler so taps on it do not reach the root. setParas copies the given parameters
 * into the popup's own list, which the adapter shows. The adapter is created on the first setParas
 * call, so the list stays empty until then.
 */
package com.zenvirix.woyaojiu.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.shops.ShopsGoodsParaAdapter;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsParaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细参数显示的弹窗
 */

public class ShopsGoodsParaPopup extends PopupWindow {
    /**
     * The popup's own list, handed once to the adapter; setParas changes its contents but never
     * replaces it, so the adapter always sees the current data.
     */
    private List<ShopsGoodsParaModel> paras = new ArrayList<>();
    private ListView listView;
    private ShopsGoodsParaAdapter adapter;

    public ShopsGoodsParaPopup(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_shops_goods_para, null);
        LinearLayout layout = ViewUtil.findView(view, R.id.ll_popup_shops_goods_para);
        listView = ViewUtil.findView(view, R.id.lv_popup_shops_goods_para);
        TextView textView = ViewUtil.findView(view, R.id.tv_popup_shops_goods_para_close);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_popup_dir);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setBackgroundDrawable(new BitmapDrawable());
        // The empty handler makes the content layout clickable, so taps on it are consumed there
        // instead of closing the popup.
        layout.setOnClickListener(new ParaPopupNoOpListener(this));
        // Taps that land on the root view outside the content close the popup.
        view.setOnClickListener(new ParaPopupDismissListener(this));
        textView.setOnClickListener(new ParaPopupCloseListener(this));
    }

    /**
     * paras must not be null; an empty list clears the shown parameters, and the context is used
     * only on the first call, when the adapter is built.
     */
    public void setParas(Context context, List<ShopsGoodsParaModel> paras) {
        this.paras.clear();
        this.paras.addAll(paras);
        // The first call creates the adapter over the internal list; later calls only ask it to
        // redraw, since that list was updated in place.
        if (null == adapter) {
            adapter = new ShopsGoodsParaAdapter(context, this.paras);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
