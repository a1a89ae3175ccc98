/*
 * Callback taking two ints, a dimension and a resource.
 */
package app.notice;

public interface DimensionListener {

    void onChanged(int dimension, int resource);
}
