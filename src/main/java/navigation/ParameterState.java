/*
 * Immutable NavigationState holding the query parameter taken from a deep link. It has value
 * equality on that string, so two instances with the same text are equal.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ParameterState extends NavigationState {
    private final String parameter;

    public ParameterState(String parameter) {
        super(null);
        // Null is rejected here, which is why hashCode can call parameter.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(parameter, StringLookup.resolveString(7177));
        this.parameter = parameter;
    }

    public final String getParameter() {
        return this.parameter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParameterState)) {
            return false;
        }
        ParameterState parameterState = (ParameterState) obj;
        if (!Intrinsics.areEqual(this.parameter, parameterState.parameter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.parameter.hashCode();
    }

    public String toString() {
        String str = this.parameter;
        // The parameter is placed between two looked-up fragments.
        return StringLookup.resolveString(7178) + str + StringLookup.resolveString(7179);
    }
}
