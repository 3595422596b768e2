/*
 * Lists messages by showing each one's add time, formatted with a Chinese year, month, day and
 * hour pattern, next to its info title, using AbsAdapter's typed showData callback.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.MessageBean;
import com.briterel.hahagou.util.CommonUtil;

public class MessageAdapter extends AbsAdapter<MessageBean.BodyBean.DatasBean>{

	private Context context;
	private int layoutRes;
	public MessageAdapter(Context context, int layoutRes) {
		// No data list is passed here, so the adapter starts without rows.
		super(context, layoutRes, null);
		this.context=context;
		this.layoutRes=layoutRes;

	}

	@Override
	public void showData(ViewHolder vHolder, MessageBean.BodyBean.DatasBean data) {
		TextView tvTime= (TextView) vHolder.getView(R.id.txt_time);
		TextView tv= (TextView) vHolder.getView(R.id.tv);

		// The two-argument getTimeFromSecond takes an explicit pattern instead of the one-argument
		// form used by the other adapters.
		tvTime.setText(CommonUtil.getTimeFromSecond(data.getAdd_time(),"yyyy年MM月dd日 HH:mm"));
		tv.setText(data.getInfo_title());
	}
	
}
