package form;

/** Whether a text field is empty and whether it shows an error; its text watcher keeps them. */
public class FieldState {
    private boolean empty = true;
    private boolean error;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
