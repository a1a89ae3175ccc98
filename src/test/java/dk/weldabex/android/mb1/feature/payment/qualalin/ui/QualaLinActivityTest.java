package dk.weldabex.android.mb1.feature.payment.qualalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.ParsedDeepLink;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.VerifyTransactionActivity;
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.scan.QualaLinScanActivity;

import app.payment2.SlipParser;
import selection.SelectionSheet;
import app.res.SlotGroupH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import server.BankServer;
import server.PaymentRoutes;

/**
 * Paying a payment slip: the slip screen as home's menu opens it after log-in, a +71 slip (its
 * kind picked from the list of kinds) typed in (the bank names the creditor, whose name becomes
 * the text on the payer's statement), sent to the bank and on to its approval; a scanned slip
 * filling in the form (the scanner opening once the user lets the app use the camera); the form's
 * own check.
 */
@RunWith(RobolectricTestRunner.class)
public class QualaLinActivityTest {
    private final BankServer server = new BankServer();
    private PaymentRoutes.Payments bank;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void typedInSlipIsSentToTheBankAndGoesOnToApproval() throws Exception {
        QualaLinActivity screen = openSlipScreen();
        // The slip's kind, chosen in the sheet that lists the kinds.
        screen.findViewById(R.id.transferFormAddressInput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment kinds = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(SelectionSheet.Companion.getTag());
        View sheet = kinds.requireDialog().getWindow().getDecorView();
        HomeSession.layOut(sheet, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.contains("75"));
        list.getChildAt(shown.indexOf("71")).performClick();
        HomeSession.settle();
        assertTrue(text(screen, R.id.transferFormAddressInput).endsWith("71"));
        type(screen, R.id.transferFormAmountInput, "250");
        type(screen, R.id.transferFormEmailInput, "000000012345678");
        type(screen, R.id.transferFormNameInput, "12345678");

        // The first tap asks the bank for the creditor's name and shows it; the second pays.
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        assertTrue(text(screen, R.id.transferFormLastInput), shows(screen, "Elselskab"));
        Thread.sleep(1100);
        screen.findViewById(R.id.transferFormSubmitButton).performClick();

        Intent approval = HomeSession.next(screen);
        assertNotNull("the slip went on to no approval", approval);
        assertEquals(ApproveTransactionActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals(1, bank.slips.size());
        Map<String, Object> slip = bank.slips.get(0);
        assertEquals("71", slip.get("cardType"));
        assertEquals("000000012345678", slip.get("paymentId"));
        assertEquals("12345678", slip.get("creditor"));
        assertEquals(250.0, Double.parseDouble(String.valueOf(slip.get("amount"))), 0.001);
        assertTrue(String.valueOf(slip.get("textOwn")).contains("Elselskab"));

        // MitID signs; the bank confirms the slip, says so, and the amount has left the account.
        ApproveTransactionActivity approve = Robolectric.buildActivity(ApproveTransactionActivity.class, approval).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signing = shadowOf(approve).getNextStartedActivityForResult();
        while (shadowOf(approve).getNextStartedActivity() != null) {
            continue;
        }
        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_OK, new Intent().putExtra(StringLookup.get(16718),
                new ParsedDeepLink(null, Collections.singletonMap("status", "approved"))));
        VerifyTransactionActivity verifying = Robolectric.buildActivity(VerifyTransactionActivity.class,
                HomeSession.next(approve)).setup().get();
        assertEquals("Indbetalingen er gennemført", HomeSession.next(verifying).getStringExtra(StringLookup.get(14746)));
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(screen)).setup().get();
        HomeSession.settle();
        View accounts = overview.findViewById(R.id.extendedFabListRecyclerView);
        HomeSession.layOut(accounts, 20000);
        assertTrue(HomeSession.texts(accounts).toString(), HomeSession.texts(accounts).contains("12.250,00"));
    }

