/*
 * Fills in the accessibility node for a TextInputLayout's field. The node text is the edit text's
 * content description, or else its typed text. When both are empty, the node text is the layout
 * hint, with the error joined on when there is one. A non-empty hint is also set as the node's
 * hint text.
 */
package app.login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import belnora.StringLookup;

public final class HintAccessibilityDelegate extends TextInputLayout.AccessibilityDelegate {
    private final TextInputLayout layout;

    public HintAccessibilityDelegate(TextInputLayout layout) {
        super(layout);
        this.layout = layout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);

        EditText editText = layout.getEditText();
        CharSequence contentDesc = editText != null ? editText.getContentDescription() : null;
        // An empty description is treated as absent, so the typed text is tried next.
        if (contentDesc == null || contentDesc.length() <= 0) {
            contentDesc = null;
        }
        if (contentDesc == null) {
            contentDesc = editText != null ? editText.getText() : null;
        }

        CharSequence hint = layout.getHint();
        boolean contentDescEmpty = TextUtils.isEmpty(contentDesc);

        CharSequence errorText = layout.getError();

        if (!contentDescEmpty) {
            nodeInfo.setText(contentDesc);
        } else if (errorText != null && errorText.length() != 0) {
            nodeInfo.setText(hint + StringLookup.resolveString(16125) + errorText);
        } else {
            nodeInfo.setText(hint);
        }
        if (hint != null) {
            if (hint.length() != 0) {
                nodeInfo.setHintText(hint);
                // The hint is marked as showing only when there is no description or text, which
                // is exactly when the hint is the node's text.
                nodeInfo.setShowingHintText(contentDescEmpty);
            }
        }
    }
}
