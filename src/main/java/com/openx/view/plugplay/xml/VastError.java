/*
 * Three failure kinds for a VAST response, with no fields or messages.
 */
package com.openx.view.plugplay.xml;

/** Why a VAST response could not be used. */
public enum VastError {
    VAST_SCHEMA_ERROR, WRAPPER_LIMIT_REACH_ERROR, NO_SUPPORTED_MEDIA_ERROR
}
