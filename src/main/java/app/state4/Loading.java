package app.state4;

public final class Loading extends ViewState {
    /**
     * Stateless, so one shared instance stands for every loading state.
     */
    public static final Loading INSTANCE = new Loading();

    private Loading() {
        super(null);
    }
}
