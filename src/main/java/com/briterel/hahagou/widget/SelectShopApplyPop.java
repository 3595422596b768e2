/*
 * Full-screen popup that shows a success layout over an opaque dark grey background. Its only
 * control is the close image, which notifies the caller through ApplyCalloutCallback and then
 * dismisses the popup.
 */
package com.briterel.hahagou.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.briterel.hahagou.R;

public class SelectShopApplyPop extends PopupWindow {

    public SelectShopApplyPop(Context context, ApplyCalloutCallback callback) {
        super(context);

        setHeight(LayoutParams.MATCH_PARENT);
        setWidth(LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.content_callout_success, null);

        setContentView(contentView);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.dialog_callout_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // success() is the only callback, and it fires on every close, before dismiss.
                callback.success();
                dismiss();
            }
        });
        setFocusable(true);
        // Alpha 0xFF makes the grey fully opaque, so it hides whatever lies beneath.
        setBackgroundDrawable(new ColorDrawable(0xFF424242));
    }

    public interface ApplyCalloutCallback{
        void success();
    }
}
