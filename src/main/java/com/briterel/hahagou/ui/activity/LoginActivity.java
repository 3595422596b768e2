/*
 * Shows the login form and sends the phone number and password to the login endpoint. onCreate
 * inflates the layout, binds the widgets and routes the login button and forget-password link to
 * onClick, which dispatches on the view id. login checks the input and posts the request while a
 * loading popup is shown. On a success status it stores the credentials and token, opens
 * HomeActivity and closes itself; other outcomes show a message and leave the form open.
 */
package com.briterel.hahagou.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.util.VerificationUtil;
import com.dalrivia.loading_library.LoadingPop;

import okhttp3.Request;

/**
 * 登陆界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.login_iv_phone_number)
    ImageView loginIvPhoneNumber;
    @Bind(R.id.login_et_phonenumber)
    EditText loginEtPhonenumber;
    @Bind(R.id.login_iv_pwd)
    ImageView loginIvPwd;
    @Bind(R.id.login_et_pwd)
    EditText loginEtPwd;
    @Bind(R.id.login_rb_remember_pwd)
    CheckBox loginRbRememberPwd;
    @Bind(R.id.login_tv_forget_pwd)
    TextView loginTvForgetPwd;
    @Bind(R.id.login_btn_login)
    Button loginBtnLogin;


    private LoadingPop loadingPop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before initView, which dereferences the fields.
        ButterKnife.bind(this);

        initData();

        initView();
    }

    private void initView() {
        //文字加下划线
        loginTvForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        loginTvForgetPwd.getPaint().setAntiAlias(true);

        //设置loading样式
        loadingPop = new LoadingPop(this);

        // Remember-password starts checked, so by default the password hash is saved after a
        // successful login.
        loginRbRememberPwd.setChecked(true);

        loginBtnLogin.setOnClickListener(this);
        loginTvForgetPwd.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_btn_login:
                login();
                break;
            case R.id.login_tv_forget_pwd:
                findPwd();
                break;
        }
    }

    private void findPwd() {
        startActivity(new Intent(this,FindPwdActivity.class));
    }

    /**
     * 登陆
     */
    private void login() {
        // The checks run in order and stop at the first failure: a bad phone format is reported
        // before an empty password. A password of only spaces counts as empty because it is
        // trimmed.
        if(!VerificationUtil.matcherPhoneNum(loginEtPhonenumber.getText().toString().trim())){
            showText("手机格式不正确");
        }else if(TextUtils.isEmpty(loginEtPwd.getText().toString().trim())){
            showText("密码不能为空");
        }else{

            // The popup is dismissed in both onSuccess and onFail, so each finished request hides
            // it again.
            loadingPop.show();
            // The trimmed password is sent only as its MD5 hash, together with the device id from
            // AppUtil.getImel, the platform string "Android", the system version and the app
            // version.
            NetRequest.post("https://api.shop.example/hhg/user/login",
                    RequestParams.login(loginEtPhonenumber.getText().toString().trim(),
                            MD5Util.md5(loginEtPwd.getText().toString().trim()),
                            AppUtil.getImel(this),"Android",
                            AppUtil.getSystemVersionCode(),
                            AppUtil.getAppVersionCode(this)),new NetRequest.NetRequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            loadingPop.dismiss();
                            LoginSuccessEntity entity = GsonUtil.getInstance().fromJson(result, LoginSuccessEntity.class);
                            // On success the franchise id goes to BaseApp.bindAliTS, and the
                            // franchise name and head image reach HomeActivity as the extras
                            // "franchise_name" and "headimg".
                            if(entity.getStatus() == Constant.RESULT_SUCCESS){
                                BaseApp.getInstance().bindAliTS(entity.getBody().getFranchise_id());

                                Bundle bundle = new Bundle();
                                bundle.putString("franchise_name",entity.getBody().getFranchise_name());
                                bundle.putString("headimg",entity.getBody().getHeadimg());

                                startActivity(new Intent(LoginActivity.this,HomeActivity.class).putExtras(bundle));
                                SPUtils.setSP(LoginActivity.this,"phone_number",loginEtPhonenumber.getText().toString().trim());
                                // With the box unchecked, an empty string overwrites any stored
                                // hash, so a password remembered earlier is cleared.
                                SPUtils.setSP(LoginActivity.this,"password",loginRbRememberPwd.isChecked() ? MD5Util.md5(loginEtPwd.getText().toString().trim()) : "");
                                SPUtils.setSP(LoginActivity.this,"login_success_token",entity.getToken());

                                finish();

                            }else if(entity.getStatus() == Constant.RESULT_FALI){
                                ErrorEntity errorEntity =GsonUtil.getInstance().fromJson(result, ErrorEntity.class);
                                showText(errorEntity.getBody().getMessage());
                            }
                        }

                        @Override
                        public void onFail(Request request, Exception e, String msg) {
                            loadingPop.dismiss();
                            showText("登录失败，请检查网络后重试");
                        }
                    });
        }
    }
}
