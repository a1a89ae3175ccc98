/*
 * Stand-in for androidx.room:room-rxjava3's EmptyResultSetException (see RxRoom): what a Single
 * query that found no row fails with.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
