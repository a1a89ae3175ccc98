package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.notice.BaseActivity;
import app.rx.disposables.DisposableContainer;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentTransactionsAdapter;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.CategoryDetailedBarView;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.transaction.ui.ExpenditureTransactionListView;

import java.util.List;

/**
 * One category of the overview: its total, one bar per sub-category and the category's postings
 * in the period. Tapping a sub-category shows only its postings; a posting opens its details, and
 * when one was categorised anew the category is loaded again (SubCategoryCategoriesCallback).
 */
public class ExpenditureOverviewSubCategoryActivity extends BaseActivity {
    private DisposableContainer disposables;
    private ExpenditureOverviewCategory category;
    private ExpandedGridView grid;
    private ExpenditureAgentTransactionsAdapter postings;
    private String selectedSubCategoryId;

    static ExpenditureOverviewCategory getCategory(ExpenditureOverviewSubCategoryActivity activity) {
        return activity.category;
    }

    static void setCategory(ExpenditureOverviewSubCategoryActivity activity, ExpenditureOverviewCategory category) {
        activity.category = category;
    }

    /** The category's name and total. */
    static void refreshCategoryViews(ExpenditureOverviewSubCategoryActivity activity) {
        activity.setTitle(activity.category.getCategoryName());
        ((TextView) activity.findViewById(R.id.categoryName)).setText(activity.category.getCategoryName());
        ((TextView) activity.findViewById(R.id.categoryAmount)).setText(activity.category.getAmountTxt());
    }

    /** One bar per sub-category, its height the sub-category's share of the category. */
    static void refreshCategoryChart(ExpenditureOverviewSubCategoryActivity activity) {
        activity.grid.setAdapter(new SubCategoryBarAdapter(activity.category));
    }

    /** The postings of the category (or of the sub-category tapped), loaded afresh. */
    static void refreshCategoryList(ExpenditureOverviewSubCategoryActivity activity) {
        activity.postings.updateFilter(ExpenditureCategoryManager.selectedAccountId, ExpenditureCategoryManager.selectedAccountGroupId,
                activity.category.getCategoryId(), activity.selectedSubCategoryId,
                Integer.toString(ExpenditureCategoryManager.selectedOverviewPeriod));
        activity.postings.reset(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expenditure_overview_sub_category_activity);
        disposables = new DisposableContainer();
        category = getIntent().getParcelableExtra(ExpenditureOverviewActivity.EXTRA_CATEGORY);

        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.expenditure_sub_category_header, null);
        ExpenditureTransactionListView list = findViewById(R.id.transactionList);
        list.addHeaderView(header, null, false);
        grid = header.findViewById(R.id.subCategoryGrid);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selectedSubCategoryId = category.getSubCategories().get(position).getSubCategoryId();
            refreshCategoryList(this);
        });
        postings = new ExpenditureAgentTransactionsAdapter(this, ExpenditureCategoryManager.selectedAccountId,
                ExpenditureCategoryManager.selectedAccountGroupId, category.getCategoryId(), null,
                Integer.toString(ExpenditureCategoryManager.selectedOverviewPeriod));
        list.setExpenditureAdapter(postings);
        refreshCategoryViews(this);
        refreshCategoryChart(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ExpenditureCategoryManager manager = ExpenditureCategoryManager.getInstance();
            manager.loadOverview(this, disposables, ExpenditureCategoryManager.selectedAccountId,
                    ExpenditureCategoryManager.selectedAccountGroupId, ExpenditureCategoryManager.selectedOverviewPeriod,
                    false, new SubCategoryCategoriesCallback(this, manager));
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    protected void onDestroy() {
        postings.cancelLoading();
        disposables.dispose();
        super.onDestroy();
    }

    private static final class SubCategoryBarAdapter extends BaseAdapter {
        private final ExpenditureOverviewCategory category;
        private final double largest;

        SubCategoryBarAdapter(ExpenditureOverviewCategory category) {
            this.category = category;
            double max = 0;
            for (ExpenditureOverviewSubCategory subCategory : category.getSubCategories()) {
                max = Math.max(max, subCategory.getAmount().doubleValue());
            }
            this.largest = max;
        }

        @Override
        public int getCount() {
            return category.getSubCategories().size();
        }

        @Override
        public ExpenditureOverviewSubCategory getItem(int position) {
            return category.getSubCategories().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryDetailedBarView bar = (CategoryDetailedBarView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_detailed_bar, parent, false);
            ExpenditureOverviewSubCategory subCategory = getItem(position);
            double total = category.getAmount().doubleValue();
            bar.bindCategory(total, subCategory.getAmount().doubleValue(), total, largest, category.getCategoryId(),
                    subCategory.getSubCategoryName(), ExpenditureOverviewActivity.colorOf(subCategory.getSubCategoryColor()));
            return bar;
        }
    }
}
