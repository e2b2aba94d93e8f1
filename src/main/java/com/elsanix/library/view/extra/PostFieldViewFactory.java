/*
 * Maps a PostFieldData.FieldType to a newly built PostFieldView so a form can show each field with
 * a matching widget. Each case calls the static build method of a generated view class with the
 * given context. File, hidden and submit all produce the hidden-field view, while text, any
 * unlisted type and a null type produce the plain text view.
 */
package com.elsanix.library.view.extra;

import android.content.Context;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.PostCalendarFieldView_;
import com.elsanix.library.view.PostCheckBoxFieldView_;
import com.elsanix.library.view.PostEmailFieldView_;
import com.elsanix.library.view.PostFieldSetView_;
import com.elsanix.library.view.PostHiddenFieldView_;
import com.elsanix.library.view.PostNumberFieldView_;
import com.elsanix.library.view.PostPasswordFieldView_;
import com.elsanix.library.view.PostRadioFieldView_;
import com.elsanix.library.view.PostSelectFieldView_;
import com.elsanix.library.view.PostTextAreaFieldView_;
import com.elsanix.library.view.PostTextFieldView_;

public class PostFieldViewFactory {

  /**
   * Each call builds a new view; no instance is cached or shared between calls, and a null context
   * is passed through unchecked.
   */
  public static PostFieldView create(Context context, PostFieldData.FieldType fieldType) {
    PostFieldView ret;
    if(fieldType != null) {
      switch (fieldType) {
        //  A checkbox
        case checkbox:
          ret = PostCheckBoxFieldView_.build(context);
          break;
        //  A file upload
        case file:
          // File fields reuse the hidden-field view rather than a dedicated upload view.
          ret = PostHiddenFieldView_.build(context);
          break;
        //  A hidden field
        case hidden:
          ret = PostHiddenFieldView_.build(context);
          break;
        //  A radio button
        case radio:
          ret = PostRadioFieldView_.build(context);
          break;
        //  A select dropdown
        case select:
          ret = PostSelectFieldView_.build(context);
          break;
        //  A complex / multi line textbox
        case textarea:
          ret = PostTextAreaFieldView_.build(context);
          break;
        //  A submit button
        case submit:
          // Submit is also mapped to the hidden-field view, so this factory builds no button for
          // it.
          ret = PostHiddenFieldView_.build(context);
          break;
        //  A password textbox
        case password:
          ret = PostPasswordFieldView_.build(context);
          break;
        //  An e-mail textbox
        case email:
          ret = PostEmailFieldView_.build(context);
          break;
        //  Fieldset header
        case fieldset:
          ret = PostFieldSetView_.build(context);
          break;
        //  Number field
        case number:
          ret = PostNumberFieldView_.build(context);
          break;
        //  Calendar field
        case calendar:
          ret = PostCalendarFieldView_.build(context);
          break;
        //  A textbox
        case text:
        // Falling through from text to default gives a text box to any constant not listed above
        // and keeps ret definitely assigned.
        default:
          ret = PostTextFieldView_.build(context);
          break;
      }
    }
    else {
      //We see it as text box
      ret = PostTextFieldView_.build(context);
    }
    return ret;
  }

}
