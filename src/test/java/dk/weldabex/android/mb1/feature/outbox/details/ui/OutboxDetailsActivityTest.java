package dk.weldabex.android.mb1.feature.outbox.details.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import app.res.SlotGroupH;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.outbox.common.ui.OutboxActivity;
import dk.weldabex.android.mb1.feature.outbox.editpayment.ui.OutboxEditPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BankServer;
import server.OutboxRoutes;

/** A pending payment opened from the outbox: its details, its approval and its editing, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class OutboxDetailsActivityTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPendingPaymentIsApprovedFromItsDetailsAndGoesToSigning() throws Exception {
        OutboxDetailsActivity details = openDetails("Landlord");
        List<String> shown = HomeSession.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("9999-1231231231"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Approve", "Delete")));
        HomeSession.oneBarOnTop(details.findViewById(SlotGroupH.listScreenToolbar), details.findViewById(SlotGroupH.listScreenList));

        details.findViewById(SlotGroupH.listScreenSummaryText).performClick();
        Intent signing = HomeSession.next(details);
        assertNotNull("the approval went to no signing", signing);
        // Until the customer signs, the payment waits in the outbox; signed, it waits among the
        // account's upcoming payments.
        assertNotNull(OutboxRoutes.find(server.bank, "p1"));
        sign(signing);
        assertNull(OutboxRoutes.find(server.bank, "p1"));
        assertTrue(server.bank.upcoming("1234-0001112223").stream().anyMatch(p -> "Landlord".equals(p.get("textReceiver"))
                && Double.valueOf(-7500.0).equals(p.get("amount"))));
    }

    /** The customer signs on the signing page that the signing screen opens. */
    private static void sign(Intent signing) throws Exception {
        String page = signing.getStringExtra(belnora.StringLookup.get(26066));
        try (okhttp3.Response signed = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertEquals(200, signed.code());
        }
    }

    @Test
    public void aPendingPaymentDeletedFromItsDetailsIsNoLongerListed() throws Exception {
        OutboxDetailsActivity details = openDetails("Landlord");
        details.findViewById(SlotGroupH.listScreenCountText).performClick();
        HomeSession.settle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSession.settle();

        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, details);
        OutboxActivity outbox = Robolectric.buildActivity(OutboxActivity.class, intent).setup().get();
        HomeSession.settle();
        View list = recycler(outbox.getWindow().getDecorView());
        HomeSession.layOut(list, 5000);
        HomeSession.settle();
        List<String> listed = HomeSession.texts(list);
        assertTrue(listed.toString(), listed.contains("Telco"));
        assertFalse(listed.toString(), listed.contains("Landlord"));
    }

    @Test
    public void anEditedAmountAndDateAreSavedByTheBank() throws Exception {
        OutboxDetailsActivity details = openDetails("Telco");
        shadowOf(details).clickMenuItem(SlotGroupH.editPayment);
        Intent edit = HomeSession.next(details);
        assertEquals(OutboxEditPaymentActivity.class.getName(), edit.getComponent().getClassName());
        OutboxEditPaymentActivity form = Robolectric.buildActivity(OutboxEditPaymentActivity.class, edit).setup().get();
        HomeSession.settle();
        assertEquals("Edit payment", ((androidx.appcompat.widget.Toolbar) form.findViewById(SlotGroupH.amountFormToolbar)).getTitle().toString());
        EditText amount = form.findViewById(SlotGroupH.amountFormAmountInput);
        assertEquals("299,00", amount.getText().toString());
        // The bank's date of the payment: tomorrow, in the form's own form.
        assertEquals(java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), ((EditText) form.findViewById(SlotGroupH.amountFormNoteInput)).getText().toString());

        amount.setText("1987,65");
        // The date: a later day picked in the calendar.
        form.findViewById(SlotGroupH.amountFormNoteInput).performClick();
        HomeSession.pickLastOpenDay(form);
        String picked = ((EditText) form.findViewById(SlotGroupH.amountFormNoteInput)).getText().toString();
        form.findViewById(SlotGroupH.amountFormErrorText).performClick();
        HomeSession.settle();
        assertEquals(0, new BigDecimal("1987.65").compareTo((BigDecimal) OutboxRoutes.find(server.bank, "p2").get("amountInDKK")));
        // Its text in the bank's form, as the outbox shows it.
        assertEquals("1.987,65", OutboxRoutes.find(server.bank, "p2").get("amountInDKKTxt"));
        assertEquals(picked.replace('/', '-'), OutboxRoutes.find(server.bank, "p2").get("date"));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theBarsBackArrowClosesThePaymentDetails() throws Exception {
        OutboxDetailsActivity details = openDetails("Telco");
        HomeSession.tapBackArrow(details.findViewById(SlotGroupH.listScreenToolbar));
        assertTrue(details.isFinishing());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aRejectedPaymentShowsItsCauseAndOffersNoApproval() throws Exception {
        OutboxDetailsActivity details = openDetails("Anna");
        List<String> shown = HomeSession.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("The payment was rejected"));
        assertEquals(View.GONE, details.findViewById(SlotGroupH.listScreenSummaryText).getVisibility());
    }

    @Test
    public void anUnchangedFormIsNotSent() throws Exception {
        OutboxDetailsActivity details = openDetails("Telco");
        shadowOf(details).clickMenuItem(SlotGroupH.editPayment);
        OutboxEditPaymentActivity form = Robolectric.buildActivity(OutboxEditPaymentActivity.class, HomeSession.next(details))
                .setup().get();
        HomeSession.settle();
        int asked = server.requestCount();

        form.findViewById(SlotGroupH.amountFormErrorText).performClick();
        HomeSession.settle();
        assertEquals(asked, server.requestCount());
        assertFalse(form.isFinishing());
    }

    /** Logs in, opens the outbox from the menu and taps the pending payment to the recipient. */
    private OutboxDetailsActivity openDetails(String recipient) throws Exception {
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, HomeSession.openHome());
        OutboxActivity outbox = Robolectric.buildActivity(OutboxActivity.class, intent).setup().get();
        HomeSession.settle();
        // The list laid out tall enough to bind every pending payment.
        View list = recycler(outbox.getWindow().getDecorView());
        HomeSession.layOut(list, 5000);
        HomeSession.settle();
        View row = withText(outbox.getWindow().getDecorView(), recipient);
        assertNotNull(recipient + " is not listed: " + HomeSession.texts(list), row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.getHeight() > 0 && clickable(row).getHeight() == row.getHeight());
        clickable(row).performClick();
        Intent next = HomeSession.next(outbox);
        assertEquals(OutboxDetailsActivity.class.getName(), next.getComponent().getClassName());
        OutboxDetailsActivity details = Robolectric.buildActivity(OutboxDetailsActivity.class, next).setup().get();
        HomeSession.settle();
        return details;
    }

    private static View recycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
