/*
 * Stateless singleton that resolveDeepLink emits when the Uri path starts with its prefix.
 */
package navigation;

public final class NoneState extends NavigationState {
    public static final NoneState instance = new NoneState();

    private NoneState() {
        super(null);
    }
}
