/*
 * Shows a list of shops, each row with a thumbnail, a name, an address, a status icon and a
 * checkbox, and tracks which shops are ticked. The caller supplies the shop list and a parallel
 * list of Boolean flags, one per row. onBindViewHolder fills a row from both lists and installs a
 * checkbox listener that writes the flag back and keeps a map of selected shop ids. After each
 * tick change the whole map goes to the registered callback, and refresh empties both lists and
 * the map together.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.CallOutSelectShopEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCallOutAdapter extends RecyclerView.Adapter<SelectCallOutAdapter.SelectShopViewHolder> {

    /**
     * Stored by reference, not copied, so refresh also clears the caller's list.
     */
    private List<CallOutSelectShopEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Must hold one flag per entry of datasEntities; if it is shorter, get(position) in
     * onBindViewHolder throws.
     */
    private List<Boolean> checkedFlag;
    /**
     * Used as a set: the key and the value are both the franchise id, so ticking the same shop
     * twice keeps only one entry.
     */
    private Map<String, String> franchiseIds;//加盟店ids
    private Context context;
    private SelectShopCallback callback;

    public interface SelectShopCallback {
        void result(Map<String, String> datas);
    }

    public void setCallback(SelectShopCallback callback) {
        this.callback = callback;
    }

    public SelectCallOutAdapter(Context context, List<CallOutSelectShopEntity.BodyEntity.DatasEntity> datasEntities, List<Boolean> checkedFlag) {
        this.context = context;
        this.datasEntities = datasEntities;
        this.checkedFlag = checkedFlag;
        franchiseIds = new HashMap<>();
    }

    @Override
    public SelectShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectShopViewHolder holder, final int position) {
        ImageLoaderUtil.displayImage(context, datasEntities.get(position).getFacade_img(), holder.itemSelectshopThumb);
        holder.itemSelectshopName.setText(datasEntities.get(position).getFranchise_name());
        holder.itemSelectshopAddress.setText(datasEntities.get(position).getStore_address());
        holder.itemSelectshopSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedFlag.set(position, isChecked);
                if (isChecked) {
                    franchiseIds.put(datasEntities.get(position).getFranchise_id(), datasEntities.get(position).getFranchise_id());
                } else {
                    if (franchiseIds.containsKey(datasEntities.get(position).getFranchise_id())) {
                        franchiseIds.remove(datasEntities.get(position).getFranchise_id());
                    }
                }
                if (callback != null) {
                    // The same live map instance is passed every time, so the receiver also sees
                    // later changes.
                    callback.result(franchiseIds);
                }
            }
        });
        // Status "1" shows the name icon and "2" hides it. Any other value leaves the visibility
        // the recycled view already had.
        if (datasEntities.get(position).getStatus().equals("1")) {
            holder.itemSelectshopNameImg.setVisibility(View.VISIBLE);
        } else if (datasEntities.get(position).getStatus().equals("2")) {
            holder.itemSelectshopNameImg.setVisibility(View.GONE);

        }
        // This runs after the new listener is installed. If the checkbox state changes, the
        // listener for this position fires: it re-stores the same flag, updates the id map and
        // calls the callback. If setChecked ran first, the listener left over from the row this
        // view last showed would fire and write to that row's flag.
        holder.itemSelectshopSelect.setChecked(checkedFlag.get(position));
    }

    @Override
    public int getItemCount() {
        return datasEntities.size();
    }

    public class SelectShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_selectshop_thumb)
        ImageView itemSelectshopThumb;
        @Bind(R.id.item_selectshop_select)
        CheckBox itemSelectshopSelect;
        @Bind(R.id.item_selectshop_name_img)
        ImageView itemSelectshopNameImg;
        @Bind(R.id.item_selectshop_name)
        TextView itemSelectshopName;
        @Bind(R.id.item_selectshop_address)
        TextView itemSelectshopAddress;

        public SelectShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 重置数据
     */
    public void refresh() {
        // Clears both lists together so the one-flag-per-row rule still holds, and drops every
        // selected id before the list redraws.
        datasEntities.clear();
        checkedFlag.clear();
        franchiseIds.clear();
        notifyDataSetChanged();
    }
}
