/*
 * Stateless singleton effect, produced by onCancel and by onNext(NOTHING).
 */
package app.pridavia;

public final class Idle extends Effect {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
