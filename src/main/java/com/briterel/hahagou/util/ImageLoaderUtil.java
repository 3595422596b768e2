/*
 * Wraps Universal Image Loader behind static display calls for network, file, asset and drawable
 * sources. The loader and the display options are each built once, lazily, under a lock on the
 * class; only displayImage applies those options (stub, empty-uri and failure images, memory and
 * disc caching), while the other three methods use the loader's defaults and just add the scheme
 * prefix the library expects.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.widget.ImageView;

import com.briterel.hahagou.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderUtil {

    private static DisplayImageOptions options;
    private static ImageLoader imageLoader;

    private static DisplayImageOptions getDisplayImageOptions() {
        // The outer check skips the lock once options exist; the inner one, inside the lock, stops
        // two threads from both building them.
        if (options == null) {
            synchronized (ImageLoaderUtil.class) {
                if (options == null) {
                    options = new DisplayImageOptions.Builder()
                            .showStubImage(R.mipmap.loadding)
                            .showImageForEmptyUri(R.mipmap.jiazhai_shibai_icon)
                            .showImageOnFail(R.mipmap.jiazhai_shibai_icon)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .build();

                }
            }
        }
        return options;
    }

    private static ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            synchronized (ImageLoaderUtil.class) {
                if (imageLoader == null) {
                    imageLoader = ImageLoader.getInstance();
                    // init runs with the Context of the first display call only; later calls reuse
                    // the configured singleton whatever context they pass.
                    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                }
            }
        }
        return imageLoader;
    }

    /**
     * 网络图片的加载和显示
     */
    public static void displayImage(Context context, String uri, ImageView image) {
        getImageLoader(context).displayImage(uri, image, getDisplayImageOptions());
    }

    /**
     * 加载手机目录下的图片
     */
    public static void displayFromSdCard(Context context, String uri, ImageView image) {
        getImageLoader(context).displayImage("file://" + uri, image);
    }

    /**
     * 加载asset下的图片
     */
    public static void displayFromAssets(Context context, String imageName, ImageView image) {
        getImageLoader(context).displayImage("assets://" + imageName, image);
    }

    /**
     * 加载drawable图片
     */
    public static void displayFromDrawable(Context context, int imageId, ImageView image) {
        getImageLoader(context).displayImage("drawable://" + imageId, image);

    }


}
