/*
 * A provisioning state with no data, shared as the single INSTANCE.
 */
package app.provisioning;

public final class Idle extends ProvisionState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
