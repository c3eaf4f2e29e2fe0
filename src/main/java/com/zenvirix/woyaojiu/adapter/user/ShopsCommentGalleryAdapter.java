/*
 * Shows the picture thumbnails attached to a comment as equal square cells, each loaded from its
 * list string with a delete button over it. If the list ends with the literal "add", that last
 * cell shows an add icon with no delete button. A delete tap is not handled here: it is passed to
 * the OnCommentListener with the cell's position. Cell size comes from the screen width on every
 * bind.
 */
package com.zenvirix.woyaojiu.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albetia.hhbaseutils.ViewUtil;
import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.WindowUtil;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.imp.OnCommentListener;

import java.util.List;

/**
 * 描 述：添加评论图片适配器
 */
public class ShopsCommentGalleryAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;
	private OnCommentListener listener;

	public ShopsCommentGalleryAdapter(Context context, List<String> list, OnCommentListener listener) {
		this.context = context;
		this.list = list;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position itself rather than the stored string, and getItemId is
		// always 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.adapter_shops_comment_galery, null);
			holder.imageView = ViewUtil.findView(convertView, R.id.iv_goods_img);
			holder.delImageView = ViewUtil.findView(convertView, R.id.iv_goods_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cell width is the screen width minus 60dp, divided by four with integer division.
		// For example, a 1080px screen at density 3 gives (1080 - 180) / 4 = 225px squares.
		int imageWidth = (WindowUtil.getScreenWidth(context) - DensityUtils.dip2px(context, 60)) / 4;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageWidth);
		holder.imageView.setLayoutParams(layoutParams);
		// The add tile is chosen only at the final position and only when its value is "add". An
		// "add" at any other position is passed to Glide like any other string.
		if (position == list.size() - 1 && "add".equals(list.get(list.size() - 1))) {
			holder.imageView.setImageResource(R.drawable.user_icon_add);
			holder.delImageView.setVisibility(View.GONE);
		} else {
			// Glide shows default_image while loading and on failure, and decodes at the cell
			// size.
			Glide.with(context).load(list.get(position)).placeholder(R.drawable.default_image).override(imageWidth, imageWidth).error(R.drawable.default_image).into(holder.imageView);
			holder.delImageView.setImageResource(R.drawable.close);
			holder.delImageView.setVisibility(View.VISIBLE);

		}
		// A new listener is attached on each bind so that a recycled cell reports its current
		// position rather than the position it had before.
		holder.delImageView.setOnClickListener(new MyClickListenr(position));
		return convertView;
	}

	/**
	 * 内部类
	 */
	private class MyClickListenr implements View.OnClickListener {
		/**
		 * Position of the cell this listener was created for, passed on to onItemDelClick.
		 */
		int posi;

		public MyClickListenr(int posi) {
			this.posi = posi;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.iv_goods_del:
					listener.onItemDelClick(posi);
					break;
			}
		}
	}

	/**
	 * 内部类
	 */
	private class ViewHolder {
		ImageView imageView, delImageView;
	}
}
