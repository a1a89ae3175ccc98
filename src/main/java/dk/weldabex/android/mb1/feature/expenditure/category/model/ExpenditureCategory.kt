package dk.weldabex.android.mb1.feature.expenditure.category.model

import androidx.annotation.Keep

/**
 * A main spending category as the category list gives it, with its sub-categories; the colour is
 * the hex colour its bars and icons are drawn in.
 */
@Keep
data class ExpenditureCategory(
    val mainCategoryId: String,
    val mainCategoryTxt: String? = null,
    val categoryColor: String? = null,
    val subCategories: List<ExpenditureSubCategory>? = null
)
