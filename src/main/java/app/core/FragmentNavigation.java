/*
 * Sends an empty result Bundle under the given key through the fragment's parent FragmentManager,
 * so only a listener registered there for that same key reacts.
 */
package app.core;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import belnora.StringLookup;

public abstract class FragmentNavigation {
    public static final void openFragment(Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(6784));
        Intrinsics.checkNotNullParameter(tag, StringLookup.resolveString(6785));

        FragmentKt.setFragmentResult(fragment, tag, BundleKt.bundleOf());
    }
}
