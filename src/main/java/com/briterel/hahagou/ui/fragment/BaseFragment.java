/*
 * Base class for the app's fragments. onAttach keeps the host context as an Activity in mActivity
 * for subclasses, the showLoadingDialog overloads fill in a default message and flags and end in
 * the one overload that builds and shows a dialog through Utils, and dismissLoadingDialog closes
 * it.
 */
package com.briterel.hahagou.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.briterel.hahagou.util.Utils;

public class BaseFragment extends Fragment {
    public Activity mActivity;
    /**
     * Holds only the most recently shown dialog; a second show replaces the reference, so
     * dismissLoadingDialog closes just the latest one.
     */
    private AlertDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    protected void showLoadingDialog(Context context,boolean isBack,boolean isOutSideDis) {
        this.showLoadingDialog(context, "数据加载中...",isBack,isOutSideDis);
    }

    protected void showLoadingDialog(Context context, String msg, boolean isBack, boolean isOutSideDis) {
        this.dialog = Utils.createLoadingDialog(context, msg, isBack, isOutSideDis);
        this.dialog.show();
    }

    protected void showLoadingDialog(Context context) {
        this.showLoadingDialog(context, "数据加载中...");
    }

    protected void showLoadingDialog(Context context, String msg) {
        this.showLoadingDialog(context, msg,true,false);
    }

    protected void dismissLoadingDialog() {
        // Guards a dismiss that comes before any dialog was shown.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
