/*
 * Stateless singleton effect, emitted when the loaded auth type is PSD2_FLOW_NOT_SUPPORTED or any
 * unlisted type.
 */
package app.pridavia;

public final class FlowUnsupported extends Effect {
    public static final FlowUnsupported INSTANCE = new FlowUnsupported();

    private FlowUnsupported() {
        super(null);
    }
}
