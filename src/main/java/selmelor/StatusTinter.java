/*
 * Helpers for list rows. One picks a count text from a singular or a plural resource. The other
 * puts an optional tinted info icon before a TextView's text, adds it to the accessibility
 * description and sets the matching left indent. The work lives in the nested Companion, reached
 * through the static companion field, and the static methods are aliases that forward to it.
 */
package selmelor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import res.DimenResources;
import app.res.DrawableResources;
import app.res.StringIds;

import palette.ColorResources;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import static belnora.StringLookup.resolveString;

public abstract class StatusTinter {

    public static final class Companion {
        /**
         * This constructor only forwards to the private one; passing null is how the companion
         * field creates its single instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getItemCountText(Context ctx, int count) {
            if (ctx == null) {
                return null;
            }
            // Exactly 1 selects the singular resource; any other count, including 0 or a negative,
            // selects the other one, and the count is passed as the format argument.
            return ctx.getString(count == 1 ? StringIds.item_count_one : StringIds.item_count_other, Integer.valueOf(count));
        }

        private Companion() {
        }

        public final void applyLeadingIcon(Context ctx, boolean includeIcon, TextView label) {
            int transferIndent;
            Intrinsics.checkNotNullParameter(ctx, resolveString(19530));
            Intrinsics.checkNotNullParameter(label, resolveString(19531));
            Drawable infoDrawable = includeIcon ? AppCompatResources.getDrawable(ctx, DrawableResources.info_icon) : null;
            if (infoDrawable != null) {
                infoDrawable.setTint(ContextCompat.getColor(ctx, ColorResources.icon_tint));
            }
            // Passing null in every slot when the icon is off removes any icon left from an
            // earlier call on a reused view.
            label.setCompoundDrawablesWithIntrinsicBounds(infoDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
            if (infoDrawable != null) {
                String infoLabel = ctx.getString(StringIds.info_icon_description);
                CharSequence labelText = label.getText();
                label.setContentDescription(infoLabel + resolveString(19532) + labelText);
            }
            // The indent follows includeIcon, not whether the drawable loaded, so a missing
            // drawable still gets the indent meant for an icon.
            if (includeIcon) {
                transferIndent = ctx.getResources().getDimensionPixelSize(DimenResources.indent_with_icon);
            } else {
                transferIndent = ctx.getResources().getDimensionPixelSize(DimenResources.indent_without_icon);
            }
            ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // Only margin-capable layout params are changed; with other params, or none, the
            // indent is not applied.
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = transferIndent;
            }
        }
    }

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /** The names the outbox lists call the companion's members by. */
    public static String getApproveLabel(Context ctx, int count) {
        return companion.getItemCountText(ctx, count);
    }

    public static String countText(Context ctx, int count) {
        return companion.getItemCountText(ctx, count);
    }

    public static void tint(Context ctx, boolean includeIcon, TextView label) {
        companion.applyLeadingIcon(ctx, includeIcon, label);
    }

}
