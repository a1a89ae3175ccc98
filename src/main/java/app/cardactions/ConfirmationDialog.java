/*
 * Shows a title, a message and optional detail text with two buttons whose clicks are forwarded to
 * the listeners given through setPositiveButton and setNegativeButton. When checkbox text is
 * given, a checkbox appears and the negative button is enabled only while it is ticked; without
 * it, the checkbox is hidden and isCheckboxChecked reports true. The setters and the checkbox
 * methods look views up in the layout that onCreate installs, so that layout must already be in
 * place.
 */
package app.cardactions;

import app.res.LayoutIds;
import res.ViewIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ConfirmationDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    private final String checkboxText;
    private final String detailText;
    private final String message;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private final String title;

    public ConfirmationDialog(Activity activity, String title, String message, String checkboxText, String detailText) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.checkboxText = checkboxText;
        this.detailText = detailText;
    }

    /**
     * Keeps the negative button enabled exactly while the checkbox is ticked.
     */
    private void updateConfirmButton(CompoundButton checkBox, boolean isChecked) {
        findViewById(ViewIds.negativeButton).setEnabled(isChecked);
    }

    public boolean isCheckboxChecked() {
        // With no checkbox text there is nothing to confirm, so the view is not read.
        return this.checkboxText == null || ((CheckBox) findViewById(ViewIds.confirmCheckBox)).isChecked();
    }

    public void resetCheckbox(boolean disabled) {
        ((CheckBox) findViewById(ViewIds.confirmCheckBox)).setChecked(false);
        // After the untick, the negative button is disabled when a checkbox is in use and enabled
        // otherwise, matching the state that onCreate's listener would give.
        findViewById(ViewIds.negativeButton).setEnabled(this.checkboxText == null);
    }

    public ConfirmationDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Button button = (Button) findViewById(ViewIds.positiveButton);
        button.setText(text);
        button.setOnClickListener(this);
        this.positiveListener = listener;
        return this;
    }

    public ConfirmationDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Button button = (Button) findViewById(ViewIds.negativeButton);
        button.setText(text);
        button.setOnClickListener(this);
        this.negativeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the clicked button's view id as the which argument, not a
        // DialogInterface button constant.
        if (v.getId() == ViewIds.positiveButton) {
            this.positiveListener.onClick(this, ViewIds.positiveButton);
        }
        if (v.getId() == ViewIds.negativeButton) {
            this.negativeListener.onClick(this, ViewIds.negativeButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(LayoutIds.confirmationDialog);
        ((TextView) findViewById(ViewIds.titleText)).setText(this.title);
        ((TextView) findViewById(ViewIds.messageText)).setText(this.message);
        getWindow().getDecorView().setBackgroundResource(17170445);
        if (this.detailText != null) {
            ((TextView) findViewById(ViewIds.detailText)).setText(this.detailText);
        }
        CheckBox checkBox = (CheckBox) findViewById(ViewIds.confirmCheckBox);
        // The gating listener is attached only when there is checkbox text; the return skips
        // hiding the checkbox.
        if (this.checkboxText != null) {
            checkBox.setText(this.checkboxText);
            checkBox.setOnCheckedChangeListener((button, checked) -> updateConfirmButton(button, checked));
            return;
        }
        checkBox.setVisibility(8);
    }
}
