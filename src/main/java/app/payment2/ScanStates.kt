package app.payment2

/** A slip is being read: the scan screen shows its progress bar. */
object LoadingState : ScanState(null)
