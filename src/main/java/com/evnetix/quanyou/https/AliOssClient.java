/*
 * Wraps an OSS client that uploads files into one fixed bucket and builds URLs for stored objects.
 * Credentials come from a federation token provider, which asks OkHttpUtil for a token whenever
 * the SDK needs one. getClient(Context) creates a new instance with its own OSS client on every
 * call and stores it as the shared instance. The no-argument getClient returns that stored
 * instance, so getClient(Context) must have run first for uploads and signed URLs to have a
 * client.
 */
package com.evnetix.quanyou.https;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;

public class AliOssClient {
    private OSSClient ossClient;
    private static AliOssClient client;



    /**
     * The SDK calls this when it needs credentials; if fetching the token throws, the error is
     * printed and null is handed back to the SDK.
     */
    OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
        @Override
        public OSSFederationToken getFederationToken() {
            OSSFederationToken ossFederationToken = null;
            try {
                ossFederationToken = OkHttpUtil.sysAuthentaicaion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ossFederationToken;
        }
    };

    private AliOssClient() {
    }

    private AliOssClient(Context context) {
        if (ossClient == null) {
            // The application context is used so the client does not hold on to the activity or
            // other context passed in.
            ossClient = new OSSClient(context.getApplicationContext(), ApiConfig.ALI_ENDPOINT, credentialProvider);
        }
    }

    public static AliOssClient getClient(Context context) {
        // Replaces any earlier shared instance, so each call builds a fresh OSS client.
        client = new AliOssClient(context);
        return client;
    }

    public static AliOssClient getClient(){
        // When nothing is stored yet, this creates an instance without an OSS client; only an
        // earlier getClient(Context) call leaves one with a client.
        if( client == null ){
            client = new AliOssClient();
        }
        return client;
    }


    /**
     * 文件分享来源不一样
     * avatar    用户头像 :
     * /用户id/avatar.jpg
     * 戏服图片 :
     * /用户id/skill/技能id/skill.jpg
     * 上传文件成功返回1，失败返回0
     *
     * @return
     */
    public int upLoadFile(File file, String fileName) {
        // The object key is fileName used as given, such as a key from ApiConfig.createHeadKey;
        // the local file is read from its absolute path.
        PutObjectRequest put = new PutObjectRequest(ApiConfig.BUCK_NAME, fileName,
                file.getAbsolutePath());
        try {
            // putObject returns only after the upload has finished or failed. The method returns 1
            // on success, while a client or service exception is printed and yields 0.
            ossClient.putObject(put);
            return 1;
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String createPicUrl(String userId, String fileName) {
        String icon = "";

        try {
            // Signs a URL that is valid for 30 * 60 = 1800 seconds, for the path
            // /common/user/<userId>/<fileName>. If signing fails, the empty initial value is
            // returned.
            icon = ossClient.presignConstrainedObjectURL(ApiConfig.BUCK_NAME, "/" + ApiConfig.PATH_COMMON +
                    "/" + ApiConfig.PATH_USER + "/" + userId + File.separator + fileName, 30 * 60);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        return icon;
    }

    private String createSkillPicUrl(String userId, String fileName, String skillId) {
        String icon = "";
        try {
            // Works like createPicUrl but with skill/<skillId>/ added, so userId 7, skillId 3 and
            // fileName skill.jpg give /common/user/7/skill/3/skill.jpg.
            icon = ossClient.presignConstrainedObjectURL(ApiConfig.BUCK_NAME, "/" + ApiConfig.PATH_COMMON +
                    "/" + ApiConfig.PATH_USER + "/" + userId + File.separator +
                    "skill/" + skillId + File.separator + fileName, 30 * 60);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        return icon;
    }


    public String createPicUrlNo( String key ){
        // Builds an unsigned URL from the bucket name, a fixed regional host and the key by
        // concatenation alone, with no SDK call and no expiry.
        return "http://"+ApiConfig.BUCK_NAME+".oss-cn-hangzhou.aliyuncs.com/"+key;
    }
}
