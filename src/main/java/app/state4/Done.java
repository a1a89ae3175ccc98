package app.state4;

public final class Done extends ViewState {
    /**
     * Stateless, so one shared instance stands for every done state.
     */
    public static final Done INSTANCE = new Done();

    private Done() {
        super(null);
    }
}
