package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.weldabex.android.mb1.R;

/**
 * The numeric keypad included in the log-in form: ten digit keys, delete, and one slot that holds
 * the biometric button, an action button or an empty placeholder (see NumericKeyboard).
 */
public final class IncludedHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button key0;

    @NonNull
    public final Button key1;

    @NonNull
    public final Button key2;

    @NonNull
    public final Button key3;

    @NonNull
    public final Button key4;

    @NonNull
    public final Button key5;

    @NonNull
    public final Button key6;

    @NonNull
    public final Button key7;

    @NonNull
    public final Button key8;

    @NonNull
    public final Button key9;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageButton biometricButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View placeholderView;

    private IncludedHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button key0, @NonNull Button key1, @NonNull Button key2, @NonNull Button key3, @NonNull Button key4, @NonNull Button key5, @NonNull Button key6, @NonNull Button key7, @NonNull Button key8, @NonNull Button key9, @NonNull ImageButton deleteButton, @NonNull ImageButton biometricButton, @NonNull Button actionButton, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.deleteButton = deleteButton;
        this.biometricButton = biometricButton;
        this.actionButton = actionButton;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.numeric_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each child up by id; the first one missing is named in the exception. */
    @NonNull
    public static IncludedHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.key0;
            Button key0 = ViewBindings.findChildViewById(rootView, id);
            if (key0 == null) {
                break missingId;
            }
            id = R.id.key1;
            Button key1 = ViewBindings.findChildViewById(rootView, id);
            if (key1 == null) {
                break missingId;
            }
            id = R.id.key2;
            Button key2 = ViewBindings.findChildViewById(rootView, id);
            if (key2 == null) {
                break missingId;
            }
            id = R.id.key3;
            Button key3 = ViewBindings.findChildViewById(rootView, id);
            if (key3 == null) {
                break missingId;
            }
            id = R.id.key4;
            Button key4 = ViewBindings.findChildViewById(rootView, id);
            if (key4 == null) {
                break missingId;
            }
            id = R.id.key5;
            Button key5 = ViewBindings.findChildViewById(rootView, id);
            if (key5 == null) {
                break missingId;
            }
            id = R.id.key6;
            Button key6 = ViewBindings.findChildViewById(rootView, id);
            if (key6 == null) {
                break missingId;
            }
            id = R.id.key7;
            Button key7 = ViewBindings.findChildViewById(rootView, id);
            if (key7 == null) {
                break missingId;
            }
            id = R.id.key8;
            Button key8 = ViewBindings.findChildViewById(rootView, id);
            if (key8 == null) {
                break missingId;
            }
            id = R.id.key9;
            Button key9 = ViewBindings.findChildViewById(rootView, id);
            if (key9 == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.biometricButton;
            ImageButton biometricButton = ViewBindings.findChildViewById(rootView, id);
            if (biometricButton == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            return new IncludedHeaderBinding((LinearLayout) rootView, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, deleteButton, biometricButton, actionButton, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
