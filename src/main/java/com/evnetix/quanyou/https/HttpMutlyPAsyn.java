/*
 * Builds a multipart POST request from text fields and file parts gathered before returnRequest is
 * called. addParamters sorts each value into a file part or a text field. File objects become file
 * parts, and so do strings that contain a path separator and name an existing file; everything
 * else is stored as a text field. A serializable bean can be flattened by reflection into text
 * fields from its non-empty String fields. returnRequest writes the text fields, then the files,
 * and adds the stored login token as a header when one exists.
 */
package com.evnetix.quanyou.https;

import android.content.ContentValues;
import android.text.TextUtils;

import com.evnetix.quanyou.utils.ConstantUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpMutlyPAsyn implements IHttpTypeAsyn {
    private String url;
    private HttpCallBack callBack;
    private ContentValues contentValues;
    private HashMap<String,File> fileHashMap;

    public HttpMutlyPAsyn(String url) {
        this.url = ApiConfig.HTTP_URL+url;
        contentValues = new ContentValues();
        fileHashMap = new HashMap<>();
    }

    @Override
    public void addParamters(String key, Object value) {
        // For example, an existing "/sdcard/a.png" becomes a file part, while "a/b" that does not
        // exist on disk stays text; a repeated key replaces the earlier value in either map.
        if( value instanceof  File ){
            fileHashMap.put(key,(File) value);
        }else {

            String str = String.valueOf(value);

            if( str.contains(File.separator) && new File(str).exists()){
                fileHashMap.put(key,new File(str));

            }else {
                contentValues.put(key,str);
            }

        }


    }

    @Override
    public void addParamters(Serializable object) {
        // Only fields declared on the object's own class are read, so inherited fields are
        // skipped.
        Class childClass = object.getClass();
        Field fields[] = childClass.getDeclaredFields(); // 获取了全部的字段
        // putAll overwrites any text field already added under the same name.
        contentValues.putAll(fieldToContentValue(fields,object));
    }


    private ContentValues fieldToContentValue(Field[] allFields, Object object){
        ContentValues map = new ContentValues();
        for (Field field : allFields) {
            try{
                String stype = field.getType().toString();
                // The check matches the end of the type name, and only values that really are
                // Strings are added below.
                if (stype.endsWith("String")) {// 判断字段类型，并取出类里字段的值
                    field.setAccessible(true);
                    Object conObject = field.get(object);


                    if( conObject instanceof String ){
                        String value = (String) conObject;
                        // Null and empty strings are dropped, so unset fields are left out of the
                        // form.
                        if( !TextUtils.isEmpty(value)){
                            map.put(field.getName(),value);
                        }

                    }
                }
            }catch (IllegalAccessException e){
                // An access failure is printed, only that field is skipped, and the loop carries
                // on.
                e.printStackTrace();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }

        return  map;
    }

    @Override
    public void addUrl(String url) {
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

            MultipartBody.Builder multiPartBuilder = new  MultipartBody.Builder();

            // Every stored value is a String, because both addParamters and fieldToContentValue
            // put only strings, so the cast holds.
            for( Map.Entry<String,Object> entry:contentValues.valueSet()){
                multiPartBuilder.addFormDataPart(entry.getKey(),(String)entry.getValue());
            }

            for( Map.Entry<String,File> entry:fileHashMap.entrySet()){
                Object object = entry.getValue();
                File file = null;

                if( object instanceof  String ){
                    file = new File((String)object);
                }else {
                    file = (File)object;
                }
                // Each file part is sent under its key with the file's own name, and
                // MEDIA_TYPE_PNG is used for every file whatever its real format.
                multiPartBuilder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, file));
            }



        final Request.Builder requestBuiler = new Request.Builder();
        requestBuiler.url(url);
                     requestBuiler.post(multiPartBuilder.build());

        String token = ConstantUtil.getToken();
        // When no token is stored, the request goes out without the header.
        if( !TextUtils.isEmpty(token) ){
            requestBuiler.addHeader("token",token);
        }

        return requestBuiler.build();
    }
}
