/*
 * Retries an instant-messaging login on a background thread until it succeeds. run() calls
 * loginYunxin, sleeps 30 seconds and repeats while isLogiSucess is false. The callback's onSuccess
 * records the account and sets that shared flag, which ends the loop. Failures and exceptions do
 * nothing, so the next pass simply tries again.
 */
package com.evnetix.quanyou.im;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class IMLoginThread extends Thread {
    private String account="";
    private String token="";
    /**
     * The login callback writes this flag and the run loop reads it, possibly on different
     * threads; AtomicBoolean makes the change visible across them.
     */
    private AtomicBoolean isLogiSucess=new AtomicBoolean(false);

    public IMLoginThread(String account,String token){
        this.account=account;
        this.token=token;
    }

    @Override
    public void run() {
        // An empty account or token ends the thread without making any login attempt.
        if (TextUtils.isEmpty(account)||TextUtils.isEmpty(token)){
            return;
        }
        while(!isLogiSucess.get()){
            loginYunxin(account,token);
            try{
                // The flag is checked only after this wait, so even a quick success keeps the
                // thread alive for one more full 30-second sleep.
                sleep(30*1000);
            }catch (Exception e){
            }
        }

    }

    private void loginYunxin(final String account, final String token){
        final RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        MyCache.setAccount(account);
                        NimUIKit.setAccount(account);
                        isLogiSucess.set(true);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                };
        IMClient.getInstance().login(account,token,callback);
    }
}
