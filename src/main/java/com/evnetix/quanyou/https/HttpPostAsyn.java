/*
 * Builds a form-encoded POST request from key-value pairs or from a bean's String fields. It
 * attaches the stored login token as a header when there is one. Values are turned into strings as
 * they are added and kept in a ContentValues map until returnRequest writes them into the body.
 */
package com.evnetix.quanyou.https;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evnetix.quanyou.utils.ConstantUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class HttpPostAsyn implements IHttpTypeAsyn {
    private String url;
    private HttpCallBack callBack;
    private ContentValues contentValues;

    public HttpPostAsyn(String url) {
        this.url = ApiConfig.HTTP_URL+url;
        contentValues = new ContentValues();
    }

    @Override
    public void addParamters(String key, Object value) {
        // String.valueOf turns null into the text "null" and 20 into "20", and a repeated key
        // replaces the earlier value.
        contentValues.put(key,String.valueOf(value));
    }

    @Override
    public void addParamters(Serializable object) {
        // Only fields declared on the bean's own class are read, and putAll lets a bean field
        // replace an earlier pair with the same name.
        Class childClass = object.getClass();
        Field fields[] = childClass.getDeclaredFields(); // 获取了全部的字段
        contentValues.putAll(fieldToContentValue(fields,object));
    }


    private ContentValues fieldToContentValue(Field[] allFields, Object object){
        ContentValues map = new ContentValues();
        for (Field field : allFields) {
            try{
                String stype = field.getType().toString();
                // Only non-empty String fields are sent, so a bean with name="a", note="" and an
                // int age=3 yields only name=a.
                if (stype.endsWith("String")) {// 判断字段类型，并取出类里字段的值
                    field.setAccessible(true);
                    Object conObject = field.get(object);


                    if( conObject instanceof String ){
                        String value = (String) conObject;
                        if( !TextUtils.isEmpty(value)){
                            map.put(field.getName(),value);
                        }

                    }
                }
            }catch (IllegalAccessException e){
                // An access error skips only that field.
                e.printStackTrace();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }

        return  map;
    }

    @Override
    public void addUrl(String url) {
        // Replaces the whole URL, dropping the base prefix the constructor added.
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
                FormBody.Builder builder= new FormBody.Builder();
        // An empty map still produces a POST, with an empty form body.
        if( contentValues!=null && contentValues.size()>0){
                for( Map.Entry<String,Object> entry:contentValues.valueSet()){
                    builder.add(entry.getKey(),(String)entry.getValue());
                }
        }




        final Request.Builder requestBuiler = new Request.Builder();
        requestBuiler.url(url);
                     requestBuiler.post(builder.build());

        String token = ConstantUtil.getToken();
        // When no token is stored, the request goes out without the header.
        if( !TextUtils.isEmpty(token) ){
            requestBuiler.addHeader("token",token);
        }

        return requestBuiler.build();
    }
}
