/*
 * Collects query parameters for a GET request and turns them into an OkHttp Request with no body
 * and no token header. Parameters pile up as key=value& after a leading "?", and returnRequest
 * cuts off the last character.
 */
package com.evnetix.quanyou.https;

import java.io.Serializable;

import okhttp3.Request;

public class HttpGetAsyn implements IHttpTypeAsyn {
    private String url;
    private HttpCallBack callBack;
    private StringBuilder paremterBuilder;

    public HttpGetAsyn(String url) {
        // The path is appended to the shared base URL.
        this.url = ApiConfig.HTTP_URL+url;
        paremterBuilder = new StringBuilder("?");
    }

    @Override
    public void addParamters(String key, Object value) {
        // Values are appended through toString without URL encoding, so page=1 and size=20 build
        // "?page=1&size=20&" before trimming.
        paremterBuilder.append(key).append("=").append(value).append("&");
    }

    @Override
    public void addParamters(Serializable object) {

    }

    @Override
    public void addUrl(String url) {
        // Replaces the whole URL, base included, and the query string is still added to it later.
        this.url = url;
    }

    @Override
    public void addCallBack(HttpCallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public HttpCallBack returnHttpCallBack() {
        return callBack;
    }

    @Override
    public Request returnRequest() {
        // 去掉参数末尾多余的 "&"（无参数时去掉 "?"）
        Request.Builder requestBuiler = new Request.Builder().url(url+paremterBuilder.toString().substring(0,paremterBuilder.length()-1));
        requestBuiler.method("GET", null);
        return requestBuiler.build();
    }

}
