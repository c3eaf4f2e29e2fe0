/*
 * Arranges comment thumbnails as a vertical stack of up to three horizontal rows with a fixed
 * three columns. layoutImages computes one square cell size from the given width and spacing,
 * clears the old children, then fills rows from the image list. Up to three images fit one row, up
 * to six fill two rows, and any more start a third row. Each thumbnail loads through ImageLoader
 * with a placeholder and gets a click listener chosen by its row layout, which is given this view,
 * the whole list and the image's index.
 */
package com.zenvirix.woyaojiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albetia.hhbaseutils.DensityUtils;
import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.zenvirix.woyaojiu.R;
import com.zenvirix.woyaojiu.image.ImageLoader;

import java.util.ArrayList;

public class CommentGalleryLayout extends LinearLayout {
    /**
     * Fixed at three with no setter. It sets both the cell-size divisor and the row boundaries at
     * indexes 3 and 6.
     */
    private int columnCount = 3;
    /**
     * Spacing in dp, converted to pixels on each layoutImages call, so a change through
     * setColumnSpacing takes effect on the next layout.
     */
    private float columnSpacing = 5;

    public CommentGalleryLayout(Context context) {
        this(context, null);
    }

    public CommentGalleryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentGalleryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void layoutImages(ArrayList<? extends HHSmallBigImageImp> images, int layoutWidth) {
        int intSpace = DensityUtils.dip2px(getContext(), columnSpacing);
        // Cell side = (width - spacing * (columns + 1)) / columns, which leaves room for a gap
        // before each cell and one at the end. For a 1080 px width and 5 dp at 3x density (15 px),
        // this gives (1080 - 60) / 3 = 340 px.
        intSpace = (layoutWidth - intSpace * (columnCount + 1)) / columnCount;
        // One params object is shared by every thumbnail, so its size and margins apply to all
        // cells alike.
        LinearLayout.LayoutParams params = new LayoutParams(intSpace, intSpace);
        // The top margin stays 5 dp regardless of columnSpacing; only the left margin follows the
        // spacing setting.
        params.topMargin = DensityUtils.dip2px(getContext(), 5);
        params.leftMargin = DensityUtils.dip2px(getContext(), columnSpacing);
        // Clearing first lets a repeated call replace the previous grid instead of appending to
        // it.
        removeAllViews();

        int imageCount = images.size();
        // Seven or more images take this branch. There is no upper cap, so every image past the
        // sixth lands in the third row, and ten images would put four cells there.
        if (imageCount > columnCount * 2) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout linearLayout1 = new LinearLayout(getContext());
            LinearLayout linearLayout2 = new LinearLayout(getContext());
            for (int i = 0; i < columnCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout.addView(imageView);
                // Listeners receive the absolute list index, so a tap on the first cell of the
                // second row passes index 3.
                imageView.setOnClickListener(new GalleryFirstOfThreeRowsClickListener(this, images, i));
            }
            linearLayout.setOrientation(HORIZONTAL);
            addView(linearLayout);
            for (int i = columnCount; i < columnCount * 2; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout1.addView(imageView);
                imageView.setOnClickListener(new GallerySecondOfThreeRowsClickListener(this, images, i));
            }
            linearLayout1.setOrientation(HORIZONTAL);
            addView(linearLayout1);
            for (int i = columnCount * 2; i < images.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout2.addView(imageView);
                imageView.setOnClickListener(new GalleryThirdOfThreeRowsClickListener(this, images, i));
            }
            linearLayout2.setOrientation(HORIZONTAL);
            addView(linearLayout2);
        } else if (imageCount > columnCount && imageCount <= columnCount * 2) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout linearLayout1 = new LinearLayout(getContext());
            for (int i = 0; i < columnCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout.addView(imageView);
                imageView.setOnClickListener(new GalleryFirstOfTwoRowsClickListener(this, images, i));
            }
            linearLayout.setOrientation(HORIZONTAL);
            addView(linearLayout);
            for (int i = columnCount; i < images.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout1.addView(imageView);
                imageView.setOnClickListener(new GallerySecondOfTwoRowsClickListener(this, images, i));
            }
            linearLayout1.setOrientation(HORIZONTAL);
            addView(linearLayout1);
        } else if (imageCount <= columnCount && imageCount > 0) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.getInstance().loadImage(getContext(), R.drawable.no_pic_small,
                        images.get(i).getThumbImage(), imageView);
                linearLayout.addView(imageView);
                imageView.setOnClickListener(new GallerySingleRowClickListener(this, images, i));
            }
            linearLayout.setOrientation(HORIZONTAL);
            addView(linearLayout);
        }
    }

    public void setColumnSpacing(float columnSpacing) {
        this.columnSpacing = columnSpacing;
    }
}
