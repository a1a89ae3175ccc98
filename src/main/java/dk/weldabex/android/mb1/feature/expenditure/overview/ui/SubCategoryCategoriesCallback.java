/*
 * Swaps the sub-category activity's current category for the freshly loaded one with the same id,
 * then redraws its views, chart and list. The activity must already hold a non-null category
 * before this callback runs.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;

import java.util.List;

class SubCategoryCategoriesCallback
  extends ExpenditureCategoryManager.ExpenditureOverviewCallback
{
  final ExpenditureOverviewSubCategoryActivity activity;

  SubCategoryCategoriesCallback(ExpenditureOverviewSubCategoryActivity subCategoryActivity, ExpenditureCategoryManager categoryManager)
  {
    categoryManager.super();
    activity = subCategoryActivity;
  }

  @Override
  public void onOverviewReady(List firstItems, List secondItems, List categories, double firstAmount, double secondAmount, String firstText, String secondText)
  {
    for (int i = 0; i < categories.size(); i++)
    {
      ExpenditureOverviewCategory category = (ExpenditureOverviewCategory)categories.get(i);
      // The current category is read on each pass, but a replacement keeps the same id. So if
      // several entries match, the last one wins, and with no match the old object stays.
      if (ExpenditureOverviewSubCategoryActivity.getCategory(activity).getCategoryId().equals(category.getCategoryId()))
        ExpenditureOverviewSubCategoryActivity.setCategory(activity, category);
    }
    // Runs whether or not a match was found, so the screen is redrawn either way.
    ExpenditureOverviewSubCategoryActivity.refreshCategoryViews(activity);
    ExpenditureOverviewSubCategoryActivity.refreshCategoryChart(activity);
    ExpenditureOverviewSubCategoryActivity.refreshCategoryList(activity);
  }
}
