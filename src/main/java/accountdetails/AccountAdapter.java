/*
 * RecyclerView list adapter that shows AccountItem rows, each with a name line, a value line and
 * an optional copy icon. RecyclerView calls onCreateViewHolder to inflate an AvatarBinding and
 * wrap it in a ViewHolder that holds the adapter's click callback. It then calls onBindViewHolder,
 * which looks the item up by position and binds it. Tapping the copy icon passes the item's copy
 * value, not the item itself, to that callback. List changes are diffed through one static
 * DiffCallback shared by every adapter instance.
 */
package accountdetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringIds;
import app.ui.binding.AvatarBinding;
import app.ui.clicks.ClickListeners;

import kotlin.jvm.functions.Function1;

import model.AccountItem;

import theme.Drawables;

import kotlin.Unit;

import belnora.StringLookup;

public final class AccountAdapter extends ListAdapter {

    public static final Companion Companion;
    private static final DiffCallback diffCallback;
    /**
     * Receives the copy value of a tapped row; it is handed unchanged to every ViewHolder this
     * adapter creates.
     */
    private final Function1 onItemClick;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final AvatarBinding binding;
        private final Function1 onItemClick;

        public ViewHolder(AvatarBinding binding, Function1 clickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(16076));
            Intrinsics.checkNotNullParameter(clickListener, StringLookup.resolveString(16077));
            this.binding = binding;
            this.onItemClick = clickListener;
        }

        /**
         * Listener body for the copy icon. bind attaches it only when the item's copy value is
         * non-null, and it returns Unit so it fits the Function1 the debounced listener expects.
         */
        private static final Unit onInfoClick(ViewHolder holder, AccountItem item, View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(16078));
            holder.onItemClick.invoke(item.getCopyValue());
            return Unit.INSTANCE;
        }

        /**
         * Sets each text line and its accessibility description from the item: the name line gets
         * label and read label, and the value line gets value and formatted value. It then decides
         * whether the copy icon is shown and tappable.
         */
        public final void bind(AccountItem item) {
            Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(16079));
            this.binding.nameText.setText(item.getLabel());
            this.binding.nameText.setContentDescription(item.getReadLabel());
            this.binding.subtitleText.setText(item.getValue());
            this.binding.subtitleText.setContentDescription(item.getFormattedValue());
            View iconImage = this.binding.iconImage;

            // GONE (8) without a copy value, VISIBLE (0) with one. Holders are recycled, so
            // visibility is reset on every bind; a listener left from an earlier item stays
            // attached, but its hidden view cannot be tapped.
            iconImage.setVisibility((item.getCopyValue() != null ? 1 : 0) == 0 ? 8 : 0);
            this.binding.iconImage.setImageResource(Drawables.copyIcon);
            if (item.getCopyValue() != null) {
                // The copyValueDescription string is formatted with the read label as its
                // argument, so screen readers announce which value the icon copies.
                this.binding.iconImage.setContentDescription(this.binding.getRoot().getContext().getString(StringIds.copyValueDescription, item.getReadLabel()));
                AppCompatImageView iconImage2 = this.binding.iconImage;
                Intrinsics.checkNotNullExpressionValue(iconImage2, StringLookup.resolveString(16080));
                // The lambda captures this item, so rebinding the holder to another copyable item
                // replaces the listener with one for the new item.
                ClickListeners.setDebouncedOnClickListener(iconImage2, (view) -> onInfoClick(this, item, (View) view));
            }
        }
    }

    /**
     * Stateless, so one instance serves every adapter through the static diffCallback field.
     */
    static final class DiffCallback extends DiffUtil.ItemCallback {

        public boolean areItemsTheSame(AccountItem oldItem, AccountItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(16028));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(16029));
            return true;
        }

        public boolean sameContent(AccountItem oldItem, AccountItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(16030));
            Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(16031));
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return sameContent((AccountItem) obj, (AccountItem) obj2);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return areItemsTheSame((AccountItem) obj, (AccountItem) obj2);
        }
    }

    /**
     * Holds no members; it exists only as the value of the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Runs once at class load, so diffCallback exists before any constructor passes it to
        // ListAdapter.
        Companion companion = new Companion(null);
        Companion = companion;
        diffCallback = new DiffCallback();
    }

    /**
     * super must be the first call, so the shared callback is handed to ListAdapter before the
     * click callback is null-checked.
     */
    public AccountAdapter(Function1 onItemClick) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onItemClick, StringLookup.resolveString(16556));
        this.onItemClick = onItemClick;
    }

    /**
     * getItem reads from the list last submitted to ListAdapter; the cast assumes every element is
     * an AccountItem.
     */
    public void bindItem(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(16557));
        Object obj = getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, StringLookup.resolveString(16558));
        holder.bind((AccountItem) obj);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(16559));
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        AvatarBinding inflate = AvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringLookup.resolveString(16560));
        return new ViewHolder(inflate, this.onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }
}
