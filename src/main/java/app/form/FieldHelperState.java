package app.form;

/**
 * The payment slip's account holder field: prefilled when the screen wrote a generated text
 * into it, cleared once the user emptied it (after which the screen writes no more hints).
 */
public final class FieldHelperState {
    private boolean cleared;
    private boolean prefilled;

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public boolean isPrefilled() {
        return prefilled;
    }

    public void setPrefilled(boolean prefilled) {
        this.prefilled = prefilled;
    }
}
