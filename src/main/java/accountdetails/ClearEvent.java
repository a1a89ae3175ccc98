/*
 * Stateless singleton event that setNote posts while no save has happened.
 */
package accountdetails;

public final class ClearEvent extends DetailsEvent {
    public static final ClearEvent INSTANCE = new ClearEvent();

    private ClearEvent() {
        super(null);
    }
}
