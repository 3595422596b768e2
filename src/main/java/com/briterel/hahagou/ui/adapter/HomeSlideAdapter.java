/*
 * Builds the rows of a slide menu on MyAbsAdapter: each row's position in datas picks its icon
 * from the icons array and its label from the name list. Clicking a row reports its position to
 * the HomeSlideCallback set through setHomeSlideItemClickListener. Positions are found with
 * datas.indexOf, so rows are told apart by the equality of their data strings.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterel.hahagou.R;

import java.util.List;

public class HomeSlideAdapter extends MyAbsAdapter {

    private List<String> name;
    /**
     * An entry of -1 marks a row with no icon.
     */
    private int[] icons;
    private Context context;
    private List<String> datas;
    /**
     * Must be set before a user taps rows 0 to 2, or the click throws NullPointerException.
     */
    private HomeSlideCallback callback;

    /**
     * name and iconIds are read at the same positions as datas, so each must be at least as long
     * as datas.
     */
    public HomeSlideAdapter(Context context, int layoutId, List datas, List<String> name, int[] iconIds) {
        super(context, layoutId, datas);
        this.name = name;
        this.icons = iconIds;
        this.datas = datas;
        this.context = context;
    }

    @Override
    public void showData(ViewHolder vHolder, final Object data) {
        RelativeLayout relativeLayout=(RelativeLayout)vHolder.getView(R.id.rel_slide);
        ImageView img = (ImageView) vHolder.getView(R.id.slide_menu_icon);
        TextView tv = (TextView) vHolder.getView(R.id.slide_menu_text);
        // With -1 the setImageResource call is skipped and the image view keeps whatever it
        // already shows.
        if (icons[datas.indexOf(data)] != -1) {
            img.setImageResource(icons[datas.indexOf(data)]);
        }
        tv.setText(name.get(datas.indexOf(data)));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only positions 0, 1 and 2 reach the callback; a fourth row at index 3 does
                // nothing on click, and a duplicate string reports the position of its first copy.
                if (datas.indexOf(data)==0){
                    callback.onItemClickListener(0);

                }else if (datas.indexOf(data)==2){
                    callback.onItemClickListener(2);

                }else if (datas.indexOf(data)==1){
                    callback.onItemClickListener(1);

                }
            }
        });

    }

    public void setHomeSlideItemClickListener(HomeSlideCallback callback) {
        this.callback = callback;
    }

    public interface HomeSlideCallback {
        void onItemClickListener(int position);
    }

}
