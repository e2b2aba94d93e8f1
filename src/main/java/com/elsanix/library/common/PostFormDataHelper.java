/*
 * Looks up nested post forms by action tag and renders a form as an HTML POST form string with one
 * input element per field. The action URL and each field's name and value are HTML-encoded.
 * Passing notInput as true renders every field as hidden instead of using its field type name.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;

public final class PostFormDataHelper
{

	public static PostFormData findForm(final PostFormData form, final String actionTag)
	{
		if (form == null || TextUtils.isEmpty(actionTag))
		{
			return null;
		}

		final PostFormData[] forms = form.getForms();
		if (forms == null || forms.length == 0)
		{
			return null;
		}

		for (int i = 0; i < forms.length; i++)
		{
			// The first sub-form whose action tag matches wins; null entries are skipped.
			if (forms[i] != null && actionTag.equals(forms[i].getActionTag()))
			{
				return forms[i];
			}
		}

		return null;
	}

	private static String toHtmlField(final PostFieldData field, final boolean notInput)
	{
		if (field == null)
		{
			return "";
		}

		return new StringBuilder().append("<input type=\"").append(notInput ? "hidden" : field.getFieldType().name()).append("\" name=\"").append(encodeAttribute(field.getName())).append("\" value=\"").append(encodeAttribute(field.getValue())).append("\"/>")
				.toString();
	}

	private static String encodeAttribute(final Object value)
	{
		// String.valueOf turns a null value into the text null rather than an empty attribute.
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	public static String toHtmlForm(final PostFormData formData)
	{
		return toHtmlForm(formData, false);
	}

	public static String toHtmlForm(final PostFormData formData, final boolean notInput)
	{
		final StringBuilder sb = new StringBuilder("<form action=\"");

		sb.append(encodeAttribute(formData.getActionUrl()));
		sb.append("\" method=\"POST\">");

		final PostFieldData[] fields = formData.getFields();

		if (fields != null)
		{
			for (int i = 0; i < fields.length; i++)
			{
				sb.append(toHtmlField(fields[i], notInput));
			}
		}

		sb.append("</form>");

		return sb.toString();
	}

}
