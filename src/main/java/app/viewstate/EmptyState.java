/*
 * Singleton HeadsUpEvent that HeadsUpViewModel.showEmpty posts.
 */
package app.viewstate;

public final class EmptyState extends HeadsUpEvent {
    public static final EmptyState INSTANCE = new EmptyState();
    private EmptyState() { super(null); }
}
