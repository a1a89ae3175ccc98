package android.support.v4.media.session;

/**
 * The null check the telemetry encoders run on the value before they give up on it.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
