package app.lang;

/** The one value a callback gives back when it has nothing to give. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
