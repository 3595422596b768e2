/*
 * Shared UI and chat helpers: a camera-permission dialog linking to this app's settings page, a
 * loading dialog built from a layout, and two entry points into the Baichuan IM kit.
 * contactService and getContactList follow the same path: if BaseApp records a login they open the
 * customer-service chat or the conversation list at once; otherwise they fetch credentials from
 * the cloud-info endpoint with the stored login token, create the IM kit, install the
 * contact-profile callback, log in, and open the screen only after login succeeds. State is shared
 * through static fields on BaseApp and the mUserInfo cache.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.base.BaseApp;
import com.briterel.hahagou.bean.AliBaiChuanBean;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.ui.alibaichuan.ChattingCustomTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Utils {
    /**
     * Cache of profiles built by the profile callback for matching user ids; static, and nothing
     * here removes entries.
     */
    public static final Map<String, IYWContact> mUserInfo = new HashMap<String, IYWContact>();

    /**
     * Only shows a dialog; it checks nothing itself, so callers decide when camera access has been
     * refused.
     */
    public static void showCameraPermission(final Context mContext) {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您还未授权应用的相机权限，请到设置——>应用管理，找到" + mContext.getString(R.string.app_name) + "APP，进入相应的权限管理，打开相机的权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName())));
                    }
                })
                .show();
    }

    /**
     * 加载提示框
     */
    public static AlertDialog createLoadingDialog(Context context, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        // The layout must contain a TextView with id tipTextView; the view is inflated without a
        // parent and attached only through setView.
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog1, null);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);// 设置加载信息
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        final AlertDialog dlg = builder.create();
        // cancelable governs back-key dismissal and canceledOnTouchOutside governs touches outside
        // the window; both are set on the built dialog.
        dlg.setCancelable(cancelable);
        dlg.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);
            }
        });
        return dlg;
    }

    /**
     * 联系阿里百川客服
     */
    public static void contactService(final Context mContext, int source) {
        // The fast path relies on the BaseApp flag alone: mIMKit and aliBaiChuanEServiceID must
        // still hold the values stored by an earlier successful login.
        if (BaseApp.aliBaiChuanIsLogin) {
            setEServiceInfo();
            EServiceContact contact = new EServiceContact(BaseApp.aliBaiChuanEServiceID, 0);
            Intent intent = BaseApp.mIMKit.getChattingActivityIntent(contact);
            mContext.startActivity(intent);
        } else {
            // Credentials are requested with the saved login token, defaulting to an empty string
            // when none is stored; a failed request is ignored and nothing opens.
            NetRequest.post(Urls.BASE_URL + Urls.CLOUDINFO, RequestParams.financialContent(SPUtils.getString(mContext, Constant.LOGIN_SUCCESS_TOKEN, "")), new NetRequest.NetRequestCallback() {
                @Override
                public void onSuccess(String result) {
                    final AliBaiChuanBean bean = GsonUtil.getInstance().fromJson(result, AliBaiChuanBean.class);
                    // Only status 200 proceeds; any other status leaves the IM state untouched.
                    if (bean.getStatus() == Constant.RESULT_SUCCESS) {

                        BaseApp.aliBaiChuanUserID = bean.getBody().getUser_id();
                        // The kit is created for the fetched user id before setEServiceInfo,
                        // because that method does nothing while mIMKit is null.
                        BaseApp.mIMKit = YWAPI.getIMKitInstance(BaseApp.aliBaiChuanUserID, "YOUR_BAICHUAN_APP_KEY");
                        setEServiceInfo();

                        IYWLoginService loginService = BaseApp.mIMKit.getLoginService();
                        final YWLoginParam loginParam = YWLoginParam.createLoginParam(BaseApp.aliBaiChuanUserID, bean.getBody().getPassword());
                        loginService.login(loginParam, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e("=====阿里百川登录成功===========");
                                // The login flag and customer-service id are set before opening
                                // the chat, so later calls take the fast path.
                                BaseApp.aliBaiChuanIsLogin = true;
                                BaseApp.aliBaiChuanEServiceID = bean.getBody().getCustomer_user();
                                EServiceContact contact = new EServiceContact(BaseApp.aliBaiChuanEServiceID, 0);
                                Intent intent = BaseApp.mIMKit.getChattingActivityIntent(contact);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onProgress(int arg0) {

                            }

                            @Override
                            public void onError(int errCode, String description) {
                                // On login error only a log line is written; the flag stays false,
                                // so the next call fetches credentials again.
                                LogUtil.e("=====阿里百川登录失败===========");
                            }
                        });
                    }
                }

                @Override
                public void onFail(Request request, Exception e, String msg) {

                }
            });
        }
    }

    private static void setEServiceInfo() {

        // Without an IM kit there is no contact service to attach to, so the call does nothing.
        if (BaseApp.mIMKit != null) {
            IYWContactService contactManager = BaseApp.mIMKit.getContactService();
            contactManager.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
                @Override
                public IYWContact onFetchContactInfo(String userId, String appKey) {
                    IYWContact temp = null;
                    // Only ids starting with this prefix get a local profile; for any other id the
                    // callback returns null.
                    if (userId.startsWith("淼购哈哈购")) {
                        temp = mUserInfo.get(userId);
                        if (temp == null) {
                            // The first lookup builds a profile with a fixed display name and
                            // caches it, so later lookups for the same id return the same object.
                            temp = new ChattingCustomTitle.UserInfo("淼购小二", null, userId, appKey);
                            mUserInfo.put(userId, temp);

                            List<String> uids = new ArrayList<String>();
                            uids.add(userId);
                        }
                    }
                    return temp;
                }

                @Override
                public Intent onShowProfileActivity(String userId, String appKey) {
                    return null;
                }

                @Override
                public void updateContactInfo(Contact contact) {
                }
            });
        }
    }


    public static void getContactList(final Context mContext) {
        if (BaseApp.aliBaiChuanIsLogin) {
            setEServiceInfo();
            // Same flow as contactService, but it opens the conversation list rather than a single
            // chat; the customer-service id stored on login is not used here.
            Intent intent = BaseApp.mIMKit.getConversationActivityIntent();
            mContext.startActivity(intent);
        } else {
            NetRequest.post(Urls.BASE_URL + Urls.CLOUDINFO, RequestParams.financialContent(SPUtils.getString(mContext, Constant.LOGIN_SUCCESS_TOKEN, "")), new NetRequest.NetRequestCallback() {
                @Override
                public void onSuccess(String result) {
                    final AliBaiChuanBean bean = GsonUtil.getInstance().fromJson(result, AliBaiChuanBean.class);
                    if (bean.getStatus() == Constant.RESULT_SUCCESS) {

                        BaseApp.aliBaiChuanUserID = bean.getBody().getUser_id();
                        BaseApp.mIMKit = YWAPI.getIMKitInstance(BaseApp.aliBaiChuanUserID, "YOUR_BAICHUAN_APP_KEY");
                        setEServiceInfo();

                        IYWLoginService loginService = BaseApp.mIMKit.getLoginService();
                        final YWLoginParam loginParam = YWLoginParam.createLoginParam(BaseApp.aliBaiChuanUserID, bean.getBody().getPassword());
                        loginService.login(loginParam, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... arg0) {
                                LogUtil.e("=====阿里百川登录成功===========");
                                BaseApp.aliBaiChuanIsLogin = true;
                                BaseApp.aliBaiChuanEServiceID = bean.getBody().getCustomer_user();
                                Intent intent = BaseApp.mIMKit.getConversationActivityIntent();
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onProgress(int arg0) {

                            }

                            @Override
                            public void onError(int errCode, String description) {
                                LogUtil.e("=====阿里百川登录失败===========");
                            }
                        });
                    }
                }

                @Override
                public void onFail(Request request, Exception e, String msg) {

                }
            });
        }
    }
}
