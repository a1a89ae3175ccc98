package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import dk.weldabex.android.mb1.R;

/** View binding of the heads-up screen (layout heads_up_form): a message and three buttons. */
public final class ScrollFormBinding implements ViewBinding {
    private final LinearLayout root;
    public final ScrollView scrollView;
    public final TextView messageText;
    public final LinearLayout formContainer;
    public final Button primaryButton;
    public final Button submitButton;
    public final Button secondaryButton;

    private ScrollFormBinding(View root) {
        this.root = (LinearLayout) root;
        this.scrollView = root.findViewById(R.id.headsUpScroll);
        this.messageText = root.findViewById(R.id.headsUpMessage);
        this.formContainer = root.findViewById(R.id.headsUpButtons);
        this.primaryButton = root.findViewById(R.id.headsUpPrimary);
        this.submitButton = root.findViewById(R.id.headsUpSubmit);
        this.secondaryButton = root.findViewById(R.id.headsUpSecondary);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.heads_up_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScrollFormBinding(root);
    }
}
