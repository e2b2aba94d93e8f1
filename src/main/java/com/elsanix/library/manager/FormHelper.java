/*
 * Flattens a tree of PostFieldData into an ordered multi-value map for a multipart form post. A
 * LinkedMultiValueMap keeps the order of insertion, and a repeated name keeps every value it was
 * given.
 */
package com.elsanix.library.manager;

import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;

import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.io.File;

/**
 * Builds a form's submission as a browser would: every named field with its value, check boxes
 * and radio buttons only when checked, the fields of a field set in its place, and a file field as
 * the file its value names.
 */
public final class FormHelper {

    private FormHelper() {
    }

    /**
     * Always returns a map, which is empty when fields is null or holds nothing that gets
     * submitted.
     */
    public static MultiValueMap<String, Object> toMap(PostFieldData[] fields) {
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
        put(map, fields);
        return map;
    }

    private static void put(MultiValueMap<String, Object> map, PostFieldData[] fields) {
        if (fields == null) return;
        for (PostFieldData field : fields) {
            PostFieldData.FieldType type = field.getFieldType();
            // A field set is recursed into before its own name is checked, so an unnamed set still
            // contributes its children in place.
            if (type == PostFieldData.FieldType.fieldset) {
                put(map, field.getFields());
                continue;
            }
            // Unnamed fields are skipped, as a browser skips them when it builds a submission.
            if (TextUtils.isEmpty(field.getName())) continue;
            if ((type == PostFieldData.FieldType.checkbox || type == PostFieldData.FieldType.radio) && !field.isChecked()) continue;
            // A null value is sent as an empty string, so a named text field is always present in
            // the map.
            String value = field.getValue() != null ? field.getValue() : "";
            // An empty file value adds nothing. Any other value is treated as a local file path,
            // and the field is sent as that file.
            if (type == PostFieldData.FieldType.file) {
                if (!TextUtils.isEmpty(value)) map.add(field.getName(), new FileSystemResource(new File(value)));
            } else {
                map.add(field.getName(), value);
            }
        }
    }
}
