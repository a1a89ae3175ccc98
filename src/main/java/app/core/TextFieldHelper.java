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
import C9.j_2;

public abstract class TextFieldHelper {
    public static final void init(TextInputLayout $this$init, B9.a_2 callback) {
        j_2.e($this$init, resolveString(25268));
        j_2.e(callback, resolveString(25269));
        EditText editText = $this$init.getEditText();
        if (editText != null)
            onInit(editText, callback);
        ViewAccessibility.setTextInputDelegate($this$init, it -> initNodeInfo($this$init, (y0.h_2) it));
    }

    private static final o9.i_2 initNodeInfo(TextInputLayout $this_init, y0.h_2 it) {
        j_2.e(it, resolveString(25270));
        EditText editText = $this_init.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        it.g0(ButtonClassHolder.INSTANCE.getButtonClassName());
        it.F0(text == null || text.length() == 0 ? String.valueOf(it.t()) : it.t() + resolveString(25271) + text);
        it.s0(null);
        $this_init.setPlaceholderText(null);
        return o9.i_2.a;
    }

    private static final void onInit(EditText $this$onInit, B9.a_2 callback) {
        $this$onInit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        ClickListeners.setDebouncedOnClickListener($this$onInit, view -> onClicked(callback, (View) view));
        configureImeAction($this$onInit, callback);
        $this$onInit.setMovementMethod(new NoOpArrowMovementMethod());
        $this$onInit.setLongClickable(false);
        $this$onInit.setShowSoftInputOnFocus(false);
        $this$onInit.setOnFocusChangeListener(new FocusSelectListener());
        $this$onInit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                $this$onInit.removeTextChangedListener(this);
                $this$onInit.setText(s);
                $this$onInit.addTextChangedListener(this);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private static final o9.i_2 onClicked(B9.a_2 callback, View it) {
        j_2.e(it, resolveString(25272));
        callback.d();
        return o9.i_2.a;
    }

    public static void setPlaceholderDefault(TextInputLayout textInputLayout, String str, boolean z, int i, Object obj) {
        if ((i & 2) != 0)
            z = true;
        placeholder(textInputLayout, str, z);
    }

    public static final void placeholder(TextInputLayout $this$placeholder, String placeholder, boolean mask) {
        j_2.e($this$placeholder, resolveString(25273));
        j_2.e(placeholder, resolveString(25274));
        TextFormatter formatter = new TextFormatter();
        ViewAccessibility.setTextInputDelegate($this$placeholder, it -> placeholderNodeInfo(placeholder, $this$placeholder, mask, formatter, (y0.h_2) it));
    }

    private static final o9.i_2 placeholderNodeInfo(String $placeholder, TextInputLayout $this_placeholder, boolean $mask, TextFormatter $formatter, y0.h_2 it) {
        j_2.e(it, resolveString(25275));
        it.s0($placeholder);
        EditText editText = $this_placeholder.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        String description = $placeholder;
        if (text != null && text.length() != 0) {
            description = text.toString();
            if ($mask) {
                description = $formatter.maskText(description);
            }
        }
        it.F0(description);
        return o9.i_2.a;
    }

    // On a multi-line field, Enter runs the callback instead of inserting a line break.
    private static final void configureImeAction(EditText $this$configureImeAction, B9.a_2 callback) {
        if ((($this$configureImeAction.getInputType() & 131072) == 131072) == true)
            $this$configureImeAction.setOnKeyListener((view, keyCode, event) -> onImeKey(callback, view, keyCode, event));
    }

    private static final boolean onImeKey(B9.a_2 $callback, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == 0 && keyCode == 66) {
            $callback.d();
            return true;
        }
        return false;
    }

    public static final void setHint(TextInputLayout $this$setHint) {
        j_2.e($this$setHint, resolveString(25276));
        TextFormatter formatter = new TextFormatter();
        ViewAccessibility.setTextInputDelegate($this$setHint, it -> setHintNodeInfo($this$setHint, formatter, (y0.h_2) it));
    }

    private static final o9.i_2 setHintNodeInfo(TextInputLayout $this_setHint, TextFormatter $formatter, y0.h_2 it) {
        j_2.e(it, resolveString(25277));
        EditText editText = $this_setHint.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        if (text != null && text.length() != 0)
            it.F0($formatter.maskText(text.toString()));
        return o9.i_2.a;
    }
}
