package app.state4;

public final class Done extends ViewState {
    /**
     * Stateless, so one shared instance stands for every done state.
     */
    public static final Done INSTANCE = new Done();
    /** INSTANCE under the name the signing view model reads it by. */
    public static final Done instance = INSTANCE;

    private Done() {
        super(null);
    }
}
