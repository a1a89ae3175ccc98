/*
 * Shows currency exchange rates in a RecyclerView and chooses between two row layouts by a scale
 * check on the context. The result taken at construction decides which holder onCreateViewHolder
 * builds. onBindViewHolder repeats the check on the holder's own context to pick the cast and
 * bind, so the two results must agree. Both holders fill the same fields: currency name, currency
 * code with a cleaned spoken label, the middle rate rounded to two decimals, and a flag icon that
 * is hidden when none loads. Diffing uses the shared DIFF_CALLBACK.
 */
package currency;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiLevelChecks;
import app.core.ContextUtils;
import app.core.TextFormatter;
import app.core.ViewAccessibility;
import app.currency.CurrencyFormatter;
import app.ui.binding.IconRowBinding2;
import app.ui.binding.ListItemBinding;

import dk.weldabex.android.mb1.feature.currency.model.CurrencyExchangeRate;

import belnora.StringLookup;

import java.math.RoundingMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyRateAdapter extends ListAdapter {
    public static final CurrencyRateAdapterCompanion Companion = new CurrencyRateAdapterCompanion((DefaultConstructorMarker) null);
    /**
     * Two rates count as the same item only when both currency and middle rate match. A changed
     * middle rate is therefore diffed as a removal plus an insertion, not as an in-place update.
     */
    private static final DiffUtil.ItemCallback<CurrencyExchangeRate> DIFF_CALLBACK = new DiffUtil.ItemCallback<CurrencyExchangeRate>() {
        @Override
        public boolean areItemsTheSame(CurrencyExchangeRate currencyExchangeRate, CurrencyExchangeRate currencyExchangeRate2) {
            Intrinsics.checkNotNullParameter(currencyExchangeRate, StringLookup.resolveString(12066));
            Intrinsics.checkNotNullParameter(currencyExchangeRate2, StringLookup.resolveString(12067));
            return Intrinsics.areEqual((Object) currencyExchangeRate.getCurrency(), (Object) currencyExchangeRate2.getCurrency()) && Intrinsics.areEqual((Object) currencyExchangeRate.getMiddleRate(), (Object) currencyExchangeRate2.getMiddleRate());
        }

        @Override
        public boolean areContentsTheSame(CurrencyExchangeRate currencyExchangeRate, CurrencyExchangeRate currencyExchangeRate2) {
            Intrinsics.checkNotNullParameter(currencyExchangeRate, StringLookup.resolveString(12068));
            Intrinsics.checkNotNullParameter(currencyExchangeRate2, StringLookup.resolveString(12069));
            // DiffUtil asks about contents only for pairs already judged the same item, and those
            // have equal currency and middle rate. So in practice only a change of rate date shows
            // up here as a content change.
            return Intrinsics.areEqual((Object) currencyExchangeRate.getCurrency(), (Object) currencyExchangeRate2.getCurrency()) && Intrinsics.areEqual((Object) currencyExchangeRate.getMiddleRate(), (Object) currencyExchangeRate2.getMiddleRate()) && Intrinsics.areEqual((Object) currencyExchangeRate.getDateOfRate(), (Object) currencyExchangeRate2.getDateOfRate());
        }
    };
    /**
     * Captured once from the constructor's context and not refreshed afterwards, even if the scale
     * changes while the adapter lives.
     */
    private final boolean showDate;

    public CurrencyRateAdapter(Context context) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(11561));
        // Above the threshold, rows use ListItemBinding with RateGridHolder; otherwise they use
        // IconRowBinding2 with RateListHolder.
        this.showDate = ApiLevelChecks.Companion.isAboveThreshold(ContextUtils.getCombinedScale(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringLookup.resolveString(11562));
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        String inflateCheckName = StringLookup.resolveString(11563);
        // The viewType argument is ignored: every holder one adapter creates has the same layout,
        // fixed by showDate.
        if (this.showDate) {
            ListItemBinding inflate = ListItemBinding.inflate(from, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, inflateCheckName);
            return new RateGridHolder(inflate);
        }
        IconRowBinding2 inflate2 = IconRowBinding2.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, inflateCheckName);
        return new RateListHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, StringLookup.resolveString(11564));
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(11565));
        // Recomputed from the holder's context instead of read from showDate. If this result
        // differs from the one taken at construction, the cast below throws ClassCastException.
        boolean isAboveThreshold = ApiLevelChecks.Companion.isAboveThreshold(ContextUtils.getCombinedScale(context));
        CurrencyExchangeRate currencyExchangeRate = (CurrencyExchangeRate) getItem(i);
        // A null item does not give an empty row; it ends in NoWhenBranchMatchedException.
        if (currencyExchangeRate != null) {
            if (isAboveThreshold) {
                ((RateGridHolder) viewHolder).bind(currencyExchangeRate);
            } else {
                ((RateListHolder) viewHolder).bind(currencyExchangeRate);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class RateListHolder extends RecyclerView.ViewHolder {
        private final IconRowBinding2 binding;

        public RateListHolder(IconRowBinding2 iconRowBinding) {
            super(iconRowBinding.getRoot());
            Intrinsics.checkNotNullParameter(iconRowBinding, StringLookup.resolveString(11993));
            this.binding = iconRowBinding;
        }

        public final void bind(CurrencyExchangeRate currencyExchangeRate) {
            Intrinsics.checkNotNullParameter(currencyExchangeRate, StringLookup.resolveString(11994));
            // A new TextFormatter is made for each bind. stripLeadingNoise supplies the spoken
            // label for the code, and replaceLiteral rewrites the rounded rate text before it is
            // shown.
            TextFormatter textFormatter = new TextFormatter();
            this.binding.subtitle.setText(currencyExchangeRate.getCurrencyName());
            this.binding.title.setText(currencyExchangeRate.getCurrency());
            this.binding.title.setContentDescription(textFormatter.stripLeadingNoise(currencyExchangeRate.getCurrency()));
            TextView textView = this.binding.caption;
            // HALF_EVEN rounding to two places sends ties to the even last digit: 7.445 becomes
            // 7.44, 7.455 becomes 7.46, and 7.4 shows as 7.40.
            String bigDecimal = currencyExchangeRate.getMiddleRate().setScale(2, RoundingMode.HALF_EVEN).toString();
            Intrinsics.checkNotNullExpressionValue(bigDecimal, StringLookup.resolveString(11995));
            textView.setText(textFormatter.replaceLiteral(bigDecimal));
            CurrencyFormatter.Companion companion = CurrencyFormatter.companion;
            String currency = currencyExchangeRate.getCurrency();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(11996));
            Drawable loadFlagDrawable = companion.loadFlagDrawable(currency, context);
            // When no flag drawable exists for the currency code, the icon view is hidden through
            // ViewAccessibility rather than left without an image.
            if (loadFlagDrawable != null) {
                this.binding.icon.setImageDrawable(loadFlagDrawable);
            } else {
                ViewAccessibility.hide(this.binding.icon);
            }
        }
    }

    /**
     * Runs the same binding steps as RateListHolder, but writes the rate into the value view of a
     * ListItemBinding instead of a caption.
     */
    public static final class RateGridHolder extends RecyclerView.ViewHolder {
        private final ListItemBinding binding;

        public RateGridHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(listItemBinding, StringLookup.resolveString(11816));
            this.binding = listItemBinding;
        }

        public final void bind(CurrencyExchangeRate currencyExchangeRate) {
            Intrinsics.checkNotNullParameter(currencyExchangeRate, StringLookup.resolveString(11817));
            TextFormatter textFormatter = new TextFormatter();
            this.binding.subtitle.setText(currencyExchangeRate.getCurrencyName());
            this.binding.title.setText(currencyExchangeRate.getCurrency());
            this.binding.title.setContentDescription(textFormatter.stripLeadingNoise(currencyExchangeRate.getCurrency()));
            TextView textView = this.binding.value;
            // Same HALF_EVEN two-place rounding as the list row, so both layouts show identical
            // rate text for one item.
            String bigDecimal = currencyExchangeRate.getMiddleRate().setScale(2, RoundingMode.HALF_EVEN).toString();
            Intrinsics.checkNotNullExpressionValue(bigDecimal, StringLookup.resolveString(11818));
            textView.setText(textFormatter.replaceLiteral(bigDecimal));
            CurrencyFormatter.Companion companion = CurrencyFormatter.companion;
            String currency = currencyExchangeRate.getCurrency();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(11819));
            Drawable loadFlagDrawable = companion.loadFlagDrawable(currency, context);
            if (loadFlagDrawable != null) {
                this.binding.icon.setImageDrawable(loadFlagDrawable);
            } else {
                ViewAccessibility.hide(this.binding.icon);
            }
        }
    }

    public static final class CurrencyRateAdapterCompanion {
        private CurrencyRateAdapterCompanion() {
        }

        public /* synthetic */ CurrencyRateAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
