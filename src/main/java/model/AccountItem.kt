package model

/**
 * One row of an account's details: its label (and the label read aloud), the value shown, the
 * value read aloud (text values cleaned of noise; null for other types) and the value the row's
 * copy icon copies (null: no copy icon).
 */
data class AccountItem(
    val label: String,
    val readLabel: String,
    val value: String,
    val formattedValue: String?,
    val copyValue: String?,
)
