package dk.weldabex.android.mb1.feature.expenditure.category.model

import androidx.annotation.Keep

/** The bank's list of spending categories. */
@Keep
data class ExpenditureCategoriesResponse(
    val categories: List<ExpenditureCategory> = emptyList()
)
