/*
 * Holds one Annotations set for subclasses and hands it out through getAnnotations. The
 * constructor rejects null with IllegalArgumentException, and the getter throws
 * IllegalStateException if the stored value is null, both through the shared throwError helper.
 */
package app.annotations;

import static belnora.StringLookup.resolveString;

public abstract class AbstractHasAnnotations implements HasAnnotations {

    private final Annotations annotations;

    public AbstractHasAnnotations(Annotations annotations) {
        if (annotations == null) throwError(0);
        this.annotations = annotations;
    }

    // Index 0 reports a null constructor argument, index 1 a null return value.
    private static void throwError(int index) {
        // Every index other than 1 takes the argument-error form, a format with three arguments
        // and an IllegalArgumentException; index 1 gets two arguments and an
        // IllegalStateException.
        String format = index != 1 ? resolveString(26020) : resolveString(26021);
        Object[] args = new Object[index != 1 ? 3 : 2];
        String commonArg = resolveString(26022);
        if (index != 1) {
            args[0] = resolveString(26023);
        } else {
            args[0] = commonArg;
        }
        if (index != 1) {
            args[1] = commonArg;
        } else {
            args[1] = resolveString(26024);
        }
        if (index != 1) {
            args[2] = resolveString(26025);
        }
        String message = String.format(format, args);
        RuntimeException error = index != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
        throw error;
    }

    @Override
    public Annotations getAnnotations() {
        Annotations annotations = this.annotations;
        if (annotations == null) throwError(1);
        return annotations;
    }
}
