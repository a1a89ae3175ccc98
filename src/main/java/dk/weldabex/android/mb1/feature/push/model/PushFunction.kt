package dk.weldabex.android.mb1.feature.push.model

/**
 * An enum list of the Push functions available.
 * Each function has a function number.
 */
enum class PushFunction(val functionNumber: String) {
    /**
     * The numbers are compared as strings, so "02" or " 2" fall back to DEFAULT_NO_ACTION.
     */
    DEFAULT_NO_ACTION("0"),
    MESSAGE_OVERVIEW("1"),
    SIGNING_DESK("2"),
    MICRO_FRONTEND("3");

    companion object {
        /**
         * Converts a function number string to the corresponding PushFunction enum.
         * If the function number doesn't match any known function, it defaults to DEFAULT_NO_ACTION.
         *
         * @param functionId The function number string.
         * @return The matching PushFunction enum value.
         */
        fun fromFunctionNumber(functionId: String?): PushFunction {
            // A null or unknown id maps to DEFAULT_NO_ACTION and never throws.
            return entries.find { it.functionNumber == functionId } ?: DEFAULT_NO_ACTION
        }

        /** The name the push receiver converts by. */
        fun fromValue(functionId: String?): PushFunction = fromFunctionNumber(functionId)
    }
}
