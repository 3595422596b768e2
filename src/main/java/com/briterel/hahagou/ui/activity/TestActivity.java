/*
 * Screen that, once created, posts a fixed theme and page query to a product-listing endpoint and
 * logs the raw response. It also implements IHome's progress callbacks with a ProgressDialog.
 * updateHeaderImg builds an Aliyun OSS client that gets temporary credentials from an STS
 * endpoint, uploads a file under a date-based key, and posts the result to a Handler. The Handler
 * has a case only for what 0, so the upload's messages 1 and 2 reach it but trigger no action.
 */
package com.briterel.hahagou.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.briterel.hahagou.R;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.ui.iview.IHome;
import com.briterel.hahagou.util.VideoPicUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class TestActivity extends BaseActivity implements IHome {
    /**
     * 基础Url
     */
    public final static String BASE_URL = "https://api.demoapi.example/";
    /**
     * This constant and the three below are path segments appended to BASE_URL.
     */
    public static final String HOME_SELECT_CONTENT = "editors_choice/products";
    public static final String HOME_PROJECT_AD = "index/events";
    public static final String HOME_PROJECT_CONTENT ="index/themes";
    public static final String HOME_PROJECT_THEME = "theme/products";
    private ProgressDialog dialog;
    private OSS oss;
    /**
     * OSS region endpoint passed to the OSSClient that updateHeaderImg builds.
     */
    private String endpoint = "http://oss-cn-qingdao.aliyuncs.com";
    /**
     * updateHeaderImg appends the dated key to this field itself. After a call, the field holds
     * the full object key that the success callback puts into the public URL.
     */
    private String uploadObject ="images/";
    private static final String testBucket = "demoshop";//测试桶名

    /**
     * Created without a Looper argument, so it is tied to the looper of the thread that constructs
     * the activity. Upload callbacks use it to post results back to that thread.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Shared by showProgressDialog and hidProgressDialog, so it must exist before either is
        // called.
        dialog = new ProgressDialog(this);
        dialog.setTitle("123");
        Map<String,String> params = new HashMap<String ,String>();
        params.put("themeId", "131");
        params.put("pageNum", "1");

        NetRequest.getInstance(this);
        // Sends themeId 131 and pageNum 1 to BASE_URL plus "theme/products". The reply is only
        // logged, and a failed request is ignored.
        NetRequest.post(BASE_URL+HOME_PROJECT_THEME, params,new NetRequest.NetRequestCallback() {
            @Override
            public void onSuccess(String result) {
                Log.i("--------", "------请求结果" + result);
            }

            @Override
            public void onFail(Request request, Exception e, String msg) {

            }

        });


    }

    private void updateHeaderImg(String filePath) {
        OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    URL stsUrl = new URL("https://dev-api.demogroup.example/app/AliyunOss/Accredit");
                    HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();

                    String jsonText = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                    JSONObject jsonObjs = new JSONObject(jsonText);
                    String ak = jsonObjs.getJSONObject("body").getString("AccessKeyId");
                    String sk = jsonObjs.getJSONObject("body").getString("AccessKeySecret");
                    String token = jsonObjs.getJSONObject("body").getString("SecurityToken");
                    String expiration = jsonObjs.getJSONObject("body").getString("Expiration");
                    return new OSSFederationToken(ak, sk, token, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        oss =new OSSClient(this,endpoint,credetialProvider);
        // Splitting the yyyy-MM-dd string on "-" gives year, month and day in that order. The key
        // then becomes images/yyyy/MM/dd/android_headerimg followed by a yyyyMMddHHmmss timestamp
        // and ".jpg".
        String today = new SimpleDateFormat( "yyyy-MM-dd").format(new Date()).toString();
        String year =today.split("-")[0];
        String month =today.split("-")[1];
        String day =today.split("-")[2];
        uploadObject +=year+"/"+month+"/"+day+"/android_headerimg" +new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".jpg";

        // Uploads filePath into testBucket under the key just built, and reports the outcome only
        // through Handler messages.
        VideoPicUtil.upLoad(oss,testBucket,uploadObject,filePath,new VideoPicUtil.UpLoadCallBack() {
            @Override
            public void success(PutObjectRequest request, PutObjectResult result) {
                Message msg = Message.obtain();
                msg.what=1;
                // The public URL joins the bucket's host with the object key stored in
                // uploadObject.
                msg.obj="http://demoshop.oss-cn-qingdao.aliyuncs.com/"+uploadObject;
                handler.sendMessage(msg);
            }

            @Override
            public void fail() {
                Message msg = Message.obtain();
                // A failure sends what 2 with no payload.
                msg.what=2;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    public void getContent(String result) {

    }

    @Override
    public void checkVersionReSult(String result) {

    }

    @Override
    public void showProgressDialog() {
        // Uses the dialog created in onCreate, so it cannot be called earlier.
        dialog.show();
        Log.i("--------", "------显示loadding");

    }

    @Override
    public void hidProgressDialog() {
        // Dismisses the same dialog and logs the hide, pairing with showProgressDialog.
        dialog.dismiss();
        Log.i("--------", "------隐藏loadding");

    }

    @Override
    public void showError(String error) {

    }
}
