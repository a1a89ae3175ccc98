/*
 * Fills the My Economy screen once the overview data arrives. It adds one CategoryBarView per
 * category, all scaled against the largest category amount, and shows the positive/negative bar
 * built from the two totals. The categories list is walked twice: first to find the maximum, then
 * to build the bars.
 */
package dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui;

import app.expenditure.ui.CategoryBarView;

import res.ViewIds;

import android.widget.LinearLayout;

import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;

import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

class MyEconomyCategoriesCallback
  extends ExpenditureCategoryManager.ExpenditureOverviewCallback
{
  final MyEconomyActivity activity;

  MyEconomyCategoriesCallback(MyEconomyActivity myEconomyActivity, ExpenditureCategoryManager categoryManager)
  {
    // ExpenditureOverviewCallback is an inner class of ExpenditureCategoryManager, so this
    // qualified super call ties each callback to the given manager instance.
    categoryManager.super();
    activity = myEconomyActivity;
  }

  @Override
  public void onOverviewReady(List firstItems, List secondItems, List categories, double firstAmount, double secondAmount, String firstText, String secondText)
  {
    LinearLayout categoryBars = (LinearLayout)activity.findViewById(ViewIds.categoryBars);
    // Clears bars left by an earlier callback so repeated results don't stack up.
    categoryBars.removeAllViews();
    Iterator iterator = categories.iterator();
    // Starts at 0, so an empty list or all-negative amounts leave the maximum at 0. Example:
    // amounts 200, 500 and 100 give 500, and the 200 bar is bound with 200 against 500.
    double maxAmount = 0.0D;
    while (iterator.hasNext()) {
      maxAmount = Math.max(((ExpenditureOverviewCategory)iterator.next()).getAmount().doubleValue(), maxAmount);
    }
    iterator = categories.iterator();
    while (iterator.hasNext()) {
      ExpenditureOverviewCategory category = (ExpenditureOverviewCategory)iterator.next();
      // The category whose id matches this looked-up string gets no bar, but its amount still
      // counts toward maxAmount in the first pass.
      if (!category.getCategoryId().equals(StringLookup.resolveString(17856)))
      {
        CategoryBarView categoryBar = new CategoryBarView(activity);
        categoryBar.bind(category.getAmount().doubleValue(), maxAmount, category.getCategoryId(), category.getCategoryColor());
        categoryBars.addView(categoryBar);
      }
    }
    categoryBars.setVisibility(0);
    PositiveNegativeBarView positiveNegativeBar = (PositiveNegativeBarView)activity.findViewById(ViewIds.positiveNegativeBar);
    // secondAmount goes into the view's first weight parameter and firstAmount into its second,
    // while the two texts keep their order.
    positiveNegativeBar.setAmounts(secondAmount, firstAmount, firstText, secondText);
    positiveNegativeBar.setVisibility(0);
  }
}
