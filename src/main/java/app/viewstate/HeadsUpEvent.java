package app.viewstate;

import C9.f_2;

public abstract class HeadsUpEvent {
    private HeadsUpEvent() {
    }

    /**
     * The marker argument is ignored. Subclasses pass null, and this only runs the private
     * constructor.
     */
    public HeadsUpEvent(f_2 defaultConstructorMarker) {
        this();
    }
}
