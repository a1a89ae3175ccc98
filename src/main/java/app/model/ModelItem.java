package app.model;

/** A row of the home page that holds a micro-frontend widget. */
public final class ModelItem {
}
