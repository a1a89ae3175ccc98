/*
 * Backs a category picker whose rows come from one flat list of main categories and their sub
 * categories. A main row always shows; a sub row shows only while it is visible or carries a fixed
 * id. Visibility lives on the sub category objects, so getCount and getItem rescan the list on
 * each call to map a visible position to an item. filterByCategory hides the sub rows of other
 * main categories and from then on lets a tap on a main row toggle its own sub rows.
 * findPositionEither maps category ids back to visible positions.
 */
package app.expenditure.ui;

import android.content.res.Resources;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.expenditure.agents.ColorResolver;
import app.notice.BaseActivity;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;

import java.util.List;

import belnora.StringLookup;

public class CategoryListAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller, so visibility flags set here change the caller's sub
     * category objects.
     */
    private final List items;
    private final BaseActivity host;
    /**
     * Kept apart from the adapter's registered observers. Only the main-row tap calls
     * onInvalidated on it, and setObserver or addObserver replaces it.
     */
    private DataSetObserver observer;
    /**
     * Cleared by filterByCategory and never set back, so the tap-to-toggle listener exists only on
     * rows built after a filter.
     */
    private boolean unfiltered = true;
    private boolean showMarker = false;
    /**
     * When true, getView draws the same placeholder text for every position, while getDropDownView
     * still draws real rows.
     */
    private boolean placeholder = false;

    /**
     * Makes every sub category visible, so an unfiltered adapter starts with the full tree.
     */
    public CategoryListAdapter(List items, BaseActivity baseActivity) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ExpenditureSubCategory) {
                ((ExpenditureSubCategory)items.get(i)).setVisible(true);
            }
        }
        this.host = baseActivity;
    }

    public void enableMarker() {
        showMarker = true;
    }

    /**
     * Inflates a fresh row on every call, ignoring the recycled view. It tags the row with its
     * item, which callers can read back through getTag.
     */
    public View buildView(int i, View view, ViewGroup viewGroup) {
        View rowView = host.getLayoutInflater().inflate(LayoutIds.categoryRow, viewGroup, false);
        TextView textView = (TextView) rowView.findViewById(ViewIds.categoryName);
        final ImageView imageView = (ImageView) rowView.findViewById(ViewIds.categoryIcon);
        ExpenditureCategoryManager.setViewAlpha(rowView, 1f);
        final Object o = getItem(i);
        if (o instanceof ExpenditureCategory) {
            final ExpenditureCategory expenditureCategory = (ExpenditureCategory) o;
            textView.setText(expenditureCategory.getMainCategoryTxt());
            rowView.findViewById(ViewIds.categoryRowMarker).setVisibility(View.GONE);
            imageView.setImageResource(ColorResolver.resolveColor(expenditureCategory.getMainCategoryId(), null, false));
            // Once a filter was applied, tapping a main category toggles its sub categories.
            if (!unfiltered) {
                rowView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Flips every sub category of the tapped main category, hidden or shown,
                        // so a second tap reverses the first.
                        for (int i = 0; i < getItems(CategoryListAdapter.this).size(); i++) {
                            if (getItems(CategoryListAdapter.this).get(i) instanceof ExpenditureSubCategory) {
                                ExpenditureSubCategory expenditureSubCategory = (ExpenditureSubCategory)getItems(CategoryListAdapter.this).get(i);
                                if (((ExpenditureCategory) o).getMainCategoryId().equals(expenditureSubCategory.getMainCategoryId())) {
                                    expenditureSubCategory.setVisible(!expenditureSubCategory.getVisible());
                                }
                            }
                        }
                        // notifyDataSetChanged redraws the list, and onInvalidated then reaches
                        // the separate observer, which the base notification does not.
                        notifyDataSetChanged();
                        if (getObserver(CategoryListAdapter.this) != null) {
                            getObserver(CategoryListAdapter.this).onInvalidated();
                        }
                    }
                });
            }
        } else {
            ExpenditureSubCategory expenditureSubCategory = (ExpenditureSubCategory) o;
            textView.setText(expenditureSubCategory.getSubCategoryTxt());
            int visibility = View.VISIBLE;
            // A sub category with this fixed id never shows the marker, even after enableMarker.
            if (expenditureSubCategory.getSubCategoryId().equals(StringLookup.resolveString(11954))) {
                visibility = View.GONE;
            }
            rowView.findViewById(ViewIds.categoryRowMarker).setVisibility(visibility);
            imageView.setImageResource(ColorResolver.resolveColor(expenditureSubCategory.getMainCategoryId(), expenditureSubCategory.getSubCategoryId(), false));
        }
        rowView.setTag(o);
        return rowView;
    }

    /**
     * Only ever hides sub categories. Those under a different main id become invisible, and all of
     * them do when str is null. Matching ones keep their current flag, so a sub hidden by an
     * earlier filter or tap stays hidden.
     */
    public void filterByCategory(String str) {
        unfiltered = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ExpenditureSubCategory) {
                ExpenditureSubCategory expenditureSubCategory = (ExpenditureSubCategory) items.get(i);
                if (str == null || !expenditureSubCategory.getMainCategoryId().equals(str)) {
                    expenditureSubCategory.setVisible(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the visible rows from the end, so with duplicate ids the last match wins. count falls
     * in step with i and always equals it. Main rows match on main id and sub rows on sub id; the
     * result is -1 when nothing visible matches. Each getItem call rescans the list, so the cost
     * grows with the square of its length.
     */
    public int findPosition(String str) {
        int count = getCount() - 1;
        for (int i = getCount() - 1; i >= 0; i--) {
            Object obj = getItem(i);
            if (obj instanceof ExpenditureCategory) {
                if (((ExpenditureCategory) obj).getMainCategoryId().equals(str)) {
                    return count;
                }
            } else if (((ExpenditureSubCategory) obj).getSubCategoryId().equals(str)) {
                return count;
            }
            count--;
        }
        return -1;
    }

    /**
     * A non-empty subCategoryId overrides the main result, even when it finds nothing. For
     * example, a main id at position 2 plus a hidden sub id gives -1. Null and empty ids are
     * skipped.
     */
    public int findPositionEither(String mainCategoryId, String subCategoryId) {
        int index = -1;
        if (mainCategoryId != null && mainCategoryId.length() > 0) {
            index = findPosition(mainCategoryId);
        }
        if (subCategoryId != null && subCategoryId.length() > 0) {
            index = findPosition(subCategoryId);
        }
        return index;
    }

    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return buildView(i, view, viewGroup);
    }

    /**
     * Counts every main row plus each sub row that is visible or has the fixed id. getItem walks
     * the list with the same kind of test, and the two must agree for positions to line up.
     */
    public int getCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof ExpenditureCategory) || ((ExpenditureSubCategory) items.get(i)).getVisible() || ((ExpenditureSubCategory) items.get(i)).getSubCategoryId().equals(StringLookup.resolveString(11955))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Maps a visible position to the n-th item that passes the visibility test. With items [main
     * A, sub a1 hidden, sub a2 visible], position 1 gives a2. Returns null when the position is
     * out of range.
     */
    public Object getItem(int position) {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof ExpenditureCategory) || ((ExpenditureSubCategory) items.get(i)).getVisible() || ((ExpenditureSubCategory) items.get(i)).getSubCategoryId().equals(StringLookup.resolveString(11956))) {
                if (count == position) {
                    return items.get(i);
                }
                count++;
            }
        }
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (placeholder) {
            LayoutInflater inflater = host.getLayoutInflater();
            View itemView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, viewGroup, false);
            TextView text = (TextView) itemView.findViewById(android.R.id.text1);
            Resources resources = host.getResources();
            text.setText(resources.getString(StringIds.placeholderText));
            return itemView;
        }
        View result = buildView(i, view, viewGroup);
        // The marker shows in the closed view only after enableMarker; drop-down rows skip this
        // step.
        if (!showMarker) {
            result.findViewById(ViewIds.categoryRowMarker).setVisibility(View.GONE);
        }
        return result;
    }

    public void setObserver(DataSetObserver dataSetObserver) {
        observer = dataSetObserver;
    }

    /**
     * Notifies so the closed view redraws, switching between the placeholder and the real row.
     */
    public void setPlaceholder(boolean bool) {
        placeholder = bool;
        notifyDataSetChanged();
    }

    /**
     * These static accessors are how the anonymous click listener reads the adapter's fields.
     */
    static DataSetObserver getObserver(CategoryListAdapter adapter) {
        return adapter.observer;
    }

    static List getItems(CategoryListAdapter adapter) {
        return adapter.items;
    }

    // The names the category screens call these by.

    public void setFilter(String mainCategoryId) {
        filterByCategory(mainCategoryId);
    }

    public void selectMainCategory(String mainCategoryId) {
        filterByCategory(mainCategoryId);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than adds, because the adapter keeps only one extra observer.
     */
    public void addObserver(DataSetObserver dataSetObserver) {
        setObserver(dataSetObserver);
    }

    public int findPosition(String mainCategoryId, String subCategoryId) {
        return findPositionEither(mainCategoryId, subCategoryId);
    }

    /**
     * Only switches placeholder mode: true shows the placeholder row, false the real rows.
     */
    public void setSelectable(boolean bool) {
        setPlaceholder(bool);
    }
}
