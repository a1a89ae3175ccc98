package app.state4;

public final class Hidden extends ViewState {
    /**
     * Stateless, so one shared instance stands for every hidden state.
     */
    public static final Hidden INSTANCE = new Hidden();
    /** INSTANCE under the name the signing view model reads it by. */
    public static final Hidden instance = INSTANCE;

    private Hidden() {
        super(null);
    }
}
