/*
 * Runs the app's HTTP calls on one shared OkHttp client and hands results back through a Handler.
 * Each IHttpTypeAsyn supplies its Request and callback, and HttpAsyn queues the call from a
 * ThreadPool task. analyResponse turns each reply into a data string or a CustomizException. The
 * outcome is posted as a Message whose obj is the callback and whose Bundle holds the value under
 * "object", and the Handler then calls onResponse or onFailure. Code 1004 instead logs the user
 * out and opens LoginActivity. init replaces the default client, so calls made before it lack the
 * timeouts and cache.
 */
package com.evnetix.quanyou.https;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.im.IMClient;
import com.evnetix.quanyou.mine.activity.LoginActivity;
import com.evnetix.quanyou.mine.bean.AuthenticationBean;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OkHttpUtil {

	/**
	 * Calls made before init use this unconfigured client.
	 */
	private static OkHttpClient client = new OkHttpClient();
	public static final int HTTP_TIME_OUT = 30;
	/**
	 * FATILD and SUCESS are the Message.what values the handler uses to pick the failure or
	 * success path.
	 */
	private static final int FATILD = 101;
	private static final int SUCESS = 102;

	/**
	 * Handler(Callback) binds to the Looper of the thread that loads this class, and every
	 * callback runs on that thread.
	 */
	private static Handler mhander = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			HttpCallBack callBack = (HttpCallBack) msg.obj;
			if (callBack != null) {
				if (SUCESS == msg.what) {
					Bundle bundle = msg.getData();
					// getData creates an empty Bundle when none was set, so an empty payload
					// reaches onResponse as null.
					if (bundle != null) {
						Serializable object = bundle.getSerializable("object");
						try {
							callBack.onResponse(object);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							callBack.onResponse(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// The object is the CustomizException that throwException placed in the
					// Bundle.
					Serializable object = msg.getData().getSerializable(
							"object");
					CustomizException exception = (CustomizException) object;
					// Code 1004 comes from server code "6". The token is deleted, IM is logged
					// out, activities are removed and login opens in a new task, which a start
					// from the application context requires. onFailure is not called.
					if (exception.getErrorCode()==1004){
						UiHelper.Toast(MainApplication.getIntance(), "账号异端登录，请注意账号安全！");
						ConstantUtil.deleteToken();
						IMClient.getInstance().logout();
						MainApplication.getIntance().removeActivity();
						
						Intent intent = new Intent();
						intent.setClass(MainApplication.getIntance().getApplicationContext(), LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MainApplication.getIntance().startActivity(intent);
						return false;
					}
					// Only codes above 6 with a message are toasted; for example 1001 shows its
					// text, while server code "3" stays silent.
					if (exception.getErrorCode() > 6
							&& !TextUtils.isEmpty(exception.getErrorMsg())) {
						UiHelper.Toast(MainApplication.getIntance(), exception
								.getErrorMsg());
					}
					try {
						callBack.onFailure(exception);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}
	});

	/**
	 * 
	 * 功能描述:初始化 Http
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		File sdcache = context.getExternalCacheDir();
		// The cache is 10 MiB in the external cache directory.
		int cacheSize = 10 * 1024 * 1024;
		// The timeouts derive from HTTP_TIME_OUT of 30: connect 15 s, write 20 s, read 20 s.
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(HTTP_TIME_OUT / 2, TimeUnit.SECONDS)
				.writeTimeout(HTTP_TIME_OUT - 10, TimeUnit.SECONDS)
				.readTimeout(HTTP_TIME_OUT - 10, TimeUnit.SECONDS);
		builder.cache(new Cache(sdcache.getAbsoluteFile(), cacheSize));

		client = builder.build();
	}

	/**
	 * Posts a failure message to the handler; when the callback is null, nothing is sent.
	 */
	private static void throwException(CustomizException e, HttpCallBack callBack) {
		if (callBack != null) {
			Message message = new Message();
			message.what = FATILD;
			message.obj = callBack;
			Bundle bundle = new Bundle();
			bundle.putSerializable("object", e);
			message.setData(bundle);
			mhander.sendMessage(message);
		}
	}

	/**
	 * 用阿里的方式鉴权
	 * @return
	 * @throws Exception
	 */
	public static OSSFederationToken sysAuthentaicaion() throws Exception {
		// Runs synchronously on the calling thread. It returns a token built from four fields of
		// data when the code is "0" and null otherwise; a missing field throws from getString.
		String ENDPOINT = ApiConfig.HTTP_URL + "user";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("action", "aliyun_assume_role");
		Request.Builder requestBuiler = new Request.Builder().url(ENDPOINT).post(builder.build());
		String token = ConstantUtil.getToken();
		// The token header is added only when a token is stored.
		if (!TextUtils.isEmpty(token)) {
			requestBuiler.addHeader("token", token);
		}
		Request request = requestBuiler.build();
		Response response = client.newCall(request).execute();
		
		String responseString = response.body().string();
		BaseResponse entity = JSON.parseObject(responseString,
				BaseResponse.class);
		if (entity != null) {
			String codeString = entity.getCode();
			if ("0".equals(codeString)) {
				String data = entity.getData();
				JSONObject jsonObjs = new JSONObject(data);
				String jak = jsonObjs.getString("accessKeyId");
				String jsk = jsonObjs.getString("accessKeySecret");
				String jtoken = jsonObjs.getString("securityToken");
				String jexpiration = jsonObjs.getString("expiration");
				return new OSSFederationToken(jak, jsk, jtoken, jexpiration);
			}
		}
		return null;
	}

	/**
	 * 获取阿里云的授权 键值为：common/user/ + id号
	 * 
	 * @param id
	 */
	public static void Authentication(final String id) {

		// An empty id skips the request.
		if (TextUtils.isEmpty(id))
			return;
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("action", "aliyun_assume_role");
		Request.Builder requestBuiler = new Request.Builder().url(ApiConfig.HTTP_URL + "user").post(builder.build());

		String token = ConstantUtil.getToken();
		if (!TextUtils.isEmpty(token)) {
			requestBuiler.addHeader("token", token);
		}
		Request request = requestBuiler.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				String responseString = response.body().string();
				BaseResponse entity = JSON.parseObject(responseString,
						BaseResponse.class);
				if (entity != null) {
					String codeString = entity.getCode();
					if ("0".equals(codeString)) {
						String data = entity.getData();
						AuthenticationBean bean = JSON
								.parseObject(data, AuthenticationBean.class);
						if (bean != null) {
							// On code "0" the parsed bean is stored with its key set to
							// "common/user/" plus the id.
							bean.setKey("common/user/" + id);
							ConstantUtil.putAuthBean(bean);
						}

					}
				}
			}
		});

	}

	private static String analyResponse(Response response) throws CustomizException {
		// Any status other than 200 fails at once with code 1001.
		if (response.code() != 200) {
			throw new CustomizException("网络错误", 1001);
		}
		String responseString;
		try {
			responseString = response.body().string();
			if (TextUtils.isEmpty(responseString)) {
				// A 200 with an empty body falls back to OkHttp's cached copy when there is one.
				Response cacheResponse = response.cacheResponse();
				ResponseBody body = cacheResponse == null ? null : cacheResponse.body();
				if (body == null) {
					throw new CustomizException("网络错误", 1001);
				} else
					responseString = body.string();
			}
		} catch (IOException e2) {
			throw new CustomizException("网络错误", 1001);
		}
		// These defaults apply when the parse yields null or a server code is not numeric.
		int code = 1001;
		String errorMsg = "网络错误";
		BaseResponse entity;
		try {
			entity = JSON.parseObject(responseString, BaseResponse.class);
		} catch (Exception e) {
			throw new CustomizException("网络错误", 1001);
		}
		if (entity != null) {
			String codeString = entity.getCode();
			if ("0".equals(codeString)) {
				String data = entity.getData();
				// An empty data value is returned as is, and the caller then sends a success
				// message without a Bundle.
				if (TextUtils.isEmpty(data)){
					return data;
				}
				// An array payload is handed back as the whole response text
				if (data.startsWith("[") && data.endsWith("]")){
					return responseString;
				}
				return data;

			} else {
				// Server code "6" is remapped to 1004, which the handler treats as a login from
				// another device.
				if ("6".equals(codeString)) {
					code = 1004;
					errorMsg = "账号异端登录，请注意账号安全！";
					
				} else {
					try {
						// The code is trimmed and parsed, so " 12 " gives 12; a non-numeric code
						// keeps 1001 but takes desc as the message.
						code = Integer.parseInt(entity.getCode().trim());
					} catch (Exception e) {
					}
					errorMsg = entity.getDesc();
				}
			}
		}
		throw new CustomizException(errorMsg, code);
	}

	/**
	 * 异步处理 Http请求
	 *
	 */
	public static void HttpAsyn(final IHttpTypeAsyn asyn) {
		// The Request is built inside the pool task, and the call is then enqueued, so results
		// arrive on OkHttp's callback thread before being posted to the handler. A null asyn does
		// nothing.
		ThreadPool.submitWork(new Runnable() {
			@Override
			public void run() {
				if (asyn != null) {
					Request request = asyn.returnRequest();
					final HttpCallBack callBack = asyn.returnHttpCallBack();
					Call call = client.newCall(request);
					call.enqueue(new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
							// Transport failures such as timeouts or a lost connection become code
							// 1001 carrying the IOException message.
							throwException(new CustomizException(e.getMessage(),
									1001), callBack);
						}

						@Override
						public void onResponse(Call call, Response response)
								throws IOException {
							try {
								String data = analyResponse(response);
								if (callBack != null) {
									Message message = new Message();
									message.obj = callBack;
									message.what = SUCESS;
									// An empty result sends a message without a Bundle, so
									// onResponse receives null.
									if (!TextUtils.isEmpty(data)) {
										Bundle bundle = new Bundle();
										bundle.putSerializable("object", data);
										message.setData(bundle);
									}
									mhander.sendMessage(message);
								}
							} catch (CustomizException e) {
								throwException(e, callBack);
							}

						}
					});
				}

			}
		});
	}

	/**
	 * 功能描述: 异步 解析Http 请求参数
	 * 
	 * @param asyn
	 **/
	public static void HttpAsyn(final IHttpTypeAsyn asyn, final Class jsonClass) {
		// Works like the one-argument form but parses the data string into jsonClass first. The
		// parsed object must be Serializable for the Bundle cast.
		ThreadPool.submitWork(new Runnable() {
			@Override
			public void run() {
				if (asyn != null) {
					Request request = asyn.returnRequest();
					final HttpCallBack callBack = asyn.returnHttpCallBack();
					Call call = client.newCall(request);
					call.enqueue(new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
							throwException(new CustomizException(e.getMessage(),
									1001), callBack);
						}

						@Override
						public void onResponse(Call call, Response response)
								throws IOException {
							try {
								String data = analyResponse(response);
								if (callBack != null) {
									Object o = null;
									// A null jsonClass delivers the raw data string.
									if (jsonClass == null) {
										o = data;
									} else {
										try {
											// If parsing throws, o stays null, and the callback
											// still gets onResponse with null rather than
											// onFailure.
											o = JSON.parseObject(data, jsonClass);
										} catch (Exception e) {
										}
									}
									Message message = new Message();
									message.obj = callBack;
									if (o != null) {
										Bundle bundle = new Bundle();
										bundle.putSerializable("object", (Serializable) o);
										message.setData(bundle);
									}
									message.what = SUCESS;
									mhander.sendMessage(message);
								}
							} catch (CustomizException e) {
								throwException(e, callBack);
							}
						}
					});
				}

			}
		});
	}

	/**
	 * 
	 * 功能描述:下载文件
	 * 
	 * @param url
	 * @param filePath
	 */
	public static void downAsynFile(String url, final String filePath) {

		// Performs a plain GET with no token header. The caller gets no notification; the only
		// result is the file written to filePath.
		Request request = new Request.Builder().url(url).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) {
				// FileOutputStream truncates any existing file at filePath before the
				// 2048-byte chunks are copied; both streams are closed at the end.
				try (InputStream inputStream = response.body().byteStream();
						FileOutputStream fileOutputStream = new FileOutputStream(
								new File(filePath))) {
					byte[] buffer = new byte[2048];
					int len = 0;
					// read returns -1 at end of stream; each pass writes exactly the len bytes
					// just read.
					while ((len = inputStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
