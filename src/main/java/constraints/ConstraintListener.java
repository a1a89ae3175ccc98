/*
 * Single-method callback that receives a WorkEntry and the a_2 argument when constraints change.
 */
package constraints;

import workmodel.WorkEntry;

public interface ConstraintListener {
    void onConstraintsChanged(WorkEntry workSpec, androidx.work.impl.constraints.a_2 constraintController);
}
