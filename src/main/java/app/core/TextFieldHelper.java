/*
 * Turns a Material TextInputLayout into a field that is tapped to open a choice rather than typed
 * into, and shapes what a screen reader says about it. init locks the inner EditText against the
 * keyboard and long-press, and runs the caller's callback on a click or on Enter. placeholder and
 * setHint instead register node-info functions through ViewAccessibility.setTextInputDelegate.
 * Those functions set the spoken text, masking the value with TextFormatter.maskText when asked.
 * The methods with other names forward to these three.
 */
package app.core;

import static belnora.StringLookup.resolveString;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.clicks.ClickListeners;
import app.ui.input.FocusSelectListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextFieldHelper {
    public static final void init(TextInputLayout $this$init, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter($this$init, resolveString(25268));
        Intrinsics.checkNotNullParameter(callback, resolveString(25269));
        EditText editText = $this$init.getEditText();
        // A layout without an EditText still gets the accessibility function below, but no
        // listeners.
        if (editText != null)
            onInit(editText, callback);
        ViewAccessibility.setTextInputDelegate($this$init, it -> initNodeInfo($this$init, (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) it));
    }

    private static final kotlin.Unit initNodeInfo(TextInputLayout $this_init, androidx.core.view.accessibility.AccessibilityNodeInfoCompat it) {
        Intrinsics.checkNotNullParameter(it, resolveString(25270));
        EditText editText = $this_init.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        it.setClassName(ButtonClassHolder.INSTANCE.getButtonClassName());
        // When the field is empty the node reads the hint alone; otherwise it reads the hint, a
        // fixed separator and the value. So hint A with value 12 reads as A, then the separator,
        // then 12. The hint and the placeholder are then cleared so they are not read a second
        // time.
        it.setText(text == null || text.length() == 0 ? String.valueOf(it.getHintText()) : it.getHintText() + resolveString(25271) + text);
        it.setHintText(null);
        $this_init.setPlaceholderText(null);
        return kotlin.Unit.INSTANCE;
    }

    private static final void onInit(EditText $this$onInit, kotlin.jvm.functions.Function0 callback) {
        $this$onInit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        // Clicks reach callback through onClicked, which adapts it to the listener's function
        // type.
        ClickListeners.setDebouncedOnClickListener($this$onInit, view -> onClicked(callback, (View) view));
        configureImeAction($this$onInit, callback);
        $this$onInit.setMovementMethod(new NoOpArrowMovementMethod());
        // No long-press menu and no soft keyboard on focus, so the field is not edited by hand.
        $this$onInit.setLongClickable(false);
        $this$onInit.setShowSoftInputOnFocus(false);
        $this$onInit.setOnFocusChangeListener(new FocusSelectListener());
        $this$onInit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The watcher removes itself before setText and adds itself back afterwards;
                // otherwise setText would call beforeTextChanged again and recurse without end.
                $this$onInit.removeTextChangedListener(this);
                $this$onInit.setText(s);
                $this$onInit.addTextChangedListener(this);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private static final kotlin.Unit onClicked(kotlin.jvm.functions.Function0 callback, View it) {
        Intrinsics.checkNotNullParameter(it, resolveString(25272));
        callback.invoke();
        // Returns Unit because the listener is a Kotlin function type.
        return kotlin.Unit.INSTANCE;
    }

    public static void setPlaceholderDefault(TextInputLayout textInputLayout, String str, boolean z, int i, Object obj) {
        // Bit 2 stands for mask: when it is set, mask becomes true whatever was passed.
        if ((i & 2) != 0)
            z = true;
        placeholder(textInputLayout, str, z);
    }

    /** placeholder under the name the screens call it by; the two-argument form masks, as placeholder's default does. */
    public static final void setPlaceholder(TextInputLayout layout, String placeholder, boolean mask) {
        placeholder(layout, placeholder, mask);
    }

    public static final void setPlaceholder(TextInputLayout layout, String placeholder) {
        // Passes false with bit 2 set, so the default turns mask into true and the value is
        // masked.
        setPlaceholderDefault(layout, placeholder, false, 2, null);
    }

    public static final void placeholder(TextInputLayout $this$placeholder, String placeholder, boolean mask) {
        Intrinsics.checkNotNullParameter($this$placeholder, resolveString(25273));
        Intrinsics.checkNotNullParameter(placeholder, resolveString(25274));
        TextFormatter formatter = new TextFormatter();
        // One TextFormatter is created here and reused for every node-info call on this layout.
        ViewAccessibility.setTextInputDelegate($this$placeholder, it -> placeholderNodeInfo(placeholder, $this$placeholder, mask, formatter, (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) it));
    }

    private static final kotlin.Unit placeholderNodeInfo(String $placeholder, TextInputLayout $this_placeholder, boolean $mask, TextFormatter $formatter, androidx.core.view.accessibility.AccessibilityNodeInfoCompat it) {
        Intrinsics.checkNotNullParameter(it, resolveString(25275));
        // The placeholder always goes into the hint. The spoken text is the placeholder while the
        // field is empty and the value otherwise, masked only when mask is true.
        it.setHintText($placeholder);
        EditText editText = $this_placeholder.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        String description = $placeholder;
        if (text != null && text.length() != 0) {
            description = text.toString();
            if ($mask) {
                description = $formatter.maskText(description);
            }
        }
        it.setText(description);
        return kotlin.Unit.INSTANCE;
    }

    // On a multi-line field, Enter runs the callback instead of inserting a line break.
    private static final void configureImeAction(EditText $this$configureImeAction, kotlin.jvm.functions.Function0 callback) {
        // 131072 is InputType.TYPE_TEXT_FLAG_MULTI_LINE; single-line fields get no key listener
        // here.
        if ((($this$configureImeAction.getInputType() & 131072) == 131072) == true)
            $this$configureImeAction.setOnKeyListener((view, keyCode, event) -> onImeKey(callback, view, keyCode, event));
    }

    private static final boolean onImeKey(kotlin.jvm.functions.Function0 $callback, View v, int keyCode, KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN and 66 is KEYCODE_ENTER, so each press runs callback
        // once. Returning true consumes the key, while every other key, and the key's release,
        // falls through with false.
        if (event.getAction() == 0 && keyCode == 66) {
            $callback.invoke();
            return true;
        }
        return false;
    }

    public static final void setHint(TextInputLayout $this$setHint) {
        Intrinsics.checkNotNullParameter($this$setHint, resolveString(25276));
        TextFormatter formatter = new TextFormatter();
        ViewAccessibility.setTextInputDelegate($this$setHint, it -> setHintNodeInfo($this$setHint, formatter, (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) it));
    }

    private static final kotlin.Unit setHintNodeInfo(TextInputLayout $this_setHint, TextFormatter $formatter, androidx.core.view.accessibility.AccessibilityNodeInfoCompat it) {
        Intrinsics.checkNotNullParameter(it, resolveString(25277));
        EditText editText = $this_setHint.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        // An empty field leaves the node's text untouched; only a value is replaced by its masked
        // form.
        if (text != null && text.length() != 0)
            it.setText($formatter.maskText(text.toString()));
        return kotlin.Unit.INSTANCE;
    }

    /** {@link #placeholder} with the text masked (its usual form), as the payment slip screen names it. */
    public static final void setFieldHint(TextInputLayout layout, String hint) {
        placeholder(layout, hint, true);
    }

    /** {@link #setHint} as the payment slip screen names it. */
    public static final void setupField(TextInputLayout layout) {
        setHint(layout);
    }

    /** {@link #init} under the names the payment screens call it by: a field that only opens a choice. */
    public static final void setOnClick(TextInputLayout layout, kotlin.jvm.functions.Function0 callback) {
        init(layout, callback);
    }

    public static final void attachEditTextHandlers(TextInputLayout layout, kotlin.jvm.functions.Function0 callback) {
        init(layout, callback);
    }

    public static final void setOnFieldClickListener(TextInputLayout layout, kotlin.jvm.functions.Function0 callback) {
        init(layout, callback);
    }
}
