package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.weldabex.android.mb1.R;

/**
 * The account row of AccountView at normal text size: name, balance, currency, account number and
 * the sort handle.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView footerText, @NonNull TextView captionText, @NonNull TextView detailText, @NonNull TextView subtitleText, @NonNull ImageView iconStart, @NonNull ImageView iconEnd) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.titleText = titleText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each child up by id; the first one missing is named in the exception. */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.iconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }
            id = R.id.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }
            return new HeaderBinding((LinearLayout) rootView, valueText, titleText, labelText, footerText, captionText, detailText, subtitleText, iconStart, iconEnd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
