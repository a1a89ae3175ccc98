/*
 * Ties each mortgage scenario to its string value; fromValue scans the constants in declaration
 * order, returns the first whose value matches exactly, and throws NoSuchElementException for any
 * unknown value.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model

import belnora.StringLookup

enum class MortgageScenario(val value : String) {
    SCENARIO_1("realkredit_no_mit_hjem_has_mortgage"),
    SCENARIO_2("realkredit_no_mit_hjem_no_mortgage"),
    SCENARIO_3("realkredit_mit_hjem_has_mortgage"),
    SCENARIO_4("realkredit_mit_hjem_no_mortgage"),
    SCENARIO_5_6("no_realkredit_mit_hjem");

    companion object {
        fun fromValue(value: String): MortgageScenario =
            MortgageScenario.values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException(StringLookup.get(21422))
    }
}
