/*
 * Registers a Saxon extension function under the EXSLT regular-expressions "replace" name. It
 * rewrites regex matches in the input string with a replacement, either all matches or only the
 * first according to the flags argument, and returns one string. Any missing or non-string
 * argument yields an empty string.
 */
package com.elsanix.library.net.xsltf;

import android.text.TextUtils;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpReplace extends ExtensionFunctionDefinition {
	private static final StructuredQName funcName = new StructuredQName("",
			"http://exslt.org/regular-expressions", "replace");
	/**
	 * The input is declared as a string sequence, but call reads only its first item.
	 */
	private static final SequenceType[] argumentTypes = new SequenceType[] {
			SequenceType.STRING_SEQUENCE,
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
	};

	/**
	 * An empty string, not an empty sequence, is returned on bad arguments, so callers always
	 * receive a string.
	 */
	private static final Sequence EMPTY_VALUE = new StringValue("");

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
			final Item argInput = arguments[0].head();
			final Item argRegEx = arguments[1].head();
			final Item argFlags = arguments[2].head();
			final Item argReplace = arguments[3].head();

			if (argInput instanceof StringValue) {
				String input = argInput.getStringValue();

				if (argRegEx instanceof StringValue && argFlags instanceof StringValue && argReplace instanceof StringValue) {
					String regEx = argRegEx.getStringValue();
					String flags = argFlags.getStringValue();
					String replace = argReplace.getStringValue();
					// This is the same rule as in match: exactly "i" in either case means
					// replaceFirst, and any other value means replaceAll; the flags never change
					// how the pattern matches.
					boolean appendAllMatches = !TextUtils.equals(flags != null ? flags.toLowerCase() : "", "i");
					String result;
					if (appendAllMatches) {
						// The replacement follows Java rules, so "$1" inserts group 1 and a bad
						// group reference throws; e.g. input "a-b-c", regex "-", replacement "+"
						// gives "a+b+c", or "a+b-c" with flags "i".
						result = input.replaceAll(regEx, replace);
					} else {
						result = input.replaceFirst(regEx, replace);
					}

					return new StringValue(result);
				}
			}
			return EMPTY_VALUE;
		}
	}
}
