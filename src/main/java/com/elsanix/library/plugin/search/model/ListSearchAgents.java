/*
 * List type of SearchAgent items that adds nothing to ArrayList.
 */
package com.elsanix.library.plugin.search.model;

import java.util.ArrayList;

public final class ListSearchAgents
   extends ArrayList<SearchAgent>
{}
