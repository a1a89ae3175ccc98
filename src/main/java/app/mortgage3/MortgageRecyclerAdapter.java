/*
 * Shows the mortgage overview as a RecyclerView list that mixes three row kinds: mortgages, a
 * my-home consent card and address section titles. getItemViewType maps each row's class to a slot
 * id. onCreateViewHolder uses that id to inflate the matching binding and holder, and
 * onBindViewHolder uses it again to cast both the row and the holder before binding. Rows live in
 * the ArrayList the caller passed in and are replaced wholesale through replaceRows. Mortgage rows
 * get the click listener and consent cards get the screen actions.
 */
package app.mortgage3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.common.events.ScreenActions;

import app.mortgage4.MortgageViewHolder;

import app.mortgage4.MyHomeConsentViewHolder;

import app.mortgage4.OverviewItem;

import app.mortgage4.SectionTitle;

import app.mortgage4.TitleViewHolder;

import app.res.SlotGroupH;

import app.ui.binding.DetailCardBinding;

import app.ui.binding.ContentBinding;

import app.ui.binding.CardItemBinding2;

import app.ui.binding.CardWithDividerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

import viewholders.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

/**
 * Adapter for the mortgage overview rows: mortgages, the my-home consent card and address
 * section titles.
 */
public final class MortgageRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every view holder this adapter creates.
     */
    private final FragmentActivity fragment;
    /**
     * The list is stored as given, not copied, so replaceRows also changes the caller's list.
     */
    private final ArrayList<OverviewItem> rows;
    /**
     * Handed only to mortgage rows, when they are bound.
     */
    private final Function1 listener;
    /**
     * Handed only to consent card holders, when they are created.
     */
    private final ScreenActions presenter;

    public MortgageRecyclerAdapter(FragmentActivity fragment, ArrayList<OverviewItem> rows, Function1 listener, ScreenActions presenter) {
        super();
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(27254));
        Intrinsics.checkNotNullParameter(rows, StringLookup.resolveString(27255));
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(27256));
        Intrinsics.checkNotNullParameter(presenter, StringLookup.resolveString(27257));
        this.fragment = fragment;
        this.rows = rows;
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(27258));

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Type ids come from getItemViewType, so each branch here must match one there; any other
        // value falls through to the generic item holder at the end.
        if (viewType == SlotGroupH.mortgageInfoItem) {
            CardItemBinding2 binding = CardItemBinding2.inflate(layoutInflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(27259));

            return new MortgageViewHolder(fragment, binding);
        }

        if (viewType == SlotGroupH.myHomeConsentItem) {
            FragmentActivity fragment = this.fragment;

            DetailCardBinding binding = DetailCardBinding.inflate(layoutInflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(27259));

            return new MyHomeConsentViewHolder(fragment, binding, presenter);
        }
        if (viewType == SlotGroupH.sectionTitleItem) {
            FragmentActivity fragment = this.fragment;

            CardWithDividerBinding binding = CardWithDividerBinding.inflate(layoutInflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(27259));

            return new TitleViewHolder(fragment, binding);
        }

        // Reached for type 0, which getItemViewType returns for a row of any other class.
        FragmentActivity fragment = this.fragment;

        ContentBinding binding = ContentBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(27259));
        return new ItemViewHolder(fragment, binding);
    }

    /**
     * Clearing and refilling the same list keeps the reference shared with the constructor's
     * caller, and the full data set notification rebinds every row.
     */
    public final void replaceRows(List newRows) {

        Intrinsics.checkNotNullParameter(newRows, StringLookup.resolveString(27260));

        rows.clear();

        rows.addAll(newRows);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        OverviewItem obj = this.rows.get(position);

        if (obj instanceof MortgageInfo) {
            return SlotGroupH.mortgageInfoItem;
        }
        if (obj instanceof MyHomeConsentData) {
            return SlotGroupH.myHomeConsentItem;
        }
        if (obj instanceof SectionTitle) {
            return SlotGroupH.sectionTitleItem;
        }

        // Type 0 selects the fallback holder in onCreateViewHolder, and onBindViewHolder binds
        // nothing for such rows.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(27261));

        // The type is recomputed from the row; RecyclerView passes a holder created for that same
        // type, which keeps the casts below valid.
        int viewType = getItemViewType(position);

        if (viewType == SlotGroupH.mortgageInfoItem) {
            Object obj = rows.get(position);

            // The instanceof test in getItemViewType already excludes null, so this check only
            // guards the cast that follows.
            Intrinsics.checkNotNull(obj, StringLookup.resolveString(27262));

            ((MortgageViewHolder) holder).bindWithClickListener((MortgageInfo) obj, listener);
            return;
        }
        if (viewType == SlotGroupH.myHomeConsentItem) {
            Object obj = rows.get(position);

            Intrinsics.checkNotNull(obj, StringLookup.resolveString(27263));

            ((MyHomeConsentViewHolder) holder).bind((MyHomeConsentData) obj);
            return;
        }

        if (viewType == SlotGroupH.sectionTitleItem) {
            Object item = rows.get(position);

            Intrinsics.checkNotNull(item, StringLookup.resolveString(27264));

            ((TitleViewHolder) holder).bindTitle((SectionTitle) item);
        }

    }
}
