/*
 * Asks for a four-character PIN for a card, showing the title, the full card number and its first
 * and last four characters. The field enables the negative button only at exactly four characters,
 * then hides the keyboard. Pressing that button checks the length again, stores the code for
 * getPin and calls the negative listener; any other length just shows a toast. The positive button
 * forwards its click unchecked, and onCreate ends with resetPinInput so the dialog opens empty
 * with the button disabled.
 */
package app.cardactions;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.notice.TextWatcherAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import belnora.StringLookup;

public class PinEntryDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    private final String cardNumber;
    private final String cardPrefix;
    private final String cardSuffix;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private String pin;
    private final String title;

    public PinEntryDialog(Activity activity, String title, String cardNumber, String unused) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.cardNumber = cardNumber;
        // The card number must be at least 19 characters long, or the suffix substring throws
        // StringIndexOutOfBoundsException. For a 19-character number, the prefix is characters 0
        // to 3 and the suffix is characters 15 to 18.
        this.cardPrefix = cardNumber.substring(0, 4);
        this.cardSuffix = cardNumber.substring(15, 19);
    }

    /**
     * Null until the negative button has accepted a four-character entry; it keeps the last
     * accepted code even after a reset.
     */
    public String getPin() {
        return this.pin;
    }

    public void resetPinInput() {
        TextView pinTextView = (TextView) findViewById(ViewIds.pinInput);
        // The null checks mean a missing view is skipped rather than dereferenced.
        if (pinTextView != null) {
            pinTextView.setText(StringLookup.resolveString(10576));
            pinTextView.requestFocus();
        }
        Button btn = (Button) findViewById(ViewIds.negativeButton);
        if (btn != null) {
            btn.setEnabled(false);
        }
    }

    /** The name the card details screen calls {@link #resetPinInput} by: an empty, focused code field. */
    public void showPinError() {
        resetPinInput();
    }

    public PinEntryDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Button button = (Button) findViewById(ViewIds.positiveButton);
        button.setText(text);
        button.setOnClickListener(this);
        this.positiveListener = listener;
        return this;
    }

    public PinEntryDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Button button = (Button) findViewById(ViewIds.negativeButton);
        button.setText(text);
        button.setOnClickListener(this);
        this.negativeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.positiveButton) {
            this.positiveListener.onClick(this, ViewIds.positiveButton);
        }
        if (v.getId() == ViewIds.negativeButton) {
            TextView pinTextView = (TextView) findViewById(ViewIds.pinInput);
            if (pinTextView != null) {
                String enteredPin = pinTextView.getText().toString();
                // Exactly four characters pass. Three or five show the invalid-PIN message, leave
                // pin unchanged and skip the listener.
                if (enteredPin == null || enteredPin.length() != 4) {
                    Toast.makeText(super.getContext(), super.getContext().getString(StringIds.invalidPinMessage), 1).show();
                } else {
                    // The code is stored before the listener runs, so the listener can read it
                    // through getPin.
                    this.pin = enteredPin;
                    this.negativeListener.onClick(this, ViewIds.negativeButton);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(LayoutIds.pinEntryDialog);
        ((TextView) findViewById(ViewIds.titleText)).setText(this.title);
        ((TextView) findViewById(ViewIds.messageText)).setText(this.cardNumber);
        ((TextView) findViewById(ViewIds.cardPrefixText)).setText(this.cardPrefix);
        ((TextView) findViewById(ViewIds.cardSuffixText)).setText(this.cardSuffix);
        ((TextView) findViewById(ViewIds.pinInput)).addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                TextView pinTextView = (TextView) PinEntryDialog.this.findViewById(ViewIds.pinInput);
                if (pinTextView != null && pinTextView.getText() != null && pinTextView.getText().toString() != null) {
                    Button btn = (Button) PinEntryDialog.this.findViewById(ViewIds.negativeButton);
                    // At four characters the button is enabled and the keyboard hidden; any other
                    // length, including after a deletion, disables the button again.
                    if (pinTextView.getText().toString().length() == 4) {
                        btn.setEnabled(true);
                        if (PinEntryDialog.this.getContext() != null) {
                            String serviceName = StringLookup.resolveString(19391);
                            // The keyboard is hidden only if the looked-up service exists and the
                            // field is attached to a window, since hideSoftInputFromWindow needs
                            // its window token.
                            if (PinEntryDialog.this.getContext().getSystemService(serviceName) != null && pinTextView.getWindowToken() != null) {
                                ((InputMethodManager) PinEntryDialog.this.getContext().getSystemService(serviceName)).hideSoftInputFromWindow(pinTextView.getWindowToken(), 0);
                            }
                        }
                    } else {
                        btn.setEnabled(false);
                    }
                }
            }
        });
        resetPinInput();
        getWindow().getDecorView().setBackgroundResource(17170445);
    }
}
