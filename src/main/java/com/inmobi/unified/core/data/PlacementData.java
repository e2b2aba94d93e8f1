/*
 * Holds a placement's name, type, URL and prefetch flag, with a nested builder carrying the same
 * four public fields.
 */
package com.inmobi.unified.core.data;

public final class PlacementData {
	public String placementName;
	public String placementType;
	public String placementUrl;
	public boolean prefetchEnabled;

	public static final class PlacementDataBuilder {
		public String placementName;
		public String placementType;
		public String placementUrl;
		public boolean prefetchEnabled;
	}
}
