package com.elsanix.library.plugin.search.model;

/**
 * The "meta" object of the list answer; nothing in it is read.
 */
public final class ListSearchAgentsMeta {
}
