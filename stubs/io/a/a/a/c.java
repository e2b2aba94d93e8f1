// Stand-in for io.fabric.sdk.android.Fabric under the shortened name the app calls (io.a.a.a.c;
// served by no registry): a(context, kits...) = Fabric.with, which keeps the kits installed.
package io.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c {
    public static final List<Object> KITS = new ArrayList<>();

    public static void a(Context context, Object... kits) {
        // Only records the kits; Fabric.with also initializes them.
        KITS.addAll(Arrays.asList(kits));
    }
}
