package com.elrilor.view.plugplay.ads;

/** What is known about a loaded creative. */
public class CreativeModel {
    public String creativeId;
}
