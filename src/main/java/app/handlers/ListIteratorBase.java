/*
 * Read-only ListIterator base that inherits the throwing remove, and whose final add and set
 * always throw UnsupportedOperationException.
 */
package app.handlers;

import java.util.ListIterator;

public abstract class ListIteratorBase extends IteratorBase implements ListIterator {

  protected ListIteratorBase() {}

  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
