package expenditure.adapters;

/**
 * Receives the result of a step (a load, a choice, a click) that finishes later.
 */
public interface ResultCallback {
    void onResult(Object result);

    /** A payment row was clicked; the payment is the result. */
    default void onPaymentClick(Object payment) {
        onResult(payment);
    }

    /** A payment row was clicked; the payment is the result. */
    default void onPaymentClicked(Object payment) {
        onResult(payment);
    }
}
