/*
 * Lists expenditure categories and returns the sub category the user picks to the calling
 * activity. onCreate reads an optional current selection from the intent and asks the category
 * manager to load categories, using the loader container. The adapter and click handling are set
 * up only when the load's callback delivers the list. A click on a sub category ends the activity
 * with its ids and texts as result extras, but one specific sub category id must first be
 * confirmed in a dialog. onDestroy disposes the loader container.
 */
package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import app.res.SlotGroupH;
import app.res.LayoutIds;
import app.res.StringIds;

import app.notice.BaseActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;

import app.core.RateLimiter;
import app.core.DialogTypefaces;

import app.rx.disposables.DisposableContainer;

import app.expenditure.ui.CategoryListAdapter;
import expenditure.adapters.ResultCallback;

import java.util.List;

import belnora.StringLookup;

public class CategoryPickerActivity extends BaseActivity {
    private CategoryListAdapter adapter;
    /**
     * Stays null when the intent has no such extra. It is only used to compute the flag passed to
     * loadCategories.
     */
    private String selection;
    private DisposableContainer loader;
    /**
     * Checked on every item click; clicks it rejects are ignored.
     */
    private final RateLimiter clickGuard = new RateLimiter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCategoryPicker);
        setTitle(StringIds.categoryPickerTitle);
        this.loader = new DisposableContainer();
        Intent intent = getIntent();
        String categorySelectionKey = StringLookup.resolveString(17160);
        // The extra is optional; without it the flag passed to loadCategories is false.
        if (intent.hasExtra(categorySelectionKey)) {
            this.selection = (String) getIntent().getSerializableExtra(categorySelectionKey);
        }
        // The list gets no adapter or click listener until this callback runs, so clicks before
        // loading finishes do nothing.
        ExpenditureCategoryManager.getInstance().loadCategories(this, this.loader, new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Object result) {
                CategoryPickerActivity.this.adapter = new CategoryListAdapter((List) result, CategoryPickerActivity.this);
                // The filter is cleared and the adapter refreshed before it is attached to the
                // list.
                CategoryPickerActivity.this.adapter.setFilter(null);
                CategoryPickerActivity.this.adapter.refresh();
                ((ListView) CategoryPickerActivity.this.findViewById(SlotGroupH.categoryList)).setAdapter(CategoryPickerActivity.this.adapter);
                ((ListView) CategoryPickerActivity.this.findViewById(SlotGroupH.categoryList)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                        // Each click is passed through the rate limiter, and rejected clicks do
                        // nothing.
                        if (CategoryPickerActivity.this.clickGuard.shouldProceed()) {
                            Object list_item = CategoryPickerActivity.this.adapter.getItem(position);
                            // Any item that is not a sub category is ignored, so clicking it
                            // neither picks nor closes.
                            if (list_item instanceof ExpenditureSubCategory) {
                                final ExpenditureSubCategory listItem = (ExpenditureSubCategory) list_item;
                                if (listItem.getSubCategoryId().equals(StringLookup.resolveString(13266))) {
                                    // This sub category must be confirmed before it is picked
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CategoryPickerActivity.this).setTitle(StringIds.confirmCategoryTitle).setMessage(StringIds.confirmCategoryMessage).setNeutralButton(StringIds.confirmCategoryCancel, new DialogInterface.OnClickListener() {
                                        // The neutral button only dismisses the dialog, leaving
                                        // the user on the list.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setPositiveButton(StringIds.confirmCategoryOk, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CategoryPickerActivity.this.finishWithCategory(listItem);
                                        }
                                    });
                                    DialogTypefaces.showStyledDialog(dialogBuilder);
                                    // Returning here makes the pick wait for the positive button
                                    // instead of finishing at once.
                                    return;
                                }
                                CategoryPickerActivity.this.finishWithCategory(listItem);
                            }
                        }
                    }
                });
            }
        }, StringLookup.resolveString(17161).equals(this.selection), true);
    }

    @Override
    protected void onDestroy() {
        // Disposes the loader container that was passed to loadCategories, before the activity is
        // torn down.
        this.loader.dispose();
        super.onDestroy();
    }

    private void finishWithCategory(ExpenditureSubCategory listItem) {
        // The result carries four extras: sub category id and text, and main category id and text.
        Intent data = new Intent();
        String subCategoryId = listItem.getSubCategoryId();
        data.putExtra(StringLookup.resolveString(17156), subCategoryId);
        data.putExtra(StringLookup.resolveString(17157), listItem.getSubCategoryTxt());
        data.putExtra(StringLookup.resolveString(17158), listItem.getMainCategoryId());
        data.putExtra(StringLookup.resolveString(17159), listItem.getMainCategoryTxt());
        // -1 is RESULT_OK, so the caller receives these extras in onActivityResult.
        setResult(-1, data);
        finish();
    }
}
