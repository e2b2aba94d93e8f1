package com.elsanix.library.model;

/**
 * List of captcha types.
 */
public enum CaptchaPendingType {

    /**
     * Reply type
     */
    REPLY,

    /**
     * Contact type
     */
    CONTACT_INFO,

    /**
     * Reply type with contact
     */
    CONTACT_INFO_REPLY,

    /**
     * None type
     */
    NONE
}
