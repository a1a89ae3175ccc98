package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Map;

import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.ui.ownaccountpicker.OwnAccountBottomSheet;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.approval.UnsignedTransferApprovalActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.date.TransferDatePickerActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency.StandingOrderFrequencyActivity;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.TransferRecipientAccountPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.res.SlotGroupH;
import server.BankServer;
import server.PaymentRoutes;

/**
 * Transfers from home's transfer entry: between the user's own accounts (the account to pay from
 * picked in the sheet of own accounts, the savings account picked as recipient), and to an account
 * typed in on the recipient picker's third tab, on a day option the date screen lists; an amount,
 * sent and approved. A transfer that must be signed goes to MitID with the app's own link to come
 * back by.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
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
    public void transferToOwnAccountIsBooked() throws Exception {
        Intent open = ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome());
        assertEquals(TransferActivity.class.getName(), open.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, open).setup().get();
        HomeSession.settle();

        // The account to pay from, chosen in the sheet that lists the user's own accounts.
        screen.findViewById(R.id.firstFieldInput).performClick();
        HomeSession.settle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(OwnAccountBottomSheet.Companion.getTag());
        assertNotNull("no sheet of own accounts", sheet);
        RecyclerView own = layOut(sheet.requireDialog().getWindow().getDecorView()).findViewById(R.id.coordinatorRecyclerList);
        row(own, "Savings");
        row(own, "Budget account").findViewById(R.id.account_view).performClick();
        HomeSession.settle();
        assertEquals("Budget account", text(screen, R.id.firstFieldInput));

        screen.findViewById(R.id.secondFieldInput).performClick();
        Intent pick = forResult(screen).intent;
        assertEquals(TransferRecipientAccountPickerActivity.class.getName(), pick.getComponent().getClassName());
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        View page = picker.getWindow().getDecorView();
        HomeSession.layOut(page, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView accounts = picker.findViewById(R.id.list_items);
        View savings = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (HomeSession.texts(accounts.getChildAt(i)).contains("Savings")) {
                savings = accounts.getChildAt(i);
            }
        }
        assertNotNull("no savings account among " + HomeSession.texts(page) + " list " + accounts.getAdapter(), savings);
        // The row's account view takes the tap (the row's frame has no click of its own).
        savings.findViewById(R.id.account_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HomeSession.settle();

        ((TextView) screen.findViewById(R.id.amountInput)).setText("250");
        screen.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        Intent approve = forResult(screen).intent;
        assertEquals(UnsignedTransferApprovalActivity.class.getName(), approve.getComponent().getClassName());
        approve(approve);

        PaymentRoutes.Payments bank = PaymentRoutes.of(server);
        Map<String, Object> booked = bank.transfers.get(bank.transfers.size() - 1);
        assertEquals("created", booked.get("step"));
        assertEquals("1234-0001112223", bank.transfers.get(0).get("accountFrom"));
        assertEquals("1234-0001112224", bank.transfers.get(0).get("accountTo"));
        // The accounts screen shows the balances after the transfer: 12.500 - 250 and 40.000 + 250.
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(screen)).setup().get();
        HomeSession.settle();
        RecyclerView list = overview.findViewById(R.id.extendedFabListRecyclerView);
        HomeSession.layOut(list, 20000);
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("12.250,00", "40.250,00")));
    }

    @Test
    public void transferToATypedAccountIsBooked() throws Exception {
        PaymentRoutes.Payments bank = PaymentRoutes.of(server);
        bank.skipSigning = true;
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class,
                ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome())).setup().get();
        HomeSession.settle();

        typeRecipient(screen);
        // The account typed in is shown as registration number, a space, account number; the
        // text on the user's own statement names it so.
        assertEquals("2222 12345", text(screen, R.id.secondFieldInput));
        String ownText = text(screen, R.id.thirdFieldInput);
        assertFalse(ownText, ownText.contains("null"));
        assertEquals("To 2222 12345", ownText);

        // When: the date screen lists the bank's options; the express transfer is chosen.
        screen.findViewById(R.id.fifthFieldInput).performClick();
        Intent when = forResult(screen).intent;
        assertEquals(TransferDatePickerActivity.class.getName(), when.getComponent().getClassName());
        TransferDatePickerActivity dates = Robolectric.buildActivity(TransferDatePickerActivity.class, when).setup().get();
        HomeSession.settle();
        RecyclerView options = layOut(dates.getWindow().getDecorView()).findViewById(R.id.progressRecycler);
        // The frame around the picker's content (a tap on it closes the picker) holds the options, no word of its own.
        View frame = dates.findViewById(R.id.progressFrame);
        assertEquals(options, frame.findViewById(R.id.progressRecycler));
        assertEquals(HomeSession.texts(options), HomeSession.texts(frame));
        assertTrue(HomeSession.texts(frame).contains("Ekspres (5,00 kr.)"));
        assertEquals(View.GONE, dates.findViewById(R.id.progressBar).getVisibility());
        assertFalse(dates.findViewById(R.id.listProgress).isShown());
        row(options, "Ekspres (5,00 kr.)").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(when, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        HomeSession.settle();
        assertEquals("Ekspres (5,00 kr.)", text(screen, R.id.fifthFieldInput));

        assertEquals("Amount", String.valueOf(((TextView) screen.findViewById(R.id.amountInput)).getHint()));
        ((TextView) screen.findViewById(R.id.amountInput)).setText("100");
        screen.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();
        Intent approve = forResult(screen).intent;
        assertEquals(UnsignedTransferApprovalActivity.class.getName(), approve.getComponent().getClassName());
        approve(approve);

        Map<String, Object> booked = bank.transfers.get(0);
        assertEquals(booked.toString(), "222212345", booked.get("accountTo"));
        assertEquals(booked.toString(), "To 2222 12345", booked.get("textOwn"));
        assertEquals("created", bank.transfers.get(bank.transfers.size() - 1).get("step"));
    }

    @Test
    public void aTransferThatMustBeSignedSendsMitIdBackByTheAppsOwnLink() throws Exception {
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class,
                ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        typeRecipient(screen);
        ((TextView) screen.findViewById(R.id.amountInput)).setText("100");
        screen.findViewById(R.id.actionButton).performClick();
        HomeSession.settle();

        Intent approve = forResult(screen).intent;
        assertEquals(ApproveTransactionActivity.class.getName(), approve.getComponent().getClassName());
        // MitID's address (the bank's answer to the transfer's app switch) returns to the link the
        // app declares for itself, which a screen of the app takes.
        ValidationResponse validation = (ValidationResponse) approve.getSerializableExtra(StringLookup.get(1863));
        String back = Uri.parse(validation.getUrl()).getQueryParameter("return");
        assertEquals("mb1weldabex://tpp/redirect", back);
        ResolveInfo handler = screen.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(back)), 0);
        assertNotNull("no screen of the app takes " + back, handler);
        assertEquals(screen.getPackageName(), handler.activityInfo.packageName);
        // Signed: the transfer screen ends, as its other completions do.
        shadowOf(screen).receiveResult(approve, Activity.RESULT_OK, null);
        HomeSession.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFrequencyListOpensWhenTheBanksClosingDaysAreNotKnown() throws Exception {
        server.on("GET", "/mobilbank/transfer/nonbankingdays", r -> BankServer.failure("nonbankingdays", "Try again later"));
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class,
                ActivityIntents.forItem(SlotGroupH.transfer, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        typeRecipient(screen);
        screen.findViewById(R.id.firstCheckBox).performClick();
        ((TextInputLayout) screen.findViewById(R.id.seventhFieldLayout)).getEditText().performClick();
        assertEquals(StandingOrderFrequencyActivity.class.getName(), forResult(screen).intent.getComponent().getClassName());
    }

    /** The recipient picker's third tab: the account at another bank (2222-12345), typed in. */
    private static void typeRecipient(TransferActivity screen) throws InterruptedException {
        screen.findViewById(R.id.secondFieldInput).performClick();
        Intent pick = forResult(screen).intent;
        TransferRecipientAccountPickerActivity picker =
                Robolectric.buildActivity(TransferRecipientAccountPickerActivity.class, pick).setup().get();
        HomeSession.settle();
        ((TabLayout) picker.findViewById(R.id.tabLayout)).getTabAt(2).select();
        layOut(picker.getWindow().getDecorView());
        ((TextView) picker.findViewById(R.id.login_confirm_input)).setText("2222");
        HomeSession.settle();
        ((TextView) picker.findViewById(R.id.login_email_input)).setText("12345");
        picker.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HomeSession.settle();
    }

    /** Lays the window out a phone's size, so that its lists bind their rows. */
    private static View layOut(View page) {
        HomeSession.layOut(page, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeSession.texts(list.getChildAt(i)).contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + shown + " among " + HomeSession.texts(list) + " of " + list.getAdapter());
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The user approves the transfer on the approval screen, which then shows its result. */
    static void approve(Intent approve) throws InterruptedException {
        Activity approval = Robolectric.buildActivity(UnsignedTransferApprovalActivity.class, approve).setup().get();
        HomeSession.settle();
        // The screens started so far stay on the started-activity list, which every activity
        // shares; they are taken off so that next() waits for the approval's own result screen.
        while (shadowOf(approval).getNextStartedActivity() != null) {
            continue;
        }
        approval.findViewById(R.id.actionButton).performClick();
        assertNotNull("the approval showed no result", HomeSession.next(approval));
    }

    private static ShadowActivity.IntentForResult forResult(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no screen was started for a result");
    }
}
