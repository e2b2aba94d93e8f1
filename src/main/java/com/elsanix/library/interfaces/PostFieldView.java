/*
 * View that renders PostFieldData and accepts a content description for accessibility.
 */
package com.elsanix.library.interfaces;

import com.elsanix.library.model.PostFieldData;

public interface PostFieldView {
    void setData(PostFieldData data);
    void setContentDescription(CharSequence desc);
}
