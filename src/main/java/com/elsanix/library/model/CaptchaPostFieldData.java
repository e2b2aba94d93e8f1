package com.elsanix.library.model;

/**
 * A hidden form field that carries the given name and value.
 */
public final class CaptchaPostFieldData extends PostFieldData {

    public CaptchaPostFieldData(String name, String value) {
        setName(name);
        setFieldType(FieldType.hidden);
        setValue(value);
    }
}
