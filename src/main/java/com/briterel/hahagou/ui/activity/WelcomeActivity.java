/*
 * Launch screen that decides where the app goes next. It marks the login state as "-1". When a
 * password is stored, it logs in again with the saved phone and password plus device and version
 * details. Success opens HomeActivity with the merchant's name and image; any other result sends
 * GOLOGIN to the handler. With no stored password, LoginActivity opens after DELAYTIME. All
 * fallback navigation goes through the handler's GOGUIDE and GOLOGIN messages.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.base.BaseApp;
import com.briterel.hahagou.bean.ErrorEntity;
import com.briterel.hahagou.bean.LoginSuccessEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.util.AppUtil;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.SPUtils;

import okhttp3.Request;

/**
 * 实现判断逻辑
 */
public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.img)
    ImageView img ;
    /**
     * Delay in milliseconds for delayed navigation messages.
     */
    public static final int DELAYTIME = 1500;
    public static final int GOGUIDE = 0 ;
    public static final int GOLOGIN = 1 ;
    private boolean firstOpen = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        img.setImageResource(R.mipmap.jiazai_img);
    }

    private void initData() {
        //启动时登录状态标识为-1
        SPUtils.setSP(WelcomeActivity.this , "is_login", "-1");
        firstOpen = (Boolean) SPUtils.getSp(WelcomeActivity.this, "first_open", true);

        firstOpen = false;
        //跳转逻辑 自动登录 // 引导页 //登录页面
        if (!firstOpen){
            //非第一次安装
            if (!TextUtils.isEmpty((String) SPUtils.getSp(WelcomeActivity.this , "password" ,""))){
                // Auto-login sends the saved phone_number and password with the WLAN MAC, platform
                // "Android", system version and app version.
                NetRequest.post("https://api.shop.example/hhg/user/login" , RequestParams.login(SPUtils.getString(WelcomeActivity.this, "phone_number",""), SPUtils.getString(WelcomeActivity.this, "password",""), AppUtil.getWlanMac(WelcomeActivity.this), "Android",AppUtil.getSystemVersionCode(),AppUtil.getAppVersionCode(this)) ,new NetRequest.NetRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LoginSuccessEntity entity = GsonUtil.getInstance().fromJson(result, LoginSuccessEntity.class);
                        // On success, the franchise id is bound for push messages, the token is
                        // saved under "login_success_token", and the activity finishes so Back
                        // does not return here.
                        if (entity.getStatus() ==Constant.RESULT_SUCCESS){
                            //成功
                            //绑定阿里云推送ID
                            BaseApp.getInstance().bindAliTS(entity.getBody().getFranchise_id());
                            //传入 商家信息
                            Bundle bundle = new Bundle();
                            bundle.putString("franchise_name", entity.getBody().getFranchise_name());
                            bundle.putString("headimg",entity.getBody().getFacade_img());
                            startActivity(new Intent(WelcomeActivity.this, HomeActivity.class).putExtras(bundle));
                            SPUtils.setSP(WelcomeActivity.this, "login_success_token", entity.getToken());
                            finish();
                        } else if (entity.getStatus() == Constant.RESULT_FALI) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().fromJson(result, ErrorEntity.class);
                            showText(errorEntity.getBody().getMessage());
                        }
                        // Any status other than success, including the failure case after its
                        // message, goes straight to login with no delay.
                        if (entity.getStatus() != Constant.RESULT_SUCCESS) {
                            handler.sendEmptyMessage(GOLOGIN);
                        }
                    }

                    @Override
                    public void onFail(Request request, Exception e, String msg) {
                        // A failed request also goes straight to login.
                        handler.sendEmptyMessage(GOLOGIN);
                    }
                });
            }else{
                //登录界面
                handler.sendEmptyMessageDelayed(GOLOGIN, DELAYTIME);
            }
        }else{
            //第一次安装
            //引导页
            handler.sendEmptyMessageDelayed(GOGUIDE, DELAYTIME);
        }
    }
    // 1.5秒后跳转
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is a field initialiser, so it exists before onCreate calls initData.
            // GOGUIDE starts GuideActivity without finishing, while GOLOGIN starts LoginActivity
            // and finishes this screen.
            switch (msg.what){
                case GOGUIDE:
                    startActivity(new Intent(WelcomeActivity.this,GuideActivity.class));
                    break ;
                case GOLOGIN:
                    startActivity(new Intent(WelcomeActivity.this,LoginActivity.class));
                    finish();
                    break ;

            }
        }
    };
}
