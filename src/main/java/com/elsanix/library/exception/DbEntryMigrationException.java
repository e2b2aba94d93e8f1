/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package com.elsanix.library.exception;

public final class DbEntryMigrationException extends RuntimeException {}
