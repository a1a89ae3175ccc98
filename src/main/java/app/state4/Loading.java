package app.state4;

public final class Loading extends ViewState {
    /**
     * Stateless, so one shared instance stands for every loading state.
     */
    public static final Loading INSTANCE = new Loading();
    /** INSTANCE under the name the signing view model reads it by. */
    public static final Loading instance = INSTANCE;

    private Loading() {
        super(null);
    }
}
