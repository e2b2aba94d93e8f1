/*
 * Stores Link arrays in a Bundle as a count under the given name plus one marshalled byte array
 * per element, restores them, and URI-encodes link argument values. Writer and reader must use the
 * same name, since element keys are derived as name_0, name_1 and so on.
 */
package com.elsanix.library.common;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinkArgument;
import com.elsanix.library.model.LinkArguments;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;
import java.util.List;

public final class LinksHelper {

    private static final String TAG = "LinksHelper";

    /**
     * Saves Links array to the provided bundle
     */
    public static void writeLinksToBundle(String name, Link[] links, Bundle bundle) {
        if(TextUtils.isEmpty(name) || bundle == null) {
            if(VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Error: (key = "+name+", bundle = "+bundle+")");
            }
            return;
        }
        if(links != null) {
            final int N = links.length;
            // Example: name "links" with two links writes links=2, then links_0 and links_1.
            bundle.putInt(name, N);
            if(N > 0) {
                if(VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Links count = "+N);
                }
                for(int i = 0; i < N; i++) {
                    Link link = links[i];
                    if(VelvetroApplication.DEBUG) {
                        Logger.d(TAG, name+"_"+i+" "+link);
                    }
                    bundle.putByteArray(name+"_"+i, link.marshall());
                }
            } else {
                if(VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Links count 0");
                }
                bundle.putInt(name, 0);
            }
        } else {
            // A null array still writes a count of 0, so the key exists and the reader returns
            // null.
            if(VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Links are empty");
            }
            bundle.putInt(name, 0);
        }
    }

    /**
     * Restores Links array from bundle.
     */
    public static Link[] readLinksFromBundle(String name, Bundle bundle) {
        // A missing key returns null, and a count of 0 also returns null rather than an empty
        // array.
        if (TextUtils.isEmpty(name) || bundle == null || !bundle.containsKey(name)) {
            return null;
        }
        final int N = bundle.getInt(name, 0);
        if(N > 0) {
            List<Link> links = new ArrayList(N);
            for(int i = 0; i < N; i++) {
                // Blobs that Link.fromBlob cannot rebuild are dropped, so the result can be
                // shorter than the stored count.
                Link l = Link.fromBlob(bundle.getByteArray(name + "_" + i));
                if(l != null) {
                    links.add(l);
                }
            }
            return links.toArray(new Link[links.size()]);
        } else {
            return null;
        }
    }

    /**
     * Encodes each non-null argument value in place with Uri.encode, so "a b" becomes "a%20b",
     * then rewrites the query from the arguments' string form; the same link is returned.
     */
    public static Link encodeArgs(Link link){
        if (link != null) {
            LinkArguments args = link.getArgs();
            if (args != null) {
                for (LinkArgument arg : args) {
                    String value = arg.getValue();
                    if (value != null) {

                        arg.setValue(Uri.encode(value));
                    }

                }
            }

            link.setQuery(args + "");
        }
        return link;
    }
}
