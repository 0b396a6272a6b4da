/*
 * Result callback: success gets a response object, failure a CustomizException; both may throw.
 */
package com.evnetix.quanyou.https;

import com.evnetix.quanyou.exception.CustomizException;

public interface HttpCallBack {
    void onResponse(Object object) throws Exception;
    void onFailure(CustomizException e) throws Exception;
}
