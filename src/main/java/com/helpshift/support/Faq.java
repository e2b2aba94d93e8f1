/*
 * Immutable title and body of a help article; toString gives the title, which ParentActivity's
 * ArrayAdapter shows as the row text.
 */
package com.helpshift.support;

/** One help article: its title (shown in lists) and text. */
public class Faq {
    public final String title;
    public final String body;

    public Faq(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public String toString() {
        return title;
    }
}
