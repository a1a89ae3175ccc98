package app.state4;

public final class Empty extends ViewState {
    /**
     * Stateless, so one shared instance stands for every empty state.
     */
    public static final Empty INSTANCE = new Empty();
    /** INSTANCE under the name the signing view model reads it by. */
    public static final Empty instance = INSTANCE;

    private Empty() {
        super(null);
    }
}
