/*
 * Stateless singleton: the private constructor makes INSTANCE the only object.
 */
package observable;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
