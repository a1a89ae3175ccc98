package dk.weldabex.android.mb1.feature.outbox.common.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import app.res.SlotGroupH;

import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BankServer;

/** The outbox: the pending single payments with their total, as the menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class OutboxActivityTest {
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
    public void theOutboxListsThePendingSinglePayments() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, home);
        OutboxActivity outbox = Robolectric.buildActivity(OutboxActivity.class, intent).setup().get();
        HomeSession.settle();

        List<String> texts = HomeSession.texts(outbox.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Landlord"));
        assertTrue(texts.toString(), texts.contains("Telco"));
        // The footer shows the total of the three pending singles: 7.500 + 299 + 500.
        assertTrue(texts.toString(), texts.contains("8.299,00"));
    }

    @Test
    public void theOutboxIsRecreatedWithItsFilters() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        Intent intent = ActivityIntents.create(SlotGroupH.outbox, home);
        ActivityController<OutboxActivity> controller = Robolectric.buildActivity(OutboxActivity.class, intent).setup();
        HomeSession.settle();

        // The filters saved under one key each are read back (a rotation, a process restored).
        controller.recreate();
        HomeSession.settle();

        List<String> texts = HomeSession.texts(controller.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Landlord"));
    }
}
