// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.adapter;

/** Marks adapters that bid with a dynamic price. */
public interface ISupportDynamicPrice {
}
