package dk.weldabex.android.mb1.feature.payment.sms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di2.ServiceLocator;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo;

import feature.transfer.TransferRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import server.BankServer;
import server.PaymentRoutes;
import services.ServiceProvider;

/** The SMS code step of a transfer: the right code confirms it at the bank, a wrong one is an error. */
@RunWith(RobolectricTestRunner.class)
public class SmsViewModelTest {
    private final BankServer server = new BankServer();
    private PaymentRoutes.Payments bank;
    private SmsViewModel viewModel;
    /** The bank's answer to the code, as the screen sees it (a countdown tick may show the state before it again). */
    private SmsViewModel.UiState answer;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        bank.smsCode = "4321";
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.setInstance(null);
        ServiceLocator.register(new ServiceProvider(app));
        // The transfer the SMS confirms, checked at the bank as the transfer screen has it checked.
        TransferRepository.factory.create(app).prevalidateTransfer(new PrevalidateTransferRequest("1", "1234-0001112223",
                "1234-0001112224", "100.00", null, "To savings", "From budget", "", null, null, null, true, null, null, null, null))
                .blockingGet();
        viewModel = new SmsViewModel(TransferRepository.factory.create(app));
        viewModel.load(new SmsInfo("+45 12 34 56 78", "1234", 300, 300));
        viewModel.getLiveState().observeForever(state -> {
            if (state instanceof SmsViewModel.UiState.SuccessState || state instanceof SmsViewModel.UiState.ErrorState) {
                answer = state;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theRightCodeConfirmsTheTransfer() throws Exception {
        viewModel.validateCode("4321");
        settle();
        assertSame(SmsViewModel.UiState.SuccessState.INSTANCE, answer);
        assertEquals("sms", bank.transfers.get(bank.transfers.size() - 1).get("step"));
    }

    @Test
    public void aWrongCodeIsShownAsAnError() throws Exception {
        viewModel.validateCode("0000");
        settle();
        SmsViewModel.UiState state = answer;
        assertTrue(String.valueOf(state), state instanceof SmsViewModel.UiState.ErrorState);
        assertTrue(((SmsViewModel.UiState.ErrorState) state).isShowError());
        assertEquals("+45 12 34 56 78", state.getInfo().getPhoneNumber());
        assertTrue(bank.transfers.stream().noneMatch(t -> "sms".equals(t.get("step"))));
    }

    /** Lets the bank's answer come back. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 1000 && (i < 40 || answer == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
