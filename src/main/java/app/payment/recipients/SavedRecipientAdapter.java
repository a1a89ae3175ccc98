/*
 * Feeds saved recipients into a RecyclerView, diffing list updates with
 * SavedRecipientDiffCallback. A non-null item gets the saved-recipient row layout and view holder,
 * while a null item gets a generic content view holder that is never bound. The row and delete
 * callbacks are held by the adapter and handed to each recipient holder at bind time.
 */
package app.payment.recipients;

import expenditure.adapters.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.res.SlotGroupH;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContentBinding;
import app.ui.binding.TwoTextImageBinding;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

import viewholders.ItemViewHolder;

import belnora.StringLookup;

public final class SavedRecipientAdapter extends ListAdapter {
  /**
   * Activity handed to every view holder this adapter creates.
   */
  private final FragmentActivity fragment;
  private final ResultCallback onRowClick;
  private final ResultCallback onDeleteClick;

  public SavedRecipientAdapter(FragmentActivity fragment, ResultCallback onRowClick, ResultCallback onDeleteClick) {
    super(new SavedRecipientDiffCallback());
    Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(26666));
    Intrinsics.checkNotNullParameter(onRowClick, StringLookup.resolveString(26667));
    Intrinsics.checkNotNullParameter(onDeleteClick, StringLookup.resolveString(26668));
    this.fragment = fragment;
    this.onRowClick = onRowClick;
    this.onDeleteClick = onDeleteClick;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(26669));
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The view type comes from getItemViewType, so savedRecipientRow here means the item at that
    // position was non-null.
    if (viewType == SlotGroupH.savedRecipientRow) {
      FragmentActivity fragment = this.fragment;
      TwoTextImageBinding binding = TwoTextImageBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(26670));
      return new SavedRecipientViewHolder(fragment, binding);
    } else {
      FragmentActivity fragment = this.fragment;
      ContentBinding binding = ContentBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, StringLookup.resolveString(26670));
      return new ItemViewHolder(fragment, binding);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Null placeholders map to type 0, so onCreateViewHolder gives them the ContentBinding holder.
    return ((SavedRecipient)this.getItem(position)) != null ? SlotGroupH.savedRecipientRow : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(26671));
    // Recomputing the type keeps the cast below matched to the holder created for this position;
    // type-0 holders get no binding at all.
    if (this.getItemViewType(position) == SlotGroupH.savedRecipientRow) {
      SavedRecipient recipient = (SavedRecipient)this.getItem(position);
      SavedRecipientViewHolder viewHolder = (SavedRecipientViewHolder)holder;
      Intrinsics.checkNotNull(recipient);
      viewHolder.bind(recipient, this.onRowClick, this.onDeleteClick);
    }

  }
}