    @Test
    public void anUnknownCreditorClearsTheNameTheBankGaveBefore() throws Exception {
        QualaLinActivity screen = openSlipScreen();
        type(screen, R.id.transferFormAmountInput, "250");
        type(screen, R.id.transferFormEmailInput, "000000012345678");
        type(screen, R.id.transferFormNameInput, "12345678");
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        assertTrue(text(screen, R.id.transferFormLastInput), shows(screen, "Elselskab"));

        type(screen, R.id.transferFormNameInput, "87654321");
        Thread.sleep(1100);
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        HomeSession.settle();
        // The bank's name for the earlier creditor is replaced (by a text the user reads, which
        // keeps its placeholder here); the slip goes on, and the bank's refusal is shown.
        assertFalse(text(screen, R.id.transferFormLastInput).contains("Elselskab"));
        boolean refusal = false;
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            refusal |= shown instanceof app.notice.ContactDetailsDialog;
        }
        assertTrue("the bank's refusal is not shown", refusal);
    }

    @Test
    public void aLaterPaymentDateIsPickedInTheCalendarAndSent() throws Exception {
        QualaLinActivity screen = openSlipScreen();
        String today = text(screen, R.id.transferFormCityInput);
        screen.findViewById(R.id.transferFormCityInput).performClick();
        HomeSession.pickLastOpenDay(screen);
        String day = text(screen, R.id.transferFormCityInput);
        assertFalse(day, day.isEmpty() || day.equals(today));
        type(screen, R.id.transferFormAmountInput, "250");
        type(screen, R.id.transferFormEmailInput, "000000012345678");
        type(screen, R.id.transferFormNameInput, "12345678");
        // The date field and the submit button share one guard against repeated taps: a second
        // passes before the submit is taken.
        Thread.sleep(1100);
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        assertTrue(text(screen, R.id.transferFormLastInput), shows(screen, "Elselskab"));
        Thread.sleep(1100);
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        assertNotNull("the slip went on to no approval", HomeSession.next(screen));
        assertEquals(day, bank.slips.get(0).get("date"));
    }

    @Test
    public void scannedSlipFillsInTheForm() throws Exception {
        // The device's back camera, which the app has not yet been allowed to use.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING,
                CameraMetadata.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        QualaLinActivity screen = openSlipScreen();

        View scan = screen.findViewById(R.id.transferFormScanButton);
        assertEquals(View.VISIBLE, scan.getVisibility());
        scan.performClick();
        // The tap asks for the camera; once the user allows it, the scanner opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the scanner did not open", started);
        assertEquals(QualaLinScanActivity.class.getName(), started.intent.getComponent().getClassName());

        // What the scanner hands back for the code line its camera read.
        Intent result = new Intent().putExtra(StringLookup.a(18969),
                new SlipParser().parse("+75< 0000000000012345 +12345678<"));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        HomeSession.settle();

        assertEquals("+75", text(screen, R.id.transferFormAddressInput));
        assertEquals("0000000000012345", text(screen, R.id.transferFormEmailInput));
        assertEquals("12345678", text(screen, R.id.transferFormNameInput));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.transferFormCountryLayout).getVisibility());
    }

    @Test
    public void slipWithoutPaymentIdIsNotSent() throws Exception {
        QualaLinActivity screen = openSlipScreen();
        type(screen, R.id.transferFormAmountInput, "250");
        type(screen, R.id.transferFormNameInput, "12345678");
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        HomeSession.settle();
        Thread.sleep(1100);
        screen.findViewById(R.id.transferFormSubmitButton).performClick();
        HomeSession.settle();

        assertEquals(0, bank.slips.size());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    private static QualaLinActivity openSlipScreen() throws Exception {
        Activity home = HomeSession.openHome();
        Intent open = ActivityIntents.createIntent(SlotGroupH.qualaLin, home);
        assertEquals(QualaLinActivity.class.getName(), open.getComponent().getClassName());
        QualaLinActivity screen = Robolectric.buildActivity(QualaLinActivity.class, open).setup().get();
        HomeSession.settle();
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits (a slow machine's bank answers late) until the creditor field shows the name. */
    private static boolean shows(QualaLinActivity screen, String name) throws InterruptedException {
        for (int i = 0; i < 200 && !text(screen, R.id.transferFormLastInput).contains(name); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return text(screen, R.id.transferFormLastInput).contains(name);
    }

    private static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }
}
