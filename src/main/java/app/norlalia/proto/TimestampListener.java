/*
 * Declares a callback interface that receives one long timestamp value per onTimestamp call.
 */
package app.norlalia.proto;

public interface TimestampListener {
    void onTimestamp(long timestamp);
}
