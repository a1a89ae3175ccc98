package dk.weldabex.android.mb1.feature.common.signing.approval.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.deeplink.ParsedDeepLink;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.ResultActivity;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui.VerifyTransactionActivity;

import java.util.Collections;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import feature.transfer.TransferRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BankServer;
import server.PaymentRoutes;

/**
 * Signing a payment: the approval screen has the national sign-in app (MitID, behind the signing
 * screen) approve, confirms at the bank and the verify screen shows the bank's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApproveTransactionActivityTest {
    private BankServer server;
    private PaymentRoutes.Payments bank;
    private ValidationResponse validation;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        HomeSession.openHome();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The approval screen as the transfer screen opens it, with the bank's validation answer for a
     * transfer of 250 kr. from the budget account to another bank's account, checked at the bank
     * as the transfer screen has it checked.
     */
    private ApproveTransactionActivity open() {
        TransferRepository transfers = TransferRepository.factory.create(RuntimeEnvironment.getApplication());
        transfers.prevalidateTransfer(new PrevalidateTransferRequest("1", "1234-0001112223", "2222-0009876543", "250.00",
                null, "Til Anna", "Fra Anna", "", null, null, null, true, null, null, null, null)).blockingGet();
        validation = (ValidationResponse) transfers.appSwitch(new AppSwitchRequestParams("mb1://return", "mb1://switch", "1")).blockingGet();
        Intent intent = ApproveTransactionActivity.createIntent(RuntimeEnvironment.getApplication(),
                FlowType.STANDARD, PaymentRoutes.CONFIRM_PATH, validation, null);
        return Robolectric.buildActivity(ApproveTransactionActivity.class, intent).setup().get();
    }

    private static ShadowActivity.IntentForResult signingRequest(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signing = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no signing started", signing);
        assertEquals(SigningActivity.class.getName(), signing.intent.getComponent().getClassName());
        // The host keeps the started screens in a second list too: take the signing screen off it,
        // so the screen that comes next is the one the bank's answer leads to.
        assertEquals(signing.intent, shadowOf(activity).getNextStartedActivity());
        return signing;
    }

    @Test
    public void mitIdApprovesThePaymentAndTheBanksAnswerIsShown() throws Exception {
        ApproveTransactionActivity approve = open();
        ShadowActivity.IntentForResult signing = signingRequest(approve);

        // The national sign-in app comes back (through the signing screen) with its answer.
        ParsedDeepLink answer = new ParsedDeepLink(null, Collections.singletonMap("status", "approved"));
        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_OK,
                new Intent().putExtra(StringLookup.get(16718), answer));
        Intent verify = HomeSession.next(approve);

        assertTrue(bank.confirmed.contains(validation.getTransactionId()));
        // Signed, the amount has left the account.
        assertEquals("12.250,00", server.bank.account("1234-0001112223").get("balanceTxt"));
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
        assertEquals(VerifyTransactionActivity.class.getName(), verify.getComponent().getClassName());
        VerifyTransactionActivity verifying = Robolectric.buildActivity(VerifyTransactionActivity.class, verify).setup().get();
        Intent result = HomeSession.next(verifying);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Overførslen er gennemført", result.getStringExtra(StringLookup.get(14746)));
    }

    @Test
    public void aCancelledSigningConfirmsNothing() throws Exception {
        ApproveTransactionActivity approve = open();
        ShadowActivity.IntentForResult signing = signingRequest(approve);

        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_CANCELED, null);
        HomeSession.settle();

        assertTrue(approve.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(approve).getResultCode());
        assertTrue(bank.confirmed.isEmpty());
        assertEquals("12.500,00", server.bank.account("1234-0001112223").get("balanceTxt"));
    }

    @Test
    public void aSigningWithoutAnAnswerEndsInTheErrorResult() throws Exception {
        ApproveTransactionActivity approve = open();
        ShadowActivity.IntentForResult signing = signingRequest(approve);

        shadowOf(approve).receiveResult(signing.intent, Activity.RESULT_OK, new Intent());
        Intent result = HomeSession.next(approve);

        assertEquals(29, shadowOf(approve).getResultCode());
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(bank.confirmed.isEmpty());
    }
}
