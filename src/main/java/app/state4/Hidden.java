package app.state4;

public final class Hidden extends ViewState {
    /**
     * Stateless, so one shared instance stands for every hidden state.
     */
    public static final Hidden INSTANCE = new Hidden();

    private Hidden() {
        super(null);
    }
}
