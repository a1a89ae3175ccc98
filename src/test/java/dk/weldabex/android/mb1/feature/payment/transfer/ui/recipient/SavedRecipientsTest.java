package dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.TransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import server.BankServer;
import server.LoginRoutes;
import server.PaymentRoutes;

/**
 * Managing saved recipients from the transfer's recipient picker: the saved recipients tab lists
 * them, and deleting one (its delete icon, then the dialog's delete) removes it at the bank and
 * from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedRecipientsTest {
    private final BankServer server = new BankServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void savedRecipientIsDeleted() throws Exception {
        Intent open = ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        HomeSession.settle();
        screen.findViewById(R.id.secondFieldInput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        RecyclerView saved = layOut(picker).findViewById(R.id.listItems);
        View anna = saved.getChildAt(0);
        assertEquals("Anna Jensen", HomeSession.texts(anna).get(0));
        // The tab shows no spinner (the date picker's, in the same layout) once listed, and no "Close".
        View tab = (View) saved.getParent();
        assertFalse(tab.findViewById(R.id.progressBar).isShown());
        assertFalse(HomeSession.texts(tab).contains(picker.getString(R.string.CLOSE)));

        anna.findViewById(R.id.two_text_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no delete dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSession.settle();

        assertTrue(PaymentRoutes.of(server).savedRecipients.isEmpty());
        assertFalse(HomeSession.texts(layOut(picker)).contains("Anna Jensen"));
    }

    @Test
    public void theOtherBankTabIsRefusedToACustomerWithoutTheRight() throws Exception {
        // A customer without the right to pay to an account typed in (authorisation 3).
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.remove(Integer.valueOf(3));
        }
        Intent open = ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        HomeSession.settle();
        screen.findViewById(R.id.secondFieldInput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        ((TabLayout) picker.findViewById(R.id.tabLayout)).getTabAt(2).select();
        layOut(picker);

        // The tab shows no form, and the picker stays open.
        assertEquals(null, picker.findViewById(R.id.login_confirm_input));
        assertFalse(picker.isFinishing());
    }

    private static View layOut(TransferRecipientAccountPickerActivity picker) {
        View page = picker.getWindow().getDecorView();
        HomeSession.layOut(page, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
