package app.work.constraint;

import flow.StateStream;

import spec.WorkDescriptor;

import work.WorkConstraints;

/**
 * Answers, per work item, whether a constraint applies and currently blocks.
 */
public interface ConstraintController {
    boolean hasConstraint(WorkDescriptor work);

    boolean isConstrained(WorkDescriptor work);

    StateStream track(WorkConstraints constraints);
}
