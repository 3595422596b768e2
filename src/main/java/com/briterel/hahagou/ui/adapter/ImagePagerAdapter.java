/*
 * Feeds banner images to a carousel by mapping each position onto the image URL list by modulo.
 * The infinite-loop flag makes the count effectively unbounded, so swiping never reaches an end.
 * getView builds a fresh ImageView on each call and hands the URL to ImageLoaderUtil.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 首页轮播图adapter（ViewFlow），无限循环时 getCount 为 Integer.MAX_VALUE，真实位置取余
 */
public class ImagePagerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> imageUrls;
    /**
     * Defaults to false, so the count equals the number of images until setInfiniteLoop(true) is
     * called; that setter returns this for chaining.
     */
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> linkUrls, ArrayList<String> titles) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // 没有图片时不循环
        if (imageUrls.size() == 0) {
            // With no images the count is 0 even in loop mode; getPosition would divide by zero,
            // so no position is valid then.
            return 0;
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : imageUrls.size();
    }

    private int getPosition(int position) {
        // With 3 images, position 7 maps to image 1.
        return position % imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoaderUtil.displayImage(context, imageUrls.get(getPosition(position)), imageView);
        return imageView;
    }
}
