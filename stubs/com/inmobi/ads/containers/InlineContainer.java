// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.containers;

public interface InlineContainer extends PlacementContainer {
}
