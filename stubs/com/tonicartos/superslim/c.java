// Stand-in for SuperSLiM's LinearSLM (its id, under the name the code calls).
package com.tonicartos.superslim;

public class c {
    public static final int a = 1;
}
