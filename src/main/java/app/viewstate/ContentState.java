/*
 * Singleton HeadsUpEvent that HeadsUpViewModel.showContent posts.
 */
package app.viewstate;

public final class ContentState extends HeadsUpEvent {
    public static final ContentState INSTANCE = new ContentState();
    private ContentState() { super(null); }
}
