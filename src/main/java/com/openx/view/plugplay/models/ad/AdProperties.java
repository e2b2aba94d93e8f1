package com.openx.view.plugplay.models.ad;

/** Properties of an ad container; no container sets any yet. */
public class AdProperties {
}
