package app.core;

import androidx.fragment.app.A_2;
import androidx.fragment.app.Fragment;

import C9.j_2;

import t0.c_2;

import belnora.StringLookup;

public abstract class FragmentNavigation {
    public static final void openFragment(Fragment fragment, String tag) {
        j_2.e(fragment, StringLookup.resolveString(6784));
        j_2.e(tag, StringLookup.resolveString(6785));

        // The fragment is opened under the given tag using the c_2.a() value.
        A_2.b(fragment, tag, c_2.a());
    }
}
