/*
 * Builds a POST request whose body is one file, for the asynchronous HTTP helpers: addParamters
 * and addUrl store the target, addCallBack stores the callback, and returnRequest assembles the
 * request from them.
 */
package com.evnetix.quanyou.https;

import java.io.File;
import java.io.Serializable;

import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUpFileAsyn implements IHttpTypeAsyn {

	private String url;
	private File file;
	private HttpCallBack callBack;
	private String key;

	public HttpUpFileAsyn(String url) {
		this.url = url;
	}

	@Override
	public void addParamters(String key, Object value) {
		this.key = key;
		if (value instanceof File) {
			this.file = (File) value;
		} else {
			// Any value that is not a File must be a String path, or the cast throws
			// ClassCastException.
			this.file = new File((String) value);
		}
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
		return this.callBack;
	}

	@Override
	public Request returnRequest() {
		// The file is read from the field, so addParamters must run before this call.
		return new Request.Builder().url(url)
				.post(RequestBody.create(MEDIA_TYPE_MARKDOWN, file)).build();
	}

	@Override
	public void addParamters(Serializable object) {
		
	}

}
