package dk.weldabex.android.mb1.feature.message.startupwarningrejected.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsActivity;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.AccountSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.message2.MessageRepositoryImpl;
import app.res.SlotGroupH;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningRejectedPaymentsResponse;
import server.BankServer;

/** The rejected-payments warning from the messages tab, on to the rejected payment's details. */
@RunWith(RobolectricTestRunner.class)
public class StartupWarningRejectedPaymentActivityTest {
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
    public void theWarningListsTheRejectedPaymentAndOpensIt() throws Exception {
        Intent warning = openWarningFromTheMessages();
        assertNotNull("the warning was not opened", warning);
        assertEquals(StartupWarningRejectedPaymentActivity.class.getName(), warning.getComponent().getClassName());

        StartupWarningRejectedPaymentActivity screen =
                Robolectric.buildActivity(StartupWarningRejectedPaymentActivity.class, warning).setup().get();
        HomeSession.settle();
        List<String> shown = HomeSession.texts(screen.findViewById(android.R.id.content));
        assertTrue(shown.contains("These payments could not be made."));
        // The warning the screen loads names the logged-in customer (the screen lists only the payments).
        String url = ((MessageSubject) warning.getParcelableExtra(StringLookup.resolveString(2688))).getUrlDetails();
        assertEquals("Anna Jensen", ((StartupWarningRejectedPaymentsResponse) MessageRepositoryImpl.getInstance(screen)
                .getMessageDetails(url).blockingGet()).getCustomers().get(0).getCustomerName());
        assertTrue(shown.contains("250,00"));
        assertTrue(shown.contains("Rejected: not enough money on the account"));

        ListView payments = screen.findViewById(android.R.id.list);
        payments.performItemClick(payments.getChildAt(0), 0, 0);
        Intent details = HomeSession.next(screen);
        assertNotNull("the payment was not opened", details);
        assertEquals(FuturePaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
        FuturePaymentDetailsActivity payment = Robolectric.buildActivity(FuturePaymentDetailsActivity.class, details).setup().get();
        HomeSession.settle();
        List<String> paymentTexts = AccountSession.screenTexts(payment);
        assertTrue(paymentTexts.toString(), paymentTexts.contains("Rejected: not enough money on the account"));
    }

    /** Opens the messages tab and taps the rejected payments warning; returns the screen it starts. */
    private static Intent openWarningFromTheMessages() throws Exception {
        Intent tab = ActivityIntents.forItem(SlotGroupH.messageOverview, HomeSession.openHome());
        MessageOverviewActivity overview = Robolectric.buildActivity(MessageOverviewActivity.class, tab).setup().get();
        HomeSession.settle();
        ListView conversations = overview.findViewById(android.R.id.list);
        int row = rowShowing(conversations, "Rejected payments");
        conversations.performItemClick(conversations.getChildAt(row), row, row);
        return HomeSession.next(overview);
    }

    @Test
    public void goingBackBeforeTheWarningLoadsLeavesTheClosedScreenAlone() throws Exception {
        ActivityController<StartupWarningRejectedPaymentActivity> screen =
                Robolectric.buildActivity(StartupWarningRejectedPaymentActivity.class, openWarningFromTheMessages()).create().start().resume();
        ListView payments = screen.get().findViewById(android.R.id.list);
        // The user goes back while the bank's answer is on its way.
        screen.pause().stop().destroy();
        HomeSession.settle();
        assertNull("the closed screen still showed the answer", payments.getAdapter());
    }

    private static int rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (HomeSession.texts(row).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + HomeSession.texts(list));
    }
}
