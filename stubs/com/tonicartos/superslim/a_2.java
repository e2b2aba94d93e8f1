// Stand-in for SuperSLiM's LayoutManager holder of the section layout params (a_3, under the names
// the code calls): header display flags, section layout manager id and first position per row.
package com.tonicartos.superslim;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class a_2 {
    public static class a_3 extends RecyclerView.LayoutParams {
        public int b;
        public boolean e;
        public boolean f;
        private int slm;
        private int firstPosition;

        public a_3(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** from(params): the given params as section params. */
        public static a_3 a(ViewGroup.LayoutParams source) {
            return source instanceof a_3 ? (a_3) source
                    : new a_3(source != null ? source : new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        }

        /** Header drawn inline with the section content. */
        public boolean f() {
            return (b & 1) != 0;
        }

        /** Header overlays the section content. */
        public boolean g() {
            return (b & 8) != 0;
        }

        /** setSlm */
        public void b(int slm) {
            // The stored id changes no layout in this stub, since LayoutManager is a plain
            // vertical list. In SuperSLiM it selects the section's layout.
            this.slm = slm;
        }

        /** setFirstPosition */
        public void a(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
