/*
 * Holds a parser and its input for one response. setup stores them and wraps HTML in a
 * SAXSourceEx. parse then pushes the request's parameter map into the parser and hands it the
 * HTML, the source and the target class.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.net.sax.SAXSourceEx;

import javax.xml.transform.Source;

public abstract class CraigslistResponse<T> {

	private final static String TAG = CraigslistResponse.class.getSimpleName();

	private Parser parser;
	private Source source;
	private String html;

	private Parser getParser() {
		return parser;
	}

	public Source getSource() {
		return source;
	}

	public String getHtml() {
		return html;
	}

	/**
	 * Only this overload sets html. The Source overload leaves html as it was, so a parser that
	 * reads html, such as RawParser, needs this one.
	 */
	public void setup(Parser parser, String html) {
		this.html = html;
		setup(parser, new SAXSourceEx(html));
	}

	public void setup(Parser parser, Source source) {
		this.parser = parser;
		this.source = source;
	}

	/**
	 * Returns null without parsing when setup was never called, when requestInfo is null or when
	 * the source is null.
	 */
	public T parse(RequestInfo requestInfo, Class<T> tClass) {
		T res = null;
		Parser parser = prepareParser(requestInfo);
		if (parser == null) {
			return res;
		}
		Source source = getSource();
		if(source == null) {
			return res;
		}

		res = (T) parser.parse(getHtml(), source, tClass);
		return res;
	}

	private Parser prepareParser(RequestInfo requestInfo) {
		Parser parser = getParser();
		if (parser == null || requestInfo == null) {
			return null;
		}
		parser.setParams(requestInfo.getMap());

		return parser;
	}
}
