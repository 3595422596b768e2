/*
 * Popup that lists return reasons as checkbox rows and reports the chosen ones as a single string.
 * The constructor inflates one row per reason in the entity and records each row's checkbox and
 * label under the same index in two maps. Confirm reads those maps, joins the labels of checked
 * rows, and passes the string to the callback before closing; cancel only closes.
 */
package com.briterel.hahagou.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.ReturnGoodReasonEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ReturnGoodReasonPop extends PopupWindow {

    /**
     * Both maps use the row indices 0 to n-1, so every key here has a matching label in
     * textViewMap.
     */
    private Map<Integer, CheckBox> checkBoxMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();

    public ReturnGoodReasonPop(Context context, ReturnGoodReasonEntity entity, ReturnGoodReasonCallback callback) {
        super(context);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.content_return_good_reason, null);

        LinearLayout reasonLayout = (LinearLayout) contentView.findViewById(R.id.reason_content);
        TextView reasonCancle = (TextView) contentView.findViewById(R.id.reason_cancle);
        reasonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView reasonEnsure = (TextView) contentView.findViewById(R.id.reason_ensure);
        reasonEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are joined with no separator, in keySet iteration order. With nothing
                // checked, the callback gets an empty string. Example: checking "A" and "C" gives
                // their texts back to back, such as "AC".
                Set<Integer> integers = checkBoxMap.keySet();
                String result = "";
                for (Integer row : integers) {
                    CheckBox checkBox = checkBoxMap.get(row);
                    if (checkBox.isChecked()) {
                        result = result + textViewMap.get(row).getText();
                    }
                }

                // The callback runs before dismiss, while the popup is still showing.
                callback.ok(result);
                dismiss();
            }
        });


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        for (int i=0; i<entity.getBody().getReason().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_return_good_reason, null);
            CheckBox isSelectReason = (CheckBox) view.findViewById(R.id.select_reason);
            TextView returnGoodReasonDesc = (TextView) view.findViewById(R.id.select_reason_desc);
            checkBoxMap.put(i, isSelectReason);
            textViewMap.put(i, returnGoodReasonDesc);
            returnGoodReasonDesc.setText(entity.getBody().getReason().get(i));
            reasonLayout.addView(view, params);
        }
        setContentView(contentView);
        setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface ReturnGoodReasonCallback{
        void ok(String string);
    }
}
