/*
 * Rebuilds the overview activity's category list from a fresh overview result and then asks the
 * activity to show it. It keeps categories with a positive amount, plus the one whose id matches a
 * looked-up string regardless of its amount.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

class OverviewCategoriesCallback extends ExpenditureCategoryManager.ExpenditureOverviewCallback {
    OverviewCategoriesCallback(ExpenditureOverviewActivity overviewActivity, ExpenditureCategoryManager categoryManager) {
        // The qualified super call binds this inner-class callback to the given manager.
        categoryManager.super();
        activity = overviewActivity;
    }

    final ExpenditureOverviewActivity activity;

    @Override
    public void onOverviewReady(List firstItems, List secondItems, List categories, double firstAmount, double secondAmount, String firstText, String secondText) {
        // A new empty list is installed on every callback, so results from earlier loads never
        // accumulate.
        ExpenditureOverviewActivity.setCategories(activity, new ArrayList<>());

        for (int i = 0; i < categories.size(); i++) {
            ExpenditureOverviewCategory category = (ExpenditureOverviewCategory) categories.get(i);

            // Zero or negative amounts are dropped. Example: amounts 120, 0 and -5 keep only the
            // 120 category, unless the id matches.
            if (category.getAmount().doubleValue() > 0.0D || category.getCategoryId().equals(StringLookup.resolveString(11667)))
                ExpenditureOverviewActivity.getCategories(activity).add(category);
        }

        // Runs even when nothing was kept, so the activity must handle an empty list.
        activity.showCategories();
    }

}
