/*
 * Shows one ordered product with a rating bar, a text box and an image grid for writing its
 * review. The constructor finds the views and fills them from the goods info and any existing
 * comment. Only then does it attach the listeners, so the prefilled text and rating are set before
 * any watcher or change listener is in place. The image grid uses a string list whose last entry
 * may be the marker "add", and a tap on that cell is forwarded to the OnCommentListener.
 */
package com.zenvirix.woyaojiu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.hhbaseutils.DensityUtils;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.adapter.user.ShopsCommentGalleryAdapter;
import com.zenvirix.woyaojiu.image.ImageLoader;
import com.zenvirix.woyaojiu.util.NumberUtils;
import com.zenvirix.woyaojiu.imp.OnCommentListener;
import com.zenvirix.woyaojiu.model.user.order.ShopsGoodsCommentModel;
import com.zenvirix.woyaojiu.model.user.order.ShopsOrderGoodsInfoModel;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class GoodsCommentLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    private ImageView goodsImage;
    private EditText contentEdit;
    private GridView imageGrid;
    private RatingBar ratingBar;
    TextView hintView;
    private Context context;
    private ShopsOrderGoodsInfoModel orderGoodsInfo;
    private ShopsGoodsCommentModel commentModel;
    private TextView nameView;
    private ArrayList<String> imageList;
    OnCommentListener commentListener;
    private ShopsCommentGalleryAdapter galleryAdapter;

    /**
     * initViews must run before bindData and setListeners, since both use the view fields it
     * assigns.
     */
    public GoodsCommentLayout(Context context, int type, ShopsOrderGoodsInfoModel orderGoodsInfo,
                              ShopsGoodsCommentModel commentModel, OnCommentListener listener) {
        super(context);
        this.context = context;
        this.orderGoodsInfo = orderGoodsInfo;
        this.commentModel = commentModel;
        commentListener = listener;
        initViews();
        bindData();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_shops_order_goods_comment, this);
        goodsImage = findViewById(R.id.iv_osogc_image);
        contentEdit = findViewById(R.id.et_isogc_content_detail);
        imageGrid = findViewById(R.id.gv_isogc_image);
        ratingBar = findViewById(R.id.rb_isogc_score);
        hintView = findViewById(R.id.tv_isogc_score_hint);
        nameView = findViewById(R.id.tv_osogc_name);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.gv_isogc_image) {
            // Only a tap on the last cell whose value is "add" reaches the listener. With
            // ["a.jpg", "add"], position 1 forwards and position 0 is ignored.
            if (position == imageList.size() - 1) {
                String url = imageList.get(imageList.size() - 1);
                if ("add".equals(url)) {
                    if (commentListener != null) {
                        commentListener.onGridItemClick(position, parent);
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        imageGrid.setOnItemClickListener(this);
        ratingBar.setOnRatingBarChangeListener(new GoodsCommentRatingChangeListener(this));
        ratingBar.setOnTouchListener(new GoodsCommentRatingTouchListener(this));
        contentEdit.addTextChangedListener(new GoodsCommentTextWatcher(this));
    }

    private void bindData() {
        // These defaults apply if decoding the grade image fails: 20 px high and width -2, which
        // is LayoutParams.WRAP_CONTENT.
        int resultHeight = 20;
        int resultWidth = -2;
        try {
            // The bar's height is set to the pixel height of the decoded grade_02 bitmap.
            resultHeight = BitmapFactory.decodeResource(getResources(), R.drawable.grade_02).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the rating bar's parent in item_shops_order_goods_comment to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        params.width = resultWidth;
        params.height = resultHeight;
        ratingBar.setLayoutParams(params);
        int imageWidth = DensityUtils.dip2px(getContext(), 40);
        ImageLoader.getInstance().loadImageResized(context, R.drawable.no_pic_small, orderGoodsInfo.getGoods_photo(),
                goodsImage, imageWidth, imageWidth);
        nameView.setText(orderGoodsInfo.getGoods_name());
        if (commentModel == null) {
            // A new review starts with just the "add" marker, so the grid shows one cell, and a
            // tap on it is forwarded to the listener.
            imageList = new ArrayList<>();
            imageList.add("add");
        } else {
            imageList = commentModel.getImg_list();
            contentEdit.setText(commentModel.getContent());
            // A score that NumberUtils cannot parse falls back to the 5 passed here.
            float score = NumberUtils.parseFloatOrDefault(commentModel.getScore(), 5f);
            ratingBar.setRating(score);
        }
        // The adapter and onItemClick use the same imageList reference, so the last-entry check
        // sees the list the grid shows.
        galleryAdapter = new ShopsCommentGalleryAdapter(context, imageList, commentListener);
        imageGrid.setAdapter(galleryAdapter);
        hintView.setText(getContext().getString(R.string.content_goods));
    }
}
