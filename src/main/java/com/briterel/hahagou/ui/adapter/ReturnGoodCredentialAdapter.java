/*
 * Shows each credential picture in a grid cell by loading a local path string from datas through
 * ImageLoaderUtil.displayFromSdCard.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class ReturnGoodCredentialAdapter extends MyAbsAdapter {

    private Context context;
    private List<String> datas;

    public ReturnGoodCredentialAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        ImageView itemPic = (ImageView) vHolder.getView(R.id.item_grida_image);
        // The row object is itself the path string, and indexOf finds the first equal string, so
        // duplicate paths still load the same path.
        ImageLoaderUtil.displayFromSdCard(context, datas.get(datas.indexOf(data)), itemPic);
    }
}
