/*
 * Singleton HeadsUpEvent that HeadsUpViewModel.showLoading posts.
 */
package app.viewstate;

public final class LoadingState extends HeadsUpEvent {
    public static final LoadingState INSTANCE = new LoadingState();
    private LoadingState() { super(null); }
}
