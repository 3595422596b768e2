/*
 * Runs the code-and-new-password step of a password change. It shows the phone number the SMS code
 * was sent to, lets the user request the code again, and submits a new password together with that
 * code. The phone number, a token and a "flag" come from the starting intent. When the flag is
 * "setting", the title, button background, resend endpoint, submit endpoint and success screen all
 * switch to the purchase-price password variant. Successful resend callbacks overwrite the shared
 * token field that the submit step sends. A countdown restarted on each resend drives the resend
 * label through a Timer and a main-thread Handler.
 */
package com.briterel.hahagou.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.CodeSuccessEntity;
import com.briterel.hahagou.bean.ErrorEntity;
import com.briterel.hahagou.bean.FindPwdEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.presenter.impl.HomePresenterImpl;
import com.briterel.hahagou.ui.iview.IHome;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.LogUtil;
import com.briterel.hahagou.util.MD5Util;
import com.briterel.hahagou.util.NumberUtil;
import com.briterel.hahagou.util.ReadSMS;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

/**
 * 获取验证码  / 重置密码
 */
public class UpdatePwdActivity extends BaseActivity implements IHome,View.OnClickListener{
    /**
     * Starts as the token from the intent and is replaced by the token from each successful
     * resend; it is sent with the new password.
     */
    private String token;
    private int flag = 0 ;
    /**
     * Seconds left on the countdown. It is reset to 60 before each schedule and decremented once
     * per tick.
     */
    private int time =60;
    private TimerTask task;
    /**
     * Only one countdown runs at a time, because the old Timer is cancelled before a new one
     * replaces it.
     */
    private Timer timer;
    @Bind(R.id.btn_backpwdtwo_ok)
    Button btn_backpwdtwo_ok ;
    @Bind(R.id.img_backpwdtwo_return)
    ImageView img_backpwdtwo_return ;
    @Bind(R.id.txt_backpwdtwo_phone)
    TextView txt_backpwdtwo_phone ;
    @Bind(R.id.edi_backpwdtwo_code)
    EditText edi_backpwdtwo_code ;
    @Bind(R.id.edi_backpwdtwo_pwd)
    EditText edi_backpwdtwo_pwd ;
    @Bind(R.id.tex_lasttime)
    TextView tex_lasttime ;
    @Bind(R.id.tv_title)
    TextView tv_title ;
    private String phoneNumber;
    private HomePresenterImpl homePresenterImpl;
    /**
     * Holds the "flag" extra. Only the exact string "setting" selects the alternate path; null or
     * any other value keeps the default reset path.
     */
    private String openedFrom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Binding must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        homePresenterImpl = new HomePresenterImpl(this);
        // Starts the countdown right away, matching the label that says a code has already been
        // sent.
        sixtySecondCountDown();
        //短信接收
        ReadSMS.getInstance().setSmsHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ReadSMS.ACTION_READ_SMS:
                        edi_backpwdtwo_code.setText(ReadSMS.getInstance().readSMS(mContext));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        token = bundle.getString("token");
        // phoneNumber and token read here feed both the resend requests and the submit request.
        phoneNumber = bundle.getString("phoneNumber");
        openedFrom = bundle.getString("flag");
        txt_backpwdtwo_phone.setText("验证码已发送至"+ phoneNumber);
        btn_backpwdtwo_ok.setOnClickListener(this);
        img_backpwdtwo_return.setOnClickListener(this);
        tex_lasttime.setOnClickListener(this);
        // The null check comes first, so a missing flag falls through to the default look.
        if (openedFrom != null && openedFrom.equals("setting")){
            btn_backpwdtwo_ok.setBackground(getResources().getDrawable(R.drawable.settingpwd_shape));
            tv_title.setText("设置进价新密码");
        }
    }

    @Override
    public void getContent(String result) {
        LogUtil.i("zzzzz112"+result);
        // The reply is parsed as CodeSuccessEntity only to read its status. A failure status is
        // parsed again as ErrorEntity to show the server's message. Any other status shows
        // nothing.
        CodeSuccessEntity successEntity = GsonUtil.getInstance().fromJson(result, CodeSuccessEntity.class) ;
        if (successEntity.getStatus() ==Constant.RESULT_SUCCESS){
            //成功
            if (openedFrom !=null && openedFrom.equals("setting")){
                showText("进价新密码设置成功!");
                //回退到主界面
                startActivity(new Intent(this , HomeActivity.class));
            }else{
                showText("密码重置成功!");
                startActivity(new Intent(this , LoginActivity.class));
            }
        }else if (successEntity.getStatus() == Constant.RESULT_FALI){
            ErrorEntity entity = GsonUtil.getInstance().fromJson(result, ErrorEntity.class);
            showText(entity.getBody().getMessage());
        }
    }

    @Override
    public void checkVersionReSult(String version) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hidProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_backpwdtwo_return:
                onBackPressed();
                break ;
            case R.id.tex_lasttime:
                //重新获取验证码
                ReadSMS.getInstance().registContentObserver(mContext);
                edi_backpwdtwo_code.setText("");
                if (openedFrom != null && openedFrom .equals("setting")){
                    //进价新密码设置
                    NetRequest.post("https://api.shop.example/hhg/user/passSms", RequestParams.getFindPwd(phoneNumber),new NetRequest.NetRequestCallback()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            FindPwdEntity findPwdEntify = GsonUtil.getInstance().fromJson(result, FindPwdEntity.class) ;
                            if (findPwdEntify.getStatus() == Constant.RESULT_SUCCESS){
                                //成功
                                token = findPwdEntify.getBody().getToken();
                            }
                        }

                        @Override
                        public void onFail(Request request, Exception e, String msg) {

                        }
                    });
                }else{
                    NetRequest.post("https://api.shop.example/hhg/user/findPwd", RequestParams.getFindPwd(phoneNumber),new NetRequest.NetRequestCallback()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            FindPwdEntity findPwdEntify = GsonUtil.getInstance().fromJson(result, FindPwdEntity.class) ;
                            if (findPwdEntify.getStatus() == Constant.RESULT_SUCCESS){
                                //成功
                                token = findPwdEntify.getBody().getToken();
                            }
                        }

                        @Override
                        public void onFail(Request request, Exception e, String msg) {

                        }
                    });
                }
                // The countdown restarts whatever the outcome of the request.
                sixtySecondCountDown();
                break ;
            case R.id.btn_backpwdtwo_ok:
               // The length is checked on the untrimmed text: 6 to 20 characters pass, so 5 fails
               // and 20 passes. The pattern check in NumberUtil.isPwd then runs on the trimmed
               // text.
               if (edi_backpwdtwo_pwd.getText().toString().length() > 5 && edi_backpwdtwo_pwd.getText().toString().length() < 21) {
                   if (!NumberUtil.isPwd(edi_backpwdtwo_pwd.getText().toString().trim())){
                      showText("请输入6-20位字母/数字组合");
                   }else{
                       if (openedFrom != null && openedFrom .equals("setting")){
                           //进价新密码设置
                           homePresenterImpl.getContent("https://api.shop.example/hhg/user/updatepass", RequestParams.getPwdUpdate(phoneNumber,token, MD5Util.md5(edi_backpwdtwo_pwd.getText().toString().trim()),edi_backpwdtwo_code.getText().toString().trim()));
                       }else{
                           //登录密码设置
                           homePresenterImpl.getContent("https://api.shop.example/hhg/user/passwordUpdate", RequestParams.getPwdUpdate(phoneNumber,token, MD5Util.md5(edi_backpwdtwo_pwd.getText().toString().trim()),edi_backpwdtwo_code.getText().toString().trim()));

                       }
                   }
               }else{
                   showText("请输入6-20位字母/数字组合");
               }
        }
    }
    /**
     * Cancels any running timer, resets time and schedules a tick every 1000 ms starting at once.
     * Ticks run on the timer thread, so label changes are posted to a Handler created on the
     * calling thread. Trace: the first tick takes 60 to 59 and shows "59秒后重新获取". After 60 ticks
     * time is 0, and the next tick re-enables the label.
     */
    private void sixtySecondCountDown() {
        final Handler handler = new Handler();
        //重新倒计时前结束上一个计时线程
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // At 0 only the task is cancelled; the Timer itself lives until the next restart
                // or onDestroy.
                if (time < 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tex_lasttime.setEnabled(true);
                            tex_lasttime.setText("获取验证码");
                        }
                    });
                    task.cancel();
                } else {
                    // The decrement happens before posting, so the posted runnable reads the new
                    // value.
                    time--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tex_lasttime.setEnabled(false);
                            tex_lasttime.setText(time+"秒后重新获取");
                        }
                    });
                }
            }
        };
        // time is reset before scheduling, so the first tick counts down from 60 even when a
        // previous countdown was cut short.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no label updates are posted after the activity is destroyed.
        timer.cancel();
    }
}
