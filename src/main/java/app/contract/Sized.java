/*
 * Contract for types that report an element count through size().
 */
package app.contract;

public interface Sized {

    int size();
}
