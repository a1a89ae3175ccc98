package dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.framework.network.exception.InvalidRequestServiceException;
import dk.weldabex.android.mb1.framework.network.exception.UnknownServiceException;

import java.net.UnknownHostException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What an error dialog tells the user: the rule every screen's failure path rests on. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    private static String shown(DialogFragment dialog) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.requireView().findViewById(R.id.cardTextTitle)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void anErrorShowsTheBanksTextTheNetworkTextOrTheGenericText() {
        // A request the bank rejected: the bank's own explanation.
        assertEquals("The account is blocked",
                shown(DialogBuilder.forError(null, new InvalidRequestServiceException("R", "The account is blocked"), false)));
        // No connection.
        assertEquals(text(R.string.networkError),
                shown(DialogBuilder.errorDialog(null, new UnknownHostException("bank"), false)));
        // Any other service failure: the generic text, not the server's body.
        assertEquals(text(R.string.genericError),
                shown(DialogBuilder.forError(null, new UnknownServiceException(500, "stack trace"), false)));
        // ... unless the caller asks for the error's own message.
        assertEquals("Timed out",
                shown(DialogBuilder.createErrorDialog(null, new IllegalStateException("Timed out"), false, false)));
    }

    @Test
    public void aDialogShowsOneButtonWhichSaysWhatItDoes() {
        DialogFragment dialog = DialogBuilder.forMessage(null, "Saved", false);
        shown(dialog);
        StringBuilder buttons = new StringBuilder();
        for (int id : new int[] {R.id.cardTextPrimaryButton, R.id.cardTextSecondaryButton}) {
            TextView button = dialog.requireView().findViewById(id);
            if (button.getVisibility() == android.view.View.VISIBLE) {
                buttons.append('[').append(button.getText()).append(']');
            }
        }
        // The one button closes the dialog: it says OK.
        assertEquals("[" + text(R.string.ok) + "]", buttons.toString());
    }
}
