// Stand-in for the wq photo picker library: picker options builder that launches the stand-in PickerActivity.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;

/**
 * Builds a picker launch in which only maxPickSize is kept: build() starts PickerActivity for a
 * result under request code 10607, passing that size as the maxPickSize extra.
 */
public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MAX_PICK_SIZE = "maxPickSize";

    public static class Builder {
        private final Activity activity;
        private int maxPickSize = 1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        // 以下选项替身不使用(无裁剪、无相机、无界面)
        public Builder isneedcrop(boolean needCrop) {
            return this;
        }

        public Builder actionBarcolor(int color) {
            return this;
        }

        public Builder statusBarcolor(int color) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, PickerActivity.class);
            intent.putExtra(EXTRA_MAX_PICK_SIZE, maxPickSize);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
