package form;

/**
 * A text field the screen may fill in itself: whether its text was filled in by the screen or
 * typed by the user. The screen sets autoFilled when it writes the text (with the watcher
 * detached) and resetting before it clears it; any other change that the watcher reports is the
 * user's.
 */
public final class FieldValueWithState extends FieldState {
    private boolean autoFilled;
    private boolean resetting;
    private boolean editedByUser;

    @Override
    public void setEmpty(boolean empty) {
        super.setEmpty(empty);
        if (resetting) {
            // The screen cleared its own text: neither filled in nor the user's any more.
            resetting = false;
            autoFilled = false;
            return;
        }
        // The user changed the text; an emptied field may be filled in again.
        autoFilled = false;
        editedByUser = !empty;
    }

    public boolean isAutoFilled() {
        return autoFilled;
    }

    public void setAutoFilled(boolean autoFilled) {
        this.autoFilled = autoFilled;
    }

    public boolean isResetting() {
        return resetting;
    }

    public void setResetting(boolean resetting) {
        this.resetting = resetting;
    }

    public boolean isEditedByUser() {
        return editedByUser;
    }
}
