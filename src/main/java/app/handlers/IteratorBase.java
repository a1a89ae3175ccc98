/*
 * Abstract Iterator base whose final remove always throws UnsupportedOperationException, so
 * iteration through it is read-only.
 */
package app.handlers;

import java.util.Iterator;

public abstract class IteratorBase implements Iterator {

  protected IteratorBase() {}

  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
