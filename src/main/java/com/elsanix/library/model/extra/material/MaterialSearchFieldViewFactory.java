/*
 * Turns a search field type into a newly built view for that field. Each listed type maps to one
 * matching view class, which is created through its static build method with the given context.
 */
package com.elsanix.library.model.extra.material;

import android.content.Context;

import com.elsanix.library.interfaces.material.MaterialSearchFieldView;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.view.search.material.MaterialCheckBoxFieldView_;
import com.elsanix.library.view.search.material.MaterialDateFieldView_;
import com.elsanix.library.view.search.material.MaterialGroupFieldView_;
import com.elsanix.library.view.search.material.MaterialHiddenFieldView_;
import com.elsanix.library.view.search.material.MaterialSearchBoxFieldView_;
import com.elsanix.library.view.search.material.MaterialSegmentFieldView_;
import com.elsanix.library.view.search.material.MaterialSelectFieldView_;
import com.elsanix.library.view.search.material.MaterialTextFieldView_;

public final class MaterialSearchFieldViewFactory {

	/**
	 * Every call builds a new view, and nothing is cached between calls.
	 */
	public static MaterialSearchFieldView create(Context context, SearchField.SearchFieldType type) {

		// Switching on a null type throws NullPointerException, so callers must pass a non-null
		// type.
		switch (type) {

			case CHECKBOX: {
				return MaterialCheckBoxFieldView_.build(context);
			}

			case TEXT: {
				return MaterialTextFieldView_.build(context);
			}

			case SELECT: {
				return MaterialSelectFieldView_.build(context);
			}

			case SEGMENT: {
				return MaterialSegmentFieldView_.build(context);
			}

			case SEARCHBOX: {
				return MaterialSearchBoxFieldView_.build(context);
			}

			case DATE: {
				return MaterialDateFieldView_.build(context);
			}

			case GROUP: {
				return MaterialGroupFieldView_.build(context);
			}

			case HIDDEN: {
				return MaterialHiddenFieldView_.build(context);
			}

			// Any type not listed above yields null, so callers need a null check before using the
			// result.
			default: {
				return null;
			}

		}

	}

}
