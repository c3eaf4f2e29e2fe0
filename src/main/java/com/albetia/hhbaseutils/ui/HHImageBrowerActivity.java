/*
 * Shows a swipeable, black-backed, full-screen gallery of the images passed in the intent.
 * initView creates the ViewPager, and initValues must follow it, since it reads the extras and
 * attaches to that pager an adapter that builds each page's ImageView only when the pager asks for
 * it. Page selections are forwarded to onPageChanged, and the floating buttons from
 * createFabActions are stacked at the bottom right of the base container, over the pager.
 */
package com.albetia.hhbaseutils.ui;

import android.graphics.Color;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.albetia.hhbaseutils.imp.HHSmallBigImageImp;
import com.albetia.hhbaseutils.model.HHFabActionModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image browser: a ViewPager over the images of the intent extra "flag_image_list"
 * (HHSmallBigImageImp items; the big image is shown, else the default one), starting at
 * "flag_image_position", with "flag_default_image_id" while loading or on error.
 */
public abstract class HHImageBrowerActivity extends HHBaseActivity {
    private ViewPager viewPager;
    /**
     * Starts empty, so the adapter reports 0 pages when the list extra is missing or is not a
     * List.
     */
    private List<HHSmallBigImageImp> imageList = new ArrayList<>();

    /** Floating actions shown over the images; null for none. */
    protected List<HHFabActionModel> createFabActions() {
        return null;
    }

    /** Called when another image is selected. */
    public void onPageChanged(int position) {
    }

    @Override
    public View initView() {
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        return viewPager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initValues() {
        // Only the outer type is checked here; the elements are cast to HHSmallBigImageImp one by
        // one when their pages are built.
        Object list = getIntent().getSerializableExtra("flag_image_list");
        if (list instanceof List) {
            imageList = (List<HHSmallBigImageImp>) list;
        }
        // Falls back to 0 when the extra is absent; the same resource serves as both placeholder
        // and error image.
        final int defaultImage = getIntent().getIntExtra("flag_default_image_id", 0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its ImageView itself, because instantiateItem returns the
                // view as the page object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(HHImageBrowerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                HHSmallBigImageImp image = imageList.get(position);
                // A null or empty big image falls back to the default image address.
                String url = TextUtils.isEmpty(image.getBigImage()) ? image.getDefaultImage() : image.getBigImage();
                Glide.with(HHImageBrowerActivity.this).load(url).placeholder(defaultImage).error(defaultImage).into(imageView);
                // The view has to be attached to the container here; the pager shows only views
                // that instantiateItem adds, and destroyItem removes them again.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        // Runs after setAdapter, so the pager already knows the page count; ViewPager clamps a
        // position beyond the list to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("flag_image_position", 0));
        addFabActions(createFabActions());
    }

    private void addFabActions(List<HHFabActionModel> actions) {
        if (actions == null) {
            return;
        }
        // 48dp converted to pixels, for example 96 px at density 2.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < actions.size(); i++) {
            ImageView button = new ImageView(this);
            button.setImageResource(actions.get(i).iconRes);
            button.setOnClickListener(actions.get(i).listener);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
            // Each button sits a third of a size from the right and bottom edges, and button i is
            // raised a further i times 4/3 of a size, leaving a third of a size between buttons;
            // with size 96, button 0 gets bottom margin 32 and button 1 gets 160.
            params.setMargins(0, 0, size / 3, size / 3 + i * size * 4 / 3);
            getBaseContainerLayout().addView(button, params);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The browsed images. */
    public List<HHSmallBigImageImp> getImageList() {
        return imageList;
    }

    @Override
    public void processHandlerMsg(Message msg) {
    }
}
