package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.notice.BaseActivity;
import app.rx.disposables.DisposableContainer;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.CategoryDetailedBarView;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.ui.AccountPeriodChooser;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Spending by category for the account or group and period chosen: one bar per category with
 * spending (OverviewCategoriesCallback keeps those), its height the category's share of the total.
 * Tapping a category opens its sub-categories.
 */
public class ExpenditureOverviewActivity extends BaseActivity {
    /** The extra under which the sub-category screen gets the category tapped. */
    public static final String EXTRA_CATEGORY = "category";

    private DisposableContainer disposables;
    private List<ExpenditureOverviewCategory> categories = new ArrayList<>();
    private ExpandedGridView grid;

    static List<ExpenditureOverviewCategory> getCategories(ExpenditureOverviewActivity activity) {
        return activity.categories;
    }

    static void setCategories(ExpenditureOverviewActivity activity, List<ExpenditureOverviewCategory> categories) {
        activity.categories = categories;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expenditure_overview_activity);
        setTitle(R.string.expenditureOverviewTitle);
        disposables = new DisposableContainer();
        grid = findViewById(R.id.categoryGrid);
        grid.setOnItemClickListener((parent, view, position, id) -> openCategory(categories.get(position)));
        AccountPeriodChooser chooser = findViewById(R.id.accountPeriodChooser);
        chooser.initializeWithRefresh(this, result -> loadOverview(), true);
    }

    private void loadOverview() {
        ExpenditureCategoryManager manager = ExpenditureCategoryManager.getInstance();
        manager.loadOverview(this, disposables, ExpenditureCategoryManager.selectedAccountId,
                ExpenditureCategoryManager.selectedAccountGroupId, ExpenditureCategoryManager.selectedOverviewPeriod,
                false, new OverviewCategoriesCallback(this, manager));
    }

    /** Draws the categories the callback kept, or says there is no spending. */
    public void showCategories() {
        double total = ExpenditureCategoryManager.sumAmounts(categories);
        double largest = 0;
        for (ExpenditureOverviewCategory category : categories) {
            largest = Math.max(largest, category.getAmount().doubleValue());
        }
        findViewById(R.id.overviewEmptyText).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        grid.setAdapter(new CategoryBarAdapter(categories, total, largest));
    }

    private void openCategory(ExpenditureOverviewCategory category) {
        Intent intent = new Intent(this, ExpenditureOverviewSubCategoryActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadOverview();
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** One bar per category (or sub-category), as CategoryDetailedBarView draws it. */
    static final class CategoryBarAdapter extends BaseAdapter {
        private final List<ExpenditureOverviewCategory> categories;
        private final double total;
        private final double largest;

        CategoryBarAdapter(List<ExpenditureOverviewCategory> categories, double total, double largest) {
            this.categories = categories;
            this.total = total;
            this.largest = largest;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public ExpenditureOverviewCategory getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryDetailedBarView bar = (CategoryDetailedBarView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_detailed_bar, parent, false);
            ExpenditureOverviewCategory category = getItem(position);
            bar.bindCategory(total, category.getAmount().doubleValue(), total, largest, category.getCategoryId(),
                    category.getCategoryName(), colorOf(category.getCategoryColor()));
            return bar;
        }
    }

    static int colorOf(String hexColor) {
        return hexColor != null ? Color.parseColor(hexColor) : Color.GRAY;
    }
}
