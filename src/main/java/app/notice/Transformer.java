/*
 * Single-method contract mapping one object to another, untyped.
 */
package app.notice;

public interface Transformer {

  Object transform(Object obj);
}
