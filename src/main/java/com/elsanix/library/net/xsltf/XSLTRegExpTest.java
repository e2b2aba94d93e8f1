/*
 * Registers a Saxon extension function under the EXSLT regular-expressions "test" name. It returns
 * true when the pattern occurs anywhere in the input string. It returns false when there is no
 * match or when any argument is missing or not a string.
 */
package com.elsanix.library.net.xsltf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.value.BooleanValue;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTRegExpTest extends ExtensionFunctionDefinition {
	private static final StructuredQName funcName = new StructuredQName("",
			"http://exslt.org/regular-expressions", "test");
	private static final SequenceType[] argumentTypes = new SequenceType[] {
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
	};

	/**
	 * The same false is returned for bad arguments as for a non-match, so callers cannot tell the
	 * two apart.
	 */
	private static final Sequence EMPTY_VALUE = BooleanValue.get(false);

	@Override public StructuredQName getFunctionQName() {
		return funcName;
	}

	@Override public SequenceType[] getArgumentTypes() {
		return argumentTypes;
	}

	@Override
	public SequenceType getResultType(SequenceType[] suppliedArgumentTypes) {
		return SequenceType.SINGLE_BOOLEAN;
	}

	@Override
	public ExtensionFunctionCall makeCallExpression() {
		return new TestCall();
	}

	private static class TestCall extends ExtensionFunctionCall {

		@Override
		public Sequence call(XPathContext context, Sequence[] arguments) throws XPathException {
			final Item argInput = arguments[0].head();
			final Item argRegEx = arguments[1].head();
			final Item argFlags = arguments[2].head();

			// instanceof alone already rejects a null head, which is what an empty argument
			// produces.
			if (argInput != null && argInput instanceof StringValue) {
				String input = argInput.getStringValue();

				// Flags must be a string for the test to run, but the value does not affect the
				// result, so "i" still matches case-sensitively.
				if (argRegEx != null && argRegEx instanceof StringValue && argFlags != null && argFlags instanceof StringValue) {
					String regEx = argRegEx.getStringValue();
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(input);

					// find() looks for the pattern anywhere rather than matching the whole string,
					// so input "abc" with regex "b" gives true; an invalid pattern throws
					// PatternSyntaxException.
					boolean find = matcher.find();
					return BooleanValue.get(find);
				}
			}
			return EMPTY_VALUE;
		}
	}
}
