/*
 * Exposes BaseRestPlugin's inherited members as InfoPluginInterface so InfoPluginProxy can wrap
 * it.
 */
package com.elsanix.agents.plugin.info;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;

public final class InfoPlugin extends BaseRestPlugin implements InfoPluginInterface {

}
