package com.elsanix.library.manager.extra;

/**
 * The purpose of this Enum is to Identify the status of the in app
 * Can be:
 * PURCHASED, NOT_PURCHASED or UNDEFINED
 */

public enum InAppStatus {

    PURCHASED, NOT_PURCHASED, UNDEFINED
}
