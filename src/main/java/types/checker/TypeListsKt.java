/*
 * Holds one shared u_2 placeholder and maps a sequence of types through a refiner.
 */
package types.checker;

import kotlin.jvm.internal.Intrinsics;

import Da.v_2;

import Q9.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.l_2;
import kotlin.reflect.jvm.internal.impl.types.checker.c_2;

import belnora.StringLookup;

public abstract class TypeListsKt {
    public static final u_2 getPlaceholder() {
        return placeholder;
    }

    /**
     * Created once when the class loads, so every getPlaceholder call returns this same object.
     */
    private static final u_2 placeholder = new u_2(StringLookup.resolveString(26579));

    public static final List mapTypes(c_2 refiner, Iterable types) {
        Intrinsics.checkNotNullParameter(refiner, StringLookup.resolveString(26580));
        Intrinsics.checkNotNullParameter(types, StringLookup.resolveString(26581));
        // Returns a new list with one refined entry per input, in iteration order; empty input
        // gives an empty list.
        ArrayList arrayList = new ArrayList(l_2.v(types, 10));
        Iterator iterator = types.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to v_2, so an element of any other type throws
            // ClassCastException.
            arrayList.add(refiner.h_5((v_2) iterator.next()));
        }
        return arrayList;
    }
}
