/*
 * Uploads a local file to an OSS bucket without blocking the caller, and builds a credential
 * provider that fetches temporary federation credentials over HTTP. upLoad wraps bucket, object
 * key and file path in a PutObjectRequest, logs progress, and reduces the SDK's completion
 * callback to the two-method UpLoadCallBack. getProvider's token comes from a JSON reply; on any
 * failure the provider returns null instead of throwing. The class holds no state.
 */
package com.briterel.hahagou.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class VideoPicUtil {

    //异步上传文件
    public static void upLoad(OSS mOss, String testBucket, String uploadObject, String uploadFilePath, final VideoPicUtil.UpLoadCallBack imgBack) {

        // 创建 PutObjectRequest 对象
        PutObjectRequest put = new PutObjectRequest(testBucket, uploadObject, uploadFilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress is only logged; the caller's callback never sees it.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.i("zzzzd当前上传进度" + currentSize + "总进度" + totalSize);
            }
        });
        // 异步上传
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.i("zzzzz上传成功");
                imgBack.success(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                imgBack.fail();
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    //上传的回调
    public interface UpLoadCallBack {
        void success(PutObjectRequest request, PutObjectResult result);

        void fail();
    }

    /**
     * Each call builds a new provider, and no token is cached here; the HTTP request happens only
     * when getFederationToken runs.
     */
    public static OSSCredentialProvider getProvider() {

        OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Stays null unless every step below succeeds, so any failed fetch makes this
                // method return null.
                OSSFederationToken tokenModel = null;
                try {
                    URL stsUrl = new URL("https://api.oss-sts.example/app/AliyunOss/Accredit");
                    HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                    // HttpURLConnection.getInputStream throws an IOException for 4xx and 5xx
                    // statuses, which the catch below absorbs.
                    InputStream input = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(input, "utf-8");
                    JSONObject jsonObjs = new JSONObject(jsonText);

                    // The reply must be a JSON object whose "body" object holds AccessKeyId,
                    // AccessKeySecret, SecurityToken and Expiration; getString throws
                    // JSONException if any is absent, which also ends in a null token.
                    String Ak = jsonObjs.getJSONObject("body").getString("AccessKeyId");
                    String sk = jsonObjs.getJSONObject("body").getString("AccessKeySecret");
                    String token = jsonObjs.getJSONObject("body").getString("SecurityToken");
                    String expiration = jsonObjs.getJSONObject("body").getString("Expiration");
                    tokenModel = new OSSFederationToken(Ak, sk, token, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tokenModel;
            }
        };


        return credetialProvider;
    }

}
