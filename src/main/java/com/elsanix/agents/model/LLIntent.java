/*
 * Intent subclass holding action and extra key names; push launch intents carry the type name
 * under EXTRA_TYPE and the raw payload under EXTRA_JSON.
 */
package com.elsanix.agents.model;

import android.content.Intent;

public class LLIntent extends Intent {

  public static final String INTENT_ACTION_LLAGENT_CLIENT_ID = "com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID";
  public static final String INTENT_ACTION_LLAGENT_ERROR = "com.elsanix.agents.LLAGENT_ERROR";

  public static final String EXTRA_TYPE = "ll_extra_type";
  public static final String EXTRA_JSON = "ll_extra_json";
  public static final String EXTRA_CLIENT_ID = "ll_client_id";
}
