package com.elsanix.library.net.image;

import android.text.TextUtils;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConnectionBuilder {

	private static final String TAG = "ConnectionBuilder";
	private String url;
	private int chunkLength;
	private int readTimeout;
	private StringBuilder sb = new StringBuilder();
	private HashMap<String, String> headers = new HashMap<String, String>();
	private HashMap<String, String> params = new HashMap<String, String>();
	/**
	 * Default timeouts are 5 s to connect and 30 s to read. These values are in milliseconds.
	 */
	private int connectionTimeout = 5000;
	private String httpMethod;
	private String body;

	public ConnectionBuilder(String url) {
		super();
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("url must be not null or empty!");
		}
		this.url = url;
		this.readTimeout = 30000;
		this.chunkLength = 0;
	}

	/**
	 * Add http header.
	 * 
	 * @return This object.
	 */
	public ConnectionBuilder addHeader(String name, String value) {
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
			this.headers.put(name, value);
		}
		return this;
	}

	/**
	 * Add http headers.
	 * 
	 * @return This object.
	 */
	public ConnectionBuilder addHeaders(Map<String, String> headers) {
		if (headers != null && !headers.isEmpty()) {
			this.headers.putAll(headers);
		}
		return this;
	}

	/**
	 * Add parameter to url.
	 * 
	 * @return This object.
	 */
	public ConnectionBuilder addParameter(String name, String value) {
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
			this.params.put(name, value);
		}
		return this;
	}

	/**
	 * Add parameters to url.
	 * 
	 * @return This object.
	 */
	public ConnectionBuilder addParameters(Map<String, String> params) {
		if (params != null && !params.isEmpty()) {
			this.params.putAll(params);
		}
		return this;
	}
	
	/**
	 * Add body to POST requests
	 * 
	 * @return This object.
	 */
	public ConnectionBuilder addBody(String body) {
		this.body = body;
		return this;
	}

	private HttpURLConnection wrapUrl(String url, Proxy proxy) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		try {
			URL obj = new URL(url);
			String protocol = obj.getProtocol();
			// A substring check is used, so any protocol containing "http" passes. Other URLs
			// yield null.
			if (TextUtils.isEmpty(protocol)
					|| !(StringAnalyzer.contains(protocol, "http") || StringAnalyzer
							.contains(protocol, "https"))) {
				// the only valid protocols are http and https
				return null;
			}

			HttpURLConnection con;
			if (proxy != null) {
				con = (HttpURLConnection)obj.openConnection(proxy);
			} else {
				con = (HttpURLConnection)obj.openConnection();
			}
			if (con == null) {
				return null;
			}

			fillHttpUrlConnection(con);

			// getResponseCode sends the request. Headers, method and body must therefore be set up
			// by fillHttpUrlConnection beforehand.
			switch (con.getResponseCode()) {
			case HttpURLConnection.HTTP_MOVED_PERM:
			case HttpURLConnection.HTTP_MOVED_TEMP:
				String location = con.getHeaderField("Location");
				// 301 and 302 are followed recursively with the same settings and proxy. If the
				// Location cannot be opened, the redirect response itself is returned.
				HttpURLConnection later = wrapUrl(location, proxy);
				if (later != null) {
					// Now we can free the resources of the redirected (false)
					// connection
					con.disconnect();
					return later;
				} else {
					return con;
				}
			default:
				return con;
			}
		} catch (MalformedURLException ex) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
		} catch (IOException ex) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, ex);
			}
		}
		return null;
	}

	private HttpURLConnection fillHttpUrlConnection(HttpURLConnection http) throws IOException {
		// Override default values
		http.setConnectTimeout(connectionTimeout);
		http.setReadTimeout(readTimeout);
		Set<String> iter = headers.keySet();
		for (String key : iter) {
			http.addRequestProperty(key, headers.get(key));
		}
		
		// Set http method
		if (!TextUtils.isEmpty(httpMethod)) {
			http.setRequestMethod(httpMethod);
		}

		// Enable chunked streaming when a chunk length is set
		if (chunkLength > 0) {
			http.setChunkedStreamingMode(chunkLength);
		}
		
		// POST method requires additional settings
		if ("post".equalsIgnoreCase(httpMethod)) {
			http.setDoInput(true);
			http.setDoOutput(true);
			if (body != null) {
				OutputStream os = http.getOutputStream();			
			    BufferedWriter writer = new BufferedWriter(
			            new OutputStreamWriter(os, "UTF-8"));
			    writer.write(body);
			    writer.flush();
			    writer.close();
			    os.close();
			}
		}
		
		
		return http;
	}

	/**
	 * Create HttpURLConnection according to settings of this builder.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public HttpURLConnection create() throws UnsupportedEncodingException {
		return create(null);
	}

	/**
	 * Create HttpURLConnection according to settings of this builder.
	 * 
	 * @throws UnsupportedEncodingException
	 */
	public HttpURLConnection create(Proxy proxy) throws UnsupportedEncodingException {

		sb.setLength(0);
		sb.append(this.url);
		if (!this.params.isEmpty()) {
			sb.append('?');

			Set<String> iter = this.params.keySet();

			for (String key : iter) {
				sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(this.params.get(key), "UTF-8"))
						.append('&');
			}
			// Drops the trailing '&' left by the loop.
			sb.delete(sb.length() - 1, sb.length());
		}
		return wrapUrl(sb.toString(), proxy);
	}

	/**
	 * @return the connection timeout
	 */
	public int getTimeout() {
		return connectionTimeout;
	}

	/**
	 * @param timeout the connection timeout to set
	 */
	public void setTimeout(int timeout) {
		this.connectionTimeout = timeout;
	}

	/**
	 * @return the httpMethod
	 */
	public String getHttpMethod() {
		return httpMethod;
	}

	/**
	 * @param httpMethod the httpMethod to set
	 */
	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	/**
	 * @return the readTimeout
	 */
	public int getReadTimeout() {
		return readTimeout;
	}

	/**
	 * @param readTimeout the readTimeout to set
	 */
	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	/**
	 * @return the chunkLength
	 */
	public int getChunkLength() {
		return chunkLength;
	}

	/**
	 * @param chunkLength
	 *            the chunkLength to set
	 */
	public void setChunkLength(int chunkLength) {
		this.chunkLength = chunkLength;
	}

}
