package app.payment.recipients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

import feature.transfer.TransferRepository;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.PaymentRoutes;
import services.ServiceProvider;

/** The saved recipients as the picker's tab lists them, and a recipient deleted at the bank. */
@RunWith(RobolectricTestRunner.class)
public class SavedRecipientsViewModelTest {
    private final BankServer server = new BankServer();
    private PaymentRoutes.Payments bank;
    private SavedRecipientsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        bank.addRecipient("Bo Nielsen", "1111-0005555555");
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.setInstance(null);
        ServiceLocator.register(new ServiceProvider(app));
        viewModel = new SavedRecipientsViewModel(TransferRepository.factory.create(app));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheRecipientsAndDeletesOne() throws Exception {
        viewModel.loadRecipients();
        settle();
        List<?> shown = ((RecipientsState.Refreshed) viewModel.getState().getValue()).getItems();
        assertEquals(2, shown.size());
        viewModel.deleteRecipient((SavedRecipient) shown.get(0));
        settle();
        List<?> left = ((RecipientsState.Loaded) viewModel.getState().getValue()).getItems();
        assertEquals(1, left.size());
        assertEquals("Bo Nielsen", ((SavedRecipient) left.get(0)).getRecipientName());
        assertEquals(1, bank.savedRecipients.size());
    }

    @Test
    public void aRecipientTheBankNoLongerHasFails() throws Exception {
        viewModel.loadRecipients();
        settle();
        SavedRecipient first = (SavedRecipient) ((RecipientsState.Refreshed) viewModel.getState().getValue()).getItems().get(0);
        bank.savedRecipients.clear();
        viewModel.deleteRecipient(first);
        settle();
        assertTrue(viewModel.getState().getValue() instanceof RecipientsState.Failed);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
