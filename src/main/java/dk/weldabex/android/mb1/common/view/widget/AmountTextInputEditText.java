package dk.weldabex.android.mb1.common.view.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Amount field inside a TextInputLayout: only digits and the decimal and grouping marks can be
 * typed, and the number keyboard is shown.
 */
public class AmountTextInputEditText extends TextInputEditText {

    /** What an amount may hold, as the app writes amounts ("1.234,50"). */
    static final String AMOUNT_CHARACTERS = "0123456789,.";

    public AmountTextInputEditText(Context context) {
        this(context, null);
    }

    public AmountTextInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.editTextStyle);
    }

    public AmountTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setKeyListener(DigitsKeyListener.getInstance(AMOUNT_CHARACTERS));
    }
}
