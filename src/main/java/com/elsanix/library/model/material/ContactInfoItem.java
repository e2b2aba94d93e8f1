package com.elsanix.library.model.material;

/**
 * Contact Info list item.<br/>
 * Should be used to represent Contact info items to display
 */
public final class ContactInfoItem {

    /**
     * UNDEFINED is the fallback when the constructor receives a null type.
     */
    public enum ContactInfoItemType {
        PHONE_DIAL,
        PHONE_SMS,
        MAIL,
        TEMPLATE,
        UNDEFINED
    }

    private ContactInfoItemType type = ContactInfoItemType.UNDEFINED;

    /**
     * The value's runtime type depends on the item type and is not checked here.
     */
    private Object value;

    public ContactInfoItem(ContactInfoItemType type, Object value) {
        if (type != null) {
            this.type = type;
        }
        this.value = value;
    }

    /**
     * Get {@link ContactInfoItemType}
     *
     * @return {@link ContactInfoItemType}
     */
    public ContactInfoItemType getType() {
        return type;
    }

    /**
     * Get contact info item value
     *
     * @return contact info
     */
    public Object getValue() {
        return value;
    }
}
