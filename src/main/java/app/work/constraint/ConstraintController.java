/*
 * A contract for checking one work constraint and streaming its state for a given set of
 * constraints.
 */
package app.work.constraint;

import flow.StateStream;

import androidx.work.impl.model.WorkSpec;

import work.WorkConstraints;

public interface ConstraintController {
    boolean hasConstraint(WorkSpec work);

    boolean isConstrained(WorkSpec work);

    StateStream track(WorkConstraints constraints);
}
