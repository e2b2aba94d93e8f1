/*
 * Base of CreativeBase, which copies creativeId in from AdCreativeData.
 */
package com.openx.view.plugplay.ads;

/** What is known about a loaded creative. */
public class CreativeModel {
    public String creativeId;
}
