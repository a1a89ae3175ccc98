package app.cardactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dk.weldabex.android.mb1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The card actions' dialogs: the activation code's (the card's first and last digits shown, only
 * four digits sent) and the confirmation's (a box to tick holds the confirm button back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardActionDialogsTest {

    @Test
    public void onlyAFourDigitCodeIsSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinEntryDialog dialog = new PinEntryDialog(activity, "Mastercard", "5412 **** **** 9876", "Activate");
        dialog.show();
        dialog.showPinError();
        List<String> sent = new ArrayList<>();
        dialog.setPositiveButton("Cancel", (d, which) -> sent.add("cancelled"))
                .setNegativeButton("OK", (d, which) -> sent.add(dialog.getPin()));
        assertEquals("5412", ((TextView) dialog.findViewById(R.id.cardPrefixText)).getText().toString());
        assertEquals("9876", ((TextView) dialog.findViewById(R.id.cardSuffixText)).getText().toString());

        TextView code = dialog.findViewById(R.id.pinInput);
        Button send = dialog.findViewById(R.id.negativeButton);
        code.setText("123");
        assertFalse(send.isEnabled());
        send.performClick();
        assertEquals(activity.getString(R.string.invalidPinMessage), ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        code.setText("1234");
        assertTrue(send.isEnabled());
        send.performClick();
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(List.of("1234", "cancelled"), sent);
    }

    @Test
    public void aConfirmationWithABoxIsHeldBackUntilItIsTicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmationDialog boxed = new ConfirmationDialog(activity, "Disable", null, "I understand", null);
        boxed.show();
        boxed.resetCheckbox(false);
        assertFalse(boxed.findViewById(R.id.negativeButton).isEnabled());
        assertFalse(boxed.isCheckboxChecked());
        ((CheckBox) boxed.findViewById(R.id.confirmCheckBox)).setChecked(true);
        assertTrue(boxed.findViewById(R.id.negativeButton).isEnabled());
        assertTrue(boxed.isCheckboxChecked());

        ConfirmationDialog plain = new ConfirmationDialog(activity, "Visa Debet", "4571 **** **** 1234", null, "Activate");
        plain.show();
        plain.resetCheckbox(false);
        assertEquals(View.GONE, plain.findViewById(R.id.confirmCheckBox).getVisibility());
        assertTrue(plain.findViewById(R.id.negativeButton).isEnabled());
        assertTrue(plain.isCheckboxChecked());
    }
}
