package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import C9.j_2;

import x0.T;
import x0.a_2;

import y0.h_2;

import belnora.StringLookup;

/**
 * Both helpers install an accessibility delegate through T.k0, which replaces any delegate the
 * view already had.
 */
public abstract class RecyclerAccessibility {
    public static final void setItemInfo(RecyclerView recyclerView, int i) {
        j_2.e(recyclerView, StringLookup.resolveString(26265));

        T.k0(recyclerView, new RecyclerViewAccessibilityDelegate(recyclerView) {
            @Override
            public void g(View view, h_2 nodeInfo) {
                j_2.e(view, StringLookup.resolveString(13086));
                j_2.e(nodeInfo, StringLookup.resolveString(13087));

                super.g(view, nodeInfo);

                // The value i is passed as the first argument of the item info, alongside the
                // fixed 1, false and 0; the base g runs first so its node info is kept.
                nodeInfo.i0(h_2.e_2.a(i, 1, false, 0));
            }
        });
    }

    public static final void setCollectionInfo(View view, int i) {
        j_2.e(view, StringLookup.resolveString(26266));

        T.k0(view, new a_2() {
            @Override
            public void g(View view, h_2 nodeInfo) {
                j_2.e(view, StringLookup.resolveString(13098));
                j_2.e(nodeInfo, StringLookup.resolveString(13099));

                super.g(view, nodeInfo);

                // The count i is passed alongside a single column; the base g runs first so its
                // node info is extended, not rebuilt.
                nodeInfo.j0(h_2.f_2.a(i, 1, 0, 1, false, false));
            }
        });
    }
}
