package app.payment2

/** A slip is being read: the scan screen shows its progress bar. */
object LoadingState : ScanState(null)

/** [EmptyState]'s one instance, under the name the scan screen compares its state with. */
val EmptyState: EmptyState get() = app.payment2.EmptyState.INSTANCE
