/*
 * Drives the HTTP transport without any screen. login() builds an HttpPostAsyn for the "common"
 * endpoint with action, mobile and password parameters, and a callback that stores the outcome in
 * one of two AtomicReferences. OkHttpUtil.HttpAsyn sends it and the test polls until a reference
 * is set. One case passes LoginBean.class and checks the parsed fields; the other passes no class
 * and checks the code and message that reach onFailure.
 */
package com.evnetix.quanyou;

import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.bean.LoginBean;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The transport: HttpPostAsyn and OkHttpUtil.HttpAsyn against the backend stand-in. */
public class TransportTest extends AppTestBase {

    /**
     * The callbacks can run on another thread than the test, so results go into AtomicReferences
     * that the test reads after waitFor.
     */
    private static HttpPostAsyn login(String mobile, String password, AtomicReference<Object> answer, AtomicReference<CustomizException> failure) {
        HttpPostAsyn asyn = new HttpPostAsyn("common");
        asyn.addParamters("action", "login");
        asyn.addParamters("mobile", mobile);
        asyn.addParamters("password", password);
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                failure.set(e);
            }

            @Override
            public void onResponse(Object object) {
                answer.set(object);
            }
        });
        // The request is returned unsent, so each test can choose the HttpAsyn overload, with or
        // without a bean class.
        return asyn;
    }

    @Test
    public void answerIsParsedIntoTheBean() throws Exception {
        String mobile = newPhone();
        String userId = registerUser(mobile, "secret1").getString("userId");
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<CustomizException> failure = new AtomicReference<>();
        OkHttpUtil.HttpAsyn(login(mobile, "secret1", answer, failure), LoginBean.class);
        // Waiting for either reference ends the wait on failure too, so an error shows up in
        // assertNull rather than as a timeout.
        waitFor(() -> answer.get() != null || failure.get() != null);
        assertNull(failure.get());
        LoginBean bean = (LoginBean) answer.get();
        assertEquals(userId, bean.getUserId());
        assertEquals(mobile, bean.getMobile());
        assertFalse(bean.getToken().isEmpty());
        // The accid is expected to be the userId followed by an underscore; for example, userId
        // "42" gives "42_".
        assertEquals(userId + "_", bean.getAccid());
    }

    @Test
    public void failedCheckArrivesInOnFailureWithCodeAndMessage() throws Exception {
        String mobile = newPhone();
        registerUser(mobile, "secret1");
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<CustomizException> failure = new AtomicReference<>();
        OkHttpUtil.HttpAsyn(login(mobile, "wrong-password", answer, failure));
        waitFor(() -> failure.get() != null);
        // With a wrong password the backend answers code 10, and that code and message reach
        // onFailure while onResponse is never called.
        assertEquals(10, failure.get().getErrorCode());
        assertEquals("手机号或密码错误", failure.get().getErrorMsg());
        assertNull(answer.get());
    }
}
