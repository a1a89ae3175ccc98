/*
 * Supplies a display density bucket name as a string.
 */
package app.wallet3;

public interface DensityProvider {
    String getDensityBucket();
}
