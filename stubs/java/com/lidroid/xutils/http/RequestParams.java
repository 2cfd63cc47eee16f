// Stand-in for xUtils 2 RequestParams: query parameters for the URL and form parameters for the body.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestParams {

	private final StringBuilder query = new StringBuilder();
	private final StringBuilder body = new StringBuilder();

	public void addBodyParameter(String name, String value) {
		add(body, name, value);
	}

	public void addQueryStringParameter(String name, String value) {
		add(query, name, value);
	}

	/** 编码后的 a=1&b=2 */
	public String getQueryString() {
		return query.toString();
	}

	public String getBody() {
		return body.toString();
	}

	private static void add(StringBuilder sb, String name, String value) {
		try {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
