/*
 * Intersects a list of S_2 types. An empty list throws IllegalStateException, and a single element
 * is handed to l_2.y0 without any intersecting. For longer lists, each element becomes a z_2 lower
 * bound: a z_2 is used directly, and a q_2 contributes its f1() and marks the result as flexible.
 * If any element is flagged by w_2.a, the result is an error type. If no element is flagged and no
 * q_2 appeared, the result is the intersection of the lower bounds. Otherwise it pairs the
 * lower-bound and upper-bound intersections through KotlinTypeFactory.d.
 */
package types.checker;

import kotlin.jvm.internal.Intrinsics;

import Da.S_2;
import Da.q_2;
import Da.t;
import Da.w_2;
import Da.z_2;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.l_2;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import belnora.StringLookup;

public abstract class IntersectionTypeKt {
    public static final S_2 intersectTypes(List list) {
        z_2 simpleType;
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(26639));
        int size = list.size();
        if (size == 0) {
            throw new IllegalStateException(StringLookup.resolveString(26640));
        } else if (size != 1) {
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;
            ArrayList lowerBounds = new ArrayList(l_2.v(list, 10));
            Iterator iterator = list.iterator();
            while (true) {
                // errorFound starts true on every pass and is cleared only for a clean element
                // while no error has been seen, so hasErrorType is sticky: for [A, erroneous B, C]
                // it becomes true at B and stays true through C.
                boolean errorFound = true;
                if (iterator.hasNext()) {
                    S_2 type = (S_2) iterator.next();
                    if (hasErrorType || w_2.a(type)) {
                        hasErrorType = true;
                    } else {
                        errorFound = false;
                    }
                    if (type instanceof z_2) {
                        simpleType = (z_2) type;
                    } else if (type instanceof q_2) {
                        if (kotlin.reflect.jvm.internal.impl.types.f_2.a(type)) {
                            // This return happens in the middle of the loop, so a q_2 that
                            // satisfies f_2.a is returned as it is, even when an earlier element
                            // was erroneous.
                            return type;
                        }
                        hasFlexibleType = true;
                        simpleType = ((q_2) type).f1();
                    } else {
                        // Any element that is neither a z_2 nor a q_2 aborts with
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    lowerBounds.add(simpleType);
                    hasErrorType = errorFound;
                } else if (hasErrorType) {
                    // The error type's text is the whole input list's toString.
                    return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString());
                } else {
                    if (!hasFlexibleType) {
                        return TypeIntersector.a.c(lowerBounds);
                    }
                    // Upper bounds come from t.d applied to every original element, in list order,
                    // so they line up with the lower bounds.
                    ArrayList upperBounds = new ArrayList(l_2.v(list, 10));
                    Iterator upperIterator = list.iterator();
                    while (upperIterator.hasNext()) {
                        upperBounds.add(t.d((S_2) upperIterator.next()));
                    }
                    TypeIntersector typeIntersector = TypeIntersector.a;
                    return KotlinTypeFactory.d(typeIntersector.c(lowerBounds), typeIntersector.c(upperBounds));
                }
            }
        } else {
            return (S_2) l_2.y0(list);
        }
    }
}
