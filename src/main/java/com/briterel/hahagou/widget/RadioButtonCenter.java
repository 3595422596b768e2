/*
 * Radio button that paints a button drawable on top of the normal RadioButton drawing, centred
 * horizontally and placed vertically by the view's gravity. The drawable is the first attribute of
 * the MyCompoundButton styleable, unless setResID has been given a nonzero value, which swaps in a
 * fixed selector.
 */
package com.briterel.hahagou.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.briterel.hahagou.R;

@SuppressLint("AppCompatCustomView")
public class RadioButtonCenter extends RadioButton {

    private Drawable drawable;
    private int resID;

    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.MyCompoundButton, 0, 0);
        drawable = arr.getDrawable(0);
        // The drawable has already been read out, so the TypedArray can be returned for reuse.
        arr.recycle();
    }

    //非0时改用固定的选择器图标绘制
    public void setResID(int resID) {
        this.resID = resID;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (resID != 0) {
            // The field itself is overwritten, so the fixed selector stays even if resID is later
            // set back to 0.
            drawable = getResources().getDrawable(R.drawable.main_menu_supplier_msg_seletor);
        }

        if (drawable != null) {
            // Copying the view's state lets a selector show its checked or pressed image.
            drawable.setState(getDrawableState());
            final int verticalGravity = this.getGravity()
                    & Gravity.VERTICAL_GRAVITY_MASK;
            int height = drawable.getIntrinsicHeight();

            int y = 0;

            // TOP or no vertical gravity leaves y at 0. Example: view height 100 and drawable
            // height 40 give y 30 when centred and 60 at the bottom.
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    y = this.getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = (this.getHeight() - height) / 2;
                    break;
            }

            int buttonWidth = drawable.getIntrinsicWidth();
            // Always centred across the width: a view 200 wide and a drawable 48 wide give left
            // 76.
            int buttonLeft = (this.getWidth() - buttonWidth) / 2;

            drawable.setBounds(buttonLeft, y, buttonLeft + buttonWidth, y
                    + height);
            drawable.draw(canvas);
        }
    }
}
