/*
 * Sends a form-encoded POST with UTF-8 values and returns the response body as text. Any failure
 * is logged and becomes an empty string. The tests use it to post the real-name form to the auth
 * server.
 */
package com.mellevex.east2westsdk;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Utils {
	/**
	 * 以表单方式POST，返回应答内容；失败时返回""
	 */
	public static String httpPost(String url, ContentValues values) {
		try {
			StringBuilder body = new StringBuilder();
			// Pairs are joined with '&' in the key set's iteration order, so name=a and idNo=b
			// give either name=a&idNo=b or idNo=b&name=a. A null value makes URLEncoder throw,
			// which ends in the empty-string return.
			for (String key : values.keySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(values.getAsString(key), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The whole body is written and the stream closed before any response is read.
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			// getInputStream throws for an error status such as 404, so such replies also yield
			// "".
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[4096];
				// read returns -1 at end of stream, which ends the copy loop.
				for (int n; (n = in.read(buffer)) > 0; ) {
					response.write(buffer, 0, n);
				}
			}
			return response.toString("UTF-8");
		} catch (Exception e) {
			Logger.LOGE("[utils]httpPost err-" + e, true);
			return "";
		}
	}
}
