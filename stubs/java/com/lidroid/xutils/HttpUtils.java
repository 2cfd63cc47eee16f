// Stand-in for xUtils 2 HttpUtils: sends the request with HttpURLConnection on a worker thread and answers the callback on the main thread.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {

	static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	private final int timeout;

	public HttpUtils() {
		this(15 * 1000);
	}

	public HttpUtils(int connTimeout) {
		this.timeout = connTimeout;
	}

	public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, new RequestParams(), callBack);
	}

	/**
	 * Unlike xUtils 2's send, which returns a cancellable HttpHandler and also calls onStart and
	 * onLoading, this returns nothing and calls only onSuccess or onFailure.
	 */
	public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params, final RequestCallBack<T> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String q = params.getQueryString();
				String u = q.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + q;
				int code = 0;
				String text = null;
				Exception error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(u).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					conn.setRequestMethod(method.name());
					String body = params.getBody();
					if (!body.isEmpty()) {
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					text = in == null ? "" : new String(readAll(in), "UTF-8");
					conn.disconnect();
				} catch (Exception e) {
					error = e;
				}
				final boolean ok = error == null && code / 100 == 2;
				final String result = text;
				// xUtils 2's HttpException also holds the status code; here it appears only in the
				// message, as "HTTP 500".
				final HttpException failure = ok ? null : new HttpException(error != null ? error.toString() : "HTTP " + code, error);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@SuppressWarnings("unchecked")
					@Override
					public void run() {
						if (ok)
							callBack.onSuccess(new ResponseInfo<T>((T) result));
						else
							callBack.onFailure(failure, failure.getMessage());
					}
				});
			}
		});
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;)
			bos.write(buf, 0, n);
		in.close();
		return bos.toByteArray();
	}
}
