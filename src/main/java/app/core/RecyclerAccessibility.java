/*
 * Installs accessibility delegates that add collection details to a view's node info after the
 * superclass fills in the defaults. setItemInfo marks a RecyclerView as a list of i rows in one
 * column. setCollectionInfo marks any view as a single item at row i. Each call replaces the
 * delegate the view had before.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import belnora.StringLookup;

public abstract class RecyclerAccessibility {
    public static final void setItemInfo(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, StringLookup.resolveString(26265));

        // Extends RecyclerViewAccessibilityDelegate so the RecyclerView keeps its own default
        // accessibility handling underneath the added info.
        ViewCompat.setAccessibilityDelegate(recyclerView, new RecyclerViewAccessibilityDelegate(recyclerView) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13086));
                Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(13087));

                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);

                // Arguments are row count i, column count 1, not hierarchical, selection mode 0;
                // e.g. i = 5 reports a five-row, single-column list.
                nodeInfo.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(i, 1, false, 0));
            }
        });
    }

    public static final void setCollectionInfo(View view, int i) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(26266));

        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(13098));
                Intrinsics.checkNotNullParameter(nodeInfo, StringLookup.resolveString(13099));

                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);

                // Arguments are row i, row span 1, column 0, column span 1, not a heading, not
                // selected; row indexes here count from 0.
                nodeInfo.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(i, 1, 0, 1, false, false));
            }
        });
    }
}
