/*
 * Binds theme street entries into cells that each hold an image and a name. The name's color is
 * chosen by position, and the image is sized so that three cells fit across the screen. Each cell
 * is reused through a tagged holder.
 */
package com.zenvirix.woyaojiu.adapter.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.main.MainThemeStreetModel;

import java.util.List;

/**
 * 类描述:主题街适配器
 */

public class MainThemeStreetAdapter extends HHBaseAdapter<MainThemeStreetModel> {

    public MainThemeStreetAdapter(Context context, List<MainThemeStreetModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(),R.layout.mtsv_item,null);
            holder.imageView = ViewUtil.findView(convertView,R.id.imgv_mtsv_street);
            holder.textView = ViewUtil.findView(convertView,R.id.tv_mtsv_street_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainThemeStreetModel entity = getList().get(position);
        // Positions 0 to 5 get their own text colors, and later positions share font_black_3. The
        // color is set on every bind so that a recycled cell does not keep the color of its
        // previous position.
        switch (position) {
            case 0:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.blue));
                break;
            case 1:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                break;
            case 2:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.green));
                break;
            case 3:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.yellow));
                break;
            case 4:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.light_purple));
                break;
            case 5:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.pink3));
                break;
            default:
                holder.textView.setTextColor(ContextCompat.getColor(getContext(),R.color.font_black_3));
                break;
        }
        ImageLoader.getInstance().loadImage(getContext(), R.drawable.cmei, entity.getTheme_street_img(), holder.imageView);
        // Three images share the screen width less 30dp, and each is 6/7 as tall as it is wide. On
        // a 1080px screen with 30dp at 90px, the width is 330 and the height is 330 * 6 / 7 = 282,
        // since integer division drops the fraction.
        int imageLength = (WindowUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 30.0F)) / 3;
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(imageLength,imageLength * 6 / 7);
        holder.imageView.setLayoutParams(mParams);
        holder.textView.setText(entity.getTheme_street_name());
        return convertView;
    }

    /**
     * Caches the image and name views found at inflation.
     */
    private class ViewHolder{
        ImageView imageView;
        TextView textView;
    }
}
