/*
 * Builds a form-encoded POST request, but first uploads attached files to OSS from inside
 * returnRequest. addParamters and the reflection-based bean flattening sort values into text
 * fields or OssFileBean entries. When returnRequest runs, each entry with an OSS key is uploaded
 * through AliOssClient. Only an entry whose key is "statusMod" puts its upload result, 1 or 0,
 * into the form. Because uploads run inside returnRequest, that call blocks on network I/O and
 * needs the context given at construction.
 */
package com.evnetix.quanyou.https;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.evnetix.quanyou.utils.ConstantUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class HttpOOSAsyn implements IHttpTypeAsyn {
    private String url;
    private HttpCallBack callBack;
    private ContentValues contentValues;
    private List<OssFileBean> list;
    private Context context;

    public HttpOOSAsyn(String url , Context context) {
        this.url = ApiConfig.HTTP_URL+url;
        // The context is used only to build the OSS client during returnRequest.
        this.context = context;
        contentValues = new ContentValues();
        list = new ArrayList<>();
    }

    @Override
    public void addParamters(String key, Object value) {
        // A File is wrapped together with its key, and an OssFileBean passed as the value is
        // stored as is, keeping whatever OSS key it already carries.
        if( value instanceof  File ){
            OssFileBean ossFileBean = new OssFileBean();
            ossFileBean.setFile((File)value);
            ossFileBean.setKey(key);
            list.add(ossFileBean);
        }else if( value instanceof  OssFileBean ){
            list.add((OssFileBean)value);
        } else {

            String str = String.valueOf(value);

            // This string path requires the file to exist and does not look for an http prefix,
            // unlike the bean path below.
            if( str.contains(File.separator) && new File(str).exists()){
                OssFileBean ossFileBean = new OssFileBean();
                ossFileBean.setFile(new File(str));
                ossFileBean.setKey(key);
                list.add(ossFileBean);

            }else {
                contentValues.put(key,str);
            }

        }


    }

    @Override
    @Deprecated
    public void addParamters(Serializable object) {
        Class childClass = object.getClass();
        // Only fields declared on the bean's own class are read.
        Field fields[] = childClass.getDeclaredFields(); // 获取了全部的字段
        contentValues.putAll(fieldToContentValue(fields,object));
    }


    /**
     * Besides returning text fields, this adds file entries straight to list, so calling it also
     * changes the pending uploads.
     */
    private ContentValues fieldToContentValue(Field[] allFields, Object object){
        ContentValues map = new ContentValues();
        for (Field field : allFields) {
            try{
                String stype = field.getType().toString();
                if (stype.endsWith("String")) {// 判断字段类型，并取出类里字段的值
                    field.setAccessible(true);
                    Object conObject = field.get(object);
                    if( conObject instanceof String ){
                        String value = (String) conObject;
                        if( !TextUtils.isEmpty(value)){
                            // A value with a separator stays a text field when it starts with
                            // http. Otherwise it becomes a file entry named after the field,
                            // without any check that the file exists. For example,
                            // avatar="/sdcard/a.jpg" becomes a file entry.
                            if( value.contains(File.separator)){
                                if( value.startsWith("http")){
                                    map.put(field.getName(),value);
                                }else {
                                    File file = new File(value);
                                    OssFileBean ossFileBean = new OssFileBean();
                                    ossFileBean.setFile(file);
                                    ossFileBean.setKey(field.getName());
                                    list.add(ossFileBean);
                                }

                            }else {
                                map.put(field.getName(),value);
                            }

                        }

                    }
                }else {
                    // Non-String fields are kept only if they hold an OssFileBean, which goes to
                    // the upload list unchanged.
                    field.setAccessible(true);
                    Object conObject = field.get(object);
                    if( conObject instanceof  OssFileBean ){
                        OssFileBean fileBean =   (OssFileBean)conObject;
                        list.add(fileBean);
                    }
                }
            }catch (IllegalAccessException e){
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
        FormBody.Builder builder = new FormBody.Builder();

        // The cast holds because only strings are ever put into contentValues.
        if( contentValues!=null && contentValues.size()>0){
            for( Map.Entry<String,Object> entry:contentValues.valueSet()){
                builder.add(entry.getKey(),(String)entry.getValue());
            }
        }

        // 先把文件上传到OSS，"statusMod" 对应的上传结果随表单提交
        String statusMod = "";
        for( OssFileBean ossFileBean : list){
            // Entries without an OSS key are skipped entirely: they are neither uploaded nor added
            // to the form.
            if( !TextUtils.isEmpty(ossFileBean.getOssKey())){
                File   file = null;
                // A bean without a File has its file URL read as a local path.
                if( ossFileBean.getFile()==null   ){
                    file = new File(ossFileBean.getFileUrl());
                }else {
                    file = ossFileBean.getFile();
                }
                // getClient(context) builds a new OSS client for each file, and the upload returns
                // 1 on success and 0 on failure.
                int  flag =    AliOssClient.getClient(context).upLoadFile(file,ossFileBean.getOssKey());
                statusMod = flag+"";
                // Results of other uploads are not sent; a successful upload under this key adds
                // statusMod=1 to the form.
                if(  "statusMod".equals(ossFileBean.getKey()) ){
                  builder.add("statusMod",statusMod);
                }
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
