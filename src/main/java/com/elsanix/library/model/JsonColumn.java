/*
 * Declares an empty class with no fields or methods.
 */
package com.elsanix.library.model;

public class JsonColumn {
}
