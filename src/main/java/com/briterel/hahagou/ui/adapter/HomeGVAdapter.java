/*
 * Fills each home grid cell with a shortcut's name and icon, finding the shortcut by looking up
 * the row object in the list it was built from.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.HomeEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class HomeGVAdapter extends MyAbsAdapter {

    private Context context;
    private List<HomeEntity.BodyEntity.ShortcutsEntity> shortcutsEntities;

    public HomeGVAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        // The raw list is kept unchecked; its elements must be ShortcutsEntity objects for
        // showData to read them.
        this.shortcutsEntities = datas;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        TextView itemTV = (TextView) vHolder.getView(R.id.item_home_gv_tv);
        ImageView itemIV = (ImageView) vHolder.getView(R.id.item_home_gv_iv);

        // Concatenating with "" turns a null name into the text null rather than passing null to
        // setText.
        itemTV.setText(shortcutsEntities.get(shortcutsEntities.indexOf(data)).getName() + "");

        ImageLoaderUtil.displayImage(context, shortcutsEntities.get(shortcutsEntities.indexOf(data)).getIcon(), itemIV);

    }
}
