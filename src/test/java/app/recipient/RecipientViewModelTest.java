package app.recipient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di2.ServiceLocator;
import app.payment.transfer.AccountItem;

import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.recipient.externalaccount.ValidationError;

import feature.transfer.TransferRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.PaymentRoutes;
import services.ServiceProvider;

/**
 * An account at another bank typed in on the recipient picker: the bank's name for the
 * registration number, the form's checks, and the account saved as a recipient.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientViewModelTest {
    private final BankServer server = new BankServer();
    private PaymentRoutes.Payments bank;
    private RecipientViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.setInstance(null);
        ServiceLocator.register(new ServiceProvider(app));
        viewModel = new RecipientViewModel(TransferRepository.factory.create(app));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aSavedRecipientIsCreatedAtTheBank() throws Exception {
        viewModel.onRegNoChanged("2222");
        settle();
        assertEquals("Anden Bank", state().getBankName());
        viewModel.onAccountNumberChanged("0001112223");
        viewModel.onSavedRecipientChanged(true);
        viewModel.updateRecipientName("Carl Berg");
        viewModel.submit();
        settle();
        AccountItem picked = ((SubmitState) state()).getSubmission();
        assertEquals("22220001112223", picked.getAccountId());
        assertEquals(RecipientAccountType.SAVED_RECIPIENT, picked.getType());
        assertEquals("Carl Berg", bank.savedRecipients.get(1).get("recipientName"));
    }

    @Test
    public void theFormNamesTheFirstMissingField() throws Exception {
        viewModel.onRegNoChanged("22");
        viewModel.submit();
        assertEquals(ValidationError.REG_NO, ((ValidationErrorState) state()).getError());
        viewModel.onRegNoChanged("2222");
        settle();
        viewModel.submit();
        assertEquals(ValidationError.ACC_NO, ((ValidationErrorState) state()).getError());
        viewModel.onAccountNumberChanged("0001112223");
        // Saving leaves the name empty until one is typed.
        viewModel.onSavedRecipientChanged(true);
        viewModel.submit();
        assertEquals(ValidationError.NEW_RECIPIENT, ((ValidationErrorState) state()).getError());
        assertEquals(1, bank.savedRecipients.size());
    }

    @Test
    public void anUnknownRegistrationNumberEndsLoadingAndShowsTheError() throws Exception {
        viewModel.onRegNoChanged("9999");
        settle();
        assertNull(state().getBankName());
        assertFalse(IdleState.INSTANCE.isLoading());
        assertTrue(state() instanceof ErrorState);
    }

    private ViewState state() {
        return (ViewState) viewModel.getState().getValue();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
