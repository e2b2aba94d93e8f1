/*
 * Registers a Saxon extension function under the EXSLT regular-expressions "match" name. Each call
 * runs a Java regex over the input string and returns the matched substrings as a sequence. Saxon
 * obtains a call object from makeCallExpression, while the name, argument types and empty result
 * are static and shared.
 */
package com.elsanix.library.net.xsltf;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.AtomicArray;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.value.AtomicValue;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpMatch extends ExtensionFunctionDefinition {
	/**
	 * A stylesheet must bind this namespace URI and use this local name, so changing either breaks
	 * existing calls.
	 */
	private static final StructuredQName funcName = new StructuredQName("",
			"http://exslt.org/regular-expressions", "match");
	/**
	 * The three arguments are input, pattern and flags; an empty argument reaches call as a
	 * sequence whose head is null.
	 */
	private static final SequenceType[] argumentTypes = new SequenceType[] {
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
	};

	private static final Sequence EMPTY_VALUE = new AtomicArray(Collections.emptyList());

	@Override public StructuredQName getFunctionQName() {
		return funcName;
	}

	@Override public SequenceType[] getArgumentTypes() {
		return argumentTypes;
	}

	@Override
	public SequenceType getResultType(SequenceType[] suppliedArgumentTypes) {
		return SequenceType.ANY_SEQUENCE;
	}

	@Override
	public ExtensionFunctionCall makeCallExpression() {
		return new MatchCall();
	}

	private static class MatchCall extends ExtensionFunctionCall {

		@Override
		public Sequence call(XPathContext context, Sequence[] arguments) throws XPathException {
			// Only the first item of each argument is used, and a null head fails the instanceof
			// checks below and falls through to EMPTY_VALUE.
			final Item argInput = arguments[0].head();
			final Item argRegEx = arguments[1].head();
			final Item argFlags = arguments[2].head();

			if (argInput instanceof StringValue) {
				String input = argInput.getStringValue();

				if (argRegEx instanceof StringValue && argFlags instanceof StringValue) {
					String regEx = argRegEx.getStringValue();
					String flags = argFlags.getStringValue();
					// The flags string only decides how many matches are kept: exactly "i" in
					// either case keeps the first match, and anything else, including "", keeps
					// all of them; it is not passed to Pattern.compile.
					boolean appendAllMatches = !TextUtils.equals(flags != null ? flags.toLowerCase() : "", "i");

					// The pattern is compiled on every call, and an invalid pattern throws
					// PatternSyntaxException out of call.
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(input);

					List<AtomicValue> outMatches = new ArrayList<>();
					if (matcher.find()) {
						// group() is the whole match, not a capture group; e.g. input "a1b22",
						// regex "\d+", flags "g" gives ("1", "22"), flags "i" gives ("1"), and no
						// match gives an empty array.
						do {
							outMatches.add(new StringValue(matcher.group()));
						} while (appendAllMatches && matcher.find());
					}

					AtomicArray matches;
					matches = new AtomicArray(outMatches);
					return matches;
				}
			}
			return EMPTY_VALUE;
		}
	}
}
