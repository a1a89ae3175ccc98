package callbacks

/** Told by the overview's drag helper that an account row moved over another in its group. */
fun interface AccountMoveListener {
    fun onAccountMove(fromAccountId: String, fromPosition: Int, toAccountId: String, toPosition: Int)
}
