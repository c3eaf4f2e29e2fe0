/*
 * Binds module entries into cells that each hold a circular image and a name. The placeholder
 * image is chosen by the cell's position rather than by the item, and each cell is reused through
 * a tagged holder.
 */
package com.zenvirix.woyaojiu.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.adapter.HHBaseAdapter;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.model.main.MainModuleModel;

import java.util.List;

/**
 * 类描述:模块适配器
 */

public class MainModuleAdapter extends HHBaseAdapter<MainModuleModel> {

    public MainModuleAdapter(Context context, List<MainModuleModel> list) {
        super(context, list);
    }

    /**
     * The placeholder shows until the image at getModule_img loads, or if it fails to load.
     * Positions 0 to 7 each get their own drawable, mmvgi_01 to mmvgi_08, and position 8 and later
     * all share crt. Reordering the list therefore moves items to other placeholders.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(),R.layout.mmvg_item,null);
            holder.imageView = ViewUtil.findView(convertView,R.id.imgv_mmvg_module);
            holder.textView = ViewUtil.findView(convertView,R.id.tv_mmvg_module_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainModuleModel entity = getList().get(position);
        //根据位置设置默认图片
        switch (position) {
            case 0:
                ImageLoader.getInstance().loadCircleImage(getContext(), R.drawable.mmvgi_01, entity.getModule_img(), holder.imageView);
                break;
            case 1:
                ImageLoader.getInstance().loadCircleImage(getContext(), R.drawable.mmvgi_02, entity.getModule_img(), holder.imageView);
                break;
            case 2:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_03,entity.getModule_img(),holder.imageView);
                break;
            case 3:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_04,entity.getModule_img(),holder.imageView);
                break;
            case 4:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_05,entity.getModule_img(),holder.imageView);
                break;
            case 5:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_06,entity.getModule_img(),holder.imageView);
                break;
            case 6:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_07,entity.getModule_img(),holder.imageView);
                break;
            case 7:
                ImageLoader.getInstance().loadCircleImage(getContext(),R.drawable.mmvgi_08,entity.getModule_img(),holder.imageView);
                break;
            default:
                ImageLoader.getInstance().loadCircleImage(getContext(), R.drawable.crt, entity.getModule_img(), holder.imageView);
                break;
        }
        // The name is set on every bind so that a recycled cell shows the current item.
        holder.textView.setText(entity.getModule_name());
        return convertView;
    }

    /**
     * Caches the two views found at inflation so that rebinding skips the lookups.
     */
    private class ViewHolder{
        ImageView imageView;
        TextView textView;

    }
}
