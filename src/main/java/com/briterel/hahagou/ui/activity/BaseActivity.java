package com.briterel.hahagou.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.briterel.hahagou.base.BaseApp;
import com.briterel.hahagou.util.Utils;
import com.dalrivia.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {

	private AlertDialog dialog;
	protected Context mContext;
	/**
	 * One static toast is shared by every activity, so a new message replaces the visible text
	 * instead of queueing another toast. It is made with the application context, so it holds
	 * no activity.
	 */
	public static Toast mToast;
	/**
	 * str must be non-null because toString is called on it.
	 */
	public static void showText(Context context,Object str){
		if (mToast == null) {
			mToast = Toast.makeText(context.getApplicationContext(),str.toString(), Toast.LENGTH_SHORT);
		} else {
			mToast.setText(str.toString());
		}
		mToast.show();
	}
	public void showText(Object str){
		if (mToast == null) {
			mToast = Toast.makeText(getApplicationContext(), str.toString(), Toast.LENGTH_SHORT);
		} else {
			mToast.setText(str.toString());
		}
		mToast.show();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //将Activity添加到栈中 (stack)
        BaseApp.addToActivityStack(this);
		mContext = this;
	}

	/**
	 * 显示加载进度对话框
	 * @param context
	 */
	protected void showLoadingDialog(Context context, boolean cancelable, boolean cancelOnTouchOutSide){
		showLoadingDialog(context,"数据加载中...",cancelable,cancelOnTouchOutSide);
	}



	/**
	 * 显示加载进度对话框
	 * @param context
	 * @param msg
	 */
	protected void showLoadingDialog(Context context, String msg, boolean cancelable,
			boolean cancelOutSide) {
		// Only the latest dialog is kept: one still showing is closed before the next opens.
		dismissLoadingDialog();
		dialog = Utils.createLoadingDialog(context,msg,cancelable,cancelOutSide);
		dialog.show();
	}

	/**
	 * 显示加载进度对话框
	 * @param context
	 */
	protected void showLoadingDialog(Context context){
		showLoadingDialog(context,"数据加载中...");
	}

	/**
	 * 显示加载进度对话框
	 * @param context
	 * @param msg
	 */
	protected void showLoadingDialog(Context context,String msg){
		// Defaults to cancelable by the back key but not by a touch outside.
		showLoadingDialog(context,msg,true,false);
	}
	/**
	 * 关闭加载进度条
	 */
	protected void dismissLoadingDialog(){
		// Does nothing when no loading dialog has been shown yet.
		if(dialog != null){
			dialog.dismiss();
		}
	}
}
