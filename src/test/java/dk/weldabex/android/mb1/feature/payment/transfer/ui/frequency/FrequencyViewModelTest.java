package dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequency;

import feature.transfer.TransferRepository;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import services.ServiceProvider;

/** A standing order's frequency: the bank's choices, and the next payment date a choice gives. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyViewModelTest {
    private final BankServer server = new BankServer();
    private FrequencyViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.setInstance(null);
        ServiceLocator.register(new ServiceProvider(app));
        viewModel = new FrequencyViewModel(TransferRepository.factory.create(app));
        settle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theChosenFrequencyGivesTheNextPaymentDate() throws Exception {
        FrequencyState.Loaded loaded = (FrequencyState.Loaded) viewModel.getState().getValue();
        StandingOrderFrequency quarterly = (StandingOrderFrequency) loaded.getOptions().get(1);
        assertEquals("QUARTERLY", quarterly.getFrequencyId());
        viewModel.fetchUpcomingDate(new Date(), quarterly.getFrequencyId());
        settle();
        Date next = ((FrequencyState.Selected) viewModel.getState().getValue()).getDate().getUpcomingPaymentDate();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, 3);
        Calendar shown = Calendar.getInstance();
        shown.setTime(next);
        assertEquals(expected.get(Calendar.MONTH), shown.get(Calendar.MONTH));
    }

    @Test
    public void aFrequencyTheBankDoesNotKnowIsAnError() throws Exception {
        viewModel.fetchUpcomingDate(new Date(), "WEEKLY");
        settle();
        assertTrue(viewModel.getState().getValue() instanceof FrequencyState.Error);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
