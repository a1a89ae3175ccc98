package dk.weldabex.android.mb1.common.view.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount field of the payment forms, beside its currency: only digits and the decimal and
 * grouping marks can be typed, and the number keyboard is shown.
 */
public class AmountCurrencyEditText extends AppCompatEditText {

    public AmountCurrencyEditText(Context context) {
        this(context, null);
    }

    public AmountCurrencyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public AmountCurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setKeyListener(DigitsKeyListener.getInstance(AmountTextInputEditText.AMOUNT_CHARACTERS));
    }
}
