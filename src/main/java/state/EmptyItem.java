package state;

/** A row of the home page that shows an empty card: it carries nothing. */
public final class EmptyItem {
}
