/*
 * Singleton scan state with no data attached.
 */
package app.payment2;

public final class UnknownState extends ScanState {
    public static final UnknownState INSTANCE = new UnknownState();

    private UnknownState() {
        super(null);
    }
}
