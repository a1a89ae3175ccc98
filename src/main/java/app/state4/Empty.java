package app.state4;

public final class Empty extends ViewState {
    /**
     * Stateless, so one shared instance stands for every empty state.
     */
    public static final Empty INSTANCE = new Empty();

    private Empty() {
        super(null);
    }
}
