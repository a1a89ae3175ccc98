/*
 * Extends BaseEncoder with one method that turns an object into a List.
 */
package app.bridge;

import java.util.List;

public interface ItemEncoder extends BaseEncoder
{
    List encodeAll(final Object p0);
}
