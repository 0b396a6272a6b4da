/*
 * Defines how one asynchronous request is built: parameters go in either as key-value pairs or as
 * a whole Serializable bean, followed by a URL and a callback. The finished okhttp3 Request and
 * the callback are then read back to run the call.
 */
package com.evnetix.quanyou.https;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Http请求类型接口
 */
public interface IHttpTypeAsyn {
    MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    void addParamters(String key, Object value);

    void addParamters(Serializable object);

    void addUrl(String url);

    void addCallBack(HttpCallBack callBack);

    HttpCallBack returnHttpCallBack();

    Request returnRequest();
}
