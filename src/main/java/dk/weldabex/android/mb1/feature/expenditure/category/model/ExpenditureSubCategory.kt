package dk.weldabex.android.mb1.feature.expenditure.category.model

import androidx.annotation.Keep

/**
 * A sub-category of a main category. The list gives only its own id, text and colour; the main
 * category's id and text are filled in when the categories are flattened into one list, and
 * visible says whether a category list shows the row.
 */
@Keep
data class ExpenditureSubCategory(
    val subCategoryId: String,
    val subCategoryTxt: String? = null,
    var mainCategoryId: String? = null,
    var mainCategoryTxt: String? = null,
    val subCategoryColor: String? = null,
    var visible: Boolean = false
)
