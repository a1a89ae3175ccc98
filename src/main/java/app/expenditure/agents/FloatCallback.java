/*
 * Callback that receives one float when a value changes.
 */
package app.expenditure.agents;

public interface FloatCallback {
    void onValueChanged(float value);
}
