package listener;

/**
 * Told when a zoomed posting row's reconcile check box is changed: the row, its posting and the
 * new checked state. The answer is ignored (the adapters return Unit).
 */
public interface ReconcileListener {
    Object onReconciledChanged(Object row, Object posting, Object checked);
}
