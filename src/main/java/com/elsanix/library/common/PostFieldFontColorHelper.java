/*
 * Chooses the colour for required post fields from a form's error state: red while the form has
 * error text, otherwise the theme's secondary list font colour, assigned to the annotated static
 * field.
 */
package com.elsanix.library.common;

import android.graphics.Color;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.model.PostFormData;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AThemeColor;

public final class PostFieldFontColorHelper
{

	// Resolved from the current theme on read
	@AThemeColor(vvalue = R.attr.themeListItemSecondFontColor)
	private static int listItemSecondFontColor;

	// Written through to the shared field storage on assignment
	@AFieldAccessor(vvalue = R.string.field_post_required_field_color, weakReference = false)
	private static Object fieldPostRequiredFieldColor;

	public static boolean formHasErrors(final PostFormData form)
	{

		if (form != null)
		{
			// A form counts as failed only when its error text is non-empty; a null form never
			// does.
			return !TextUtils.isEmpty(form.getError());
		}

		return false;
	}

	public static void updateRequiredFieldColor(final PostFormData form)
	{

		if (formHasErrors(form))
		{
			fieldPostRequiredFieldColor = Color.RED;
		}
		else
		{
			fieldPostRequiredFieldColor = listItemSecondFontColor;
		}

	}

}
