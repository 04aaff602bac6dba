/*
 * Blocking HTTP POST helper. send runs the request on the calling thread through one shared
 * SyncHttpClient. It copies the outcome into a ResultData and returns that once the call has
 * finished. post sends form fields from a map; uploadFile sends a RequestParams the caller has
 * already filled.
 */
package com.misarex.asynchttp;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import cz.msebera.android.httpclient.Header;

/**
 * 同步的 HTTP 请求，在调用线程上执行并返回 ResultData，不可在主线程调用
 */
public final class APIHttp {

	/**
	 * SyncHttpClient completes the request before post() returns, so the handler has filled rd by
	 * the time send returns it.
	 */
	private static final SyncHttpClient client = new SyncHttpClient();

	static {
		// A 20 000 ms (20 s) timeout, applied once at class load to the shared client.
		client.setTimeout(20 * 1000);
	}

	/** 表单 POST */
	public static ResultData post(String url, HashMap<String, String> params) {
		return send(url, new RequestParams(params));
	}

	/** multipart POST，文件放在 params 里 */
	public static ResultData uploadFile(String url, RequestParams params) {
		return send(url, params);
	}

	private static ResultData send(String url, RequestParams params) {
		final ResultData rd = new ResultData();
		client.post(url, params, new AsyncHttpResponseHandler(true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				rd.setCode(statusCode);
				rd.setMbyte(responseBody);
				// A null body on success becomes "", so data is never null after success; a
				// failure leaves data null.
				rd.setData(responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				rd.setCode(statusCode);
				rd.setMbyte(responseBody);
				// message is set only on failure, and stays null if no Throwable is supplied.
				rd.setMessage(error == null ? null : error.getMessage());
			}
		});
		return rd;
	}
}
