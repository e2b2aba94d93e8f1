/*
 * Registers a Saxon extension function under the EXSLT strings "replace" name. It replaces every
 * literal occurrence of one string with another, with no regex interpretation, and returns one
 * string. Any missing or non-string argument yields an empty string.
 */
package com.elsanix.library.net.xsltf;

import net.sf.saxon.expr.StaticProperty;
import net.sf.saxon.expr.XPathContext;
import net.sf.saxon.lib.ExtensionFunctionCall;
import net.sf.saxon.lib.ExtensionFunctionDefinition;
import net.sf.saxon.om.Item;
import net.sf.saxon.om.Sequence;
import net.sf.saxon.om.StructuredQName;
import net.sf.saxon.trans.XPathException;
import net.sf.saxon.value.SequenceType;
import net.sf.saxon.value.StringValue;

public class XSLTStringsReplace extends ExtensionFunctionDefinition {
	private static final StructuredQName funcName = new StructuredQName("",
			"http://exslt.org/strings", "replace");
	/**
	 * The input is declared as a string sequence, but only its first item is read and replaced.
	 */
	private static final SequenceType[] argumentTypes = new SequenceType[] {
			SequenceType.STRING_SEQUENCE,
			SequenceType.OPTIONAL_STRING,
			SequenceType.OPTIONAL_STRING,
	};

	/**
	 * Returning an empty string on bad arguments keeps the declared optional-string result type.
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
		return SequenceType.OPTIONAL_STRING;
	}

	@Override
	public ExtensionFunctionCall makeCallExpression() {
		return new StringsCall();
	}

	private static class StringsCall extends ExtensionFunctionCall {

		@Override
		public Sequence call(XPathContext context, Sequence[] arguments) throws XPathException {
			final Item argInput = arguments[0].head();
			final Item argFrom = arguments[1].head();
			final Item argTo = arguments[2].head();

			if (argInput instanceof StringValue) {
				String input = argInput.getStringValue();

				if (argFrom instanceof StringValue && argTo instanceof StringValue) {
					String from = argFrom.getStringValue();
					String to = argTo.getStringValue();

					// String.replace works literally from left to right: "a.b.c" with "." to "-"
					// gives "a-b-c", and an empty search string inserts the replacement around
					// every character, so "ab" becomes "-a-b-".
					String result = input.replace(from, to);
					return new StringValue(result);
				}
			}
			return EMPTY_VALUE;
		}
	}
}
