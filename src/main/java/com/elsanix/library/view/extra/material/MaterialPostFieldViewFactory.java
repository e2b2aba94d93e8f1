/*
 * Picks the view class used to edit one posting form field from its field type. create returns a
 * freshly built view on each call. The material flag decides only between the material and plain
 * variants of radio and select fields; every other type uses the same class either way.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostCalendarFieldView_;
import com.elsanix.library.view.PostEmailFieldView_;
import com.elsanix.library.view.PostHiddenFieldView_;
import com.elsanix.library.view.PostPasswordFieldView_;
import com.elsanix.library.view.PostRadioFieldView_;
import com.elsanix.library.view.PostSelectFieldView_;
import com.elsanix.library.view.PostTextFieldView_;
import com.elsanix.library.view.material.MaterialPostCheckBoxFieldView_;
import com.elsanix.library.view.material.MaterialPostFieldSetView_;
import com.elsanix.library.view.material.MaterialPostNumberFieldView_;
import com.elsanix.library.view.material.MaterialPostRadioFieldView_;
import com.elsanix.library.view.material.MaterialPostSelectFieldView_;
import com.elsanix.library.view.material.MaterialPostTextAreaFieldView;
import com.elsanix.library.view.material.MaterialPostTextAreaFieldView_;
import com.elsanix.library.view.material.MaterialPostTextFieldView_;

public class MaterialPostFieldViewFactory {
    public static PostFieldView create(Context context, PostFieldData.FieldType fieldType, boolean material) {
        // A null type gives the plain text field, whereas an explicit text type or any unlisted
        // one reaches the default case and gets the material text field.
        if (fieldType == null) {
            return PostTextFieldView_.build(context);
        }else {
            switch (fieldType) {
                case email: {
                    return PostEmailFieldView_.build(context);
                }
                case password: {
                    return PostPasswordFieldView_.build(context);
                }
                // File fields are built as the hidden field view, the same class used for the
                // hidden and submit types.
                case file: {
                    return PostHiddenFieldView_.build(context);
                }
                case number: {
                    return MaterialPostNumberFieldView_.build(context);
                }
                case calendar: {
                    return PostCalendarFieldView_.build(context);
                }
                case checkbox: {
                    return MaterialPostCheckBoxFieldView_.build(context);
                }
                // With material false a radio field gets the plain radio view, and with true the
                // material one; select below follows the same rule.
                case radio: {
                    if (material) {
                        return MaterialPostRadioFieldView_.build(context);
                    } else {
                        return PostRadioFieldView_.build(context);
                    }
                }
                case select: {
                    if (material) {
                        return MaterialPostSelectFieldView_.build(context);
                    } else {
                        return PostSelectFieldView_.build(context);
                    }
                }
                case fieldset: {
                    return MaterialPostFieldSetView_.build(context);
                }
                case hidden: {
                    return PostHiddenFieldView_.build(context);
                }
                case textarea: {
                    // The text area view is switched to multi-line after it is built, before the
                    // caller receives it.
                    MaterialPostTextAreaFieldView textArea = MaterialPostTextAreaFieldView_.build(context);
                    textArea.setSingleLine(false);
                    return textArea;
                }
                case submit: {
                    return PostHiddenFieldView_.build(context);
                }
                // Any enum value without its own case lands here, so a field type with no case of
                // its own is shown as a material text field.
                case text:
                default: {
                    return MaterialPostTextFieldView_.build(context);
                }
            }
        }
    }
}
