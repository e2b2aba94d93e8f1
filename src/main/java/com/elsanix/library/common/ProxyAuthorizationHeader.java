/*
 * Produces a Basic credentials string through OkHttp's Credentials by asking the default java.net
 * Authenticator for proxy credentials. The public build overloads catch any exception, print it
 * and return null. The URL-only forms pick a proxy through ProxyUtils, and the string-with-proxy
 * form parses the URL into a URI. All of them end in buildForProxyUri, which needs a proxy with a
 * socket address.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.common.ProxyUtils;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;

import okhttp3.Credentials;

public class ProxyAuthorizationHeader
{

	@ASkipExceptions
	public static String build(String url)
	{
		String ret = null;
		try
		{
			ret = buildForString(url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	@ASkipExceptions
	public static String build(Proxy proxy, URI url)
	{
		String ret = null;

		try
		{
			ret = buildForProxyUri(proxy, url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	@ASkipExceptions
	public static String build(Proxy proxy, String url)
	{
		String ret = null;

		try
		{
			ret = buildForProxyString(proxy, url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	@ASkipExceptions
	public static String build(URI url)
	{
		String ret = null;
		try
		{
			ret = buildForUri(url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	private static String buildForString(String url)
	{

		return build(ProxyUtils.pickProxy(url), url);
	}

	private static String buildForUri(URI url)
	{

		return build(ProxyUtils.pickProxy(url), url);
	}

	private static String buildForProxyString(Proxy proxy, String url)
	{

		// URI.create throws on a malformed URL, and the calling build overload turns that into
		// null.
		return build(proxy, URI.create(url));
	}

	private static String buildForProxyUri(Proxy proxy, URI url) throws MalformedURLException, UnknownHostException
	{

		String ret = null;
		if (proxy == null || url == null)
		{
			return ret;
		}

		// A DIRECT proxy has a null address, so no credentials are requested for it.
		InetSocketAddress isa = (InetSocketAddress) proxy.address();
		if (url == null || isa == null)
		{
			return ret;
		}

		URL urlObj = url.toURL();

		// The proxy host, connect address, port and URL scheme are passed to the Authenticator
		// with RequestorType PROXY. With no default Authenticator installed, this yields null.
		PasswordAuthentication credentials = Authenticator.requestPasswordAuthentication(isa.getHostName(), getConnectToInetAddress(proxy, urlObj), isa.getPort(), urlObj.getProtocol(), null, null, urlObj,
				Authenticator.RequestorType.PROXY);

		if (credentials != null)
		{
			final char[] password = credentials.getPassword();
			if (password != null)
			{
				final String userName = credentials.getUserName();

				// A null password, an empty user name or an empty encoded result each give null
				// rather than a value.
				if (TextUtils.isEmpty(userName))
				{
					return null;
				}

				ret = Credentials.basic(userName, new String(password));

				if (TextUtils.isEmpty(ret))
				{
					return null;
				}
			}
		}

		return ret;
	}

	private static InetAddress getConnectToInetAddress(Proxy proxy, URL url) throws UnknownHostException
	{
		// For a non-direct proxy, this is the proxy's resolved address, which is null if it was
		// never resolved; otherwise the URL host is resolved through DNS.
		return (proxy != null && proxy.type() != Proxy.Type.DIRECT) ? (((InetSocketAddress) proxy.address()).getAddress()) : InetAddress.getByName(url.getHost());
	}
}
