package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di2.ServiceLocator;
import app.payment.state.ErrorState;
import app.payment.state.FromAccountState;
import app.payment.state.ListWithFlagState;
import app.payment.state.SmsState;
import app.payment.state.TransferState;
import app.payment.state.UnsignedValidatedState;
import app.payment.state.ValidationState;
import app.payment.transfer.AccountItem;
import app.payment.transfer.FeeDetail;
import app.payment.transfer.TransferRequest;
import app.payments2.PaymentRepositoryImpl;

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;

import feature.transfer.TransferRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.PaymentRoutes;
import services.ServiceProvider;
import transfer.prevalidation.PrevalidateRequestMapper;

/**
 * The transfer's steps as the transfer screen's view model runs them against the bank: the form's
 * checks, the fees, the signed path (checks, then the MitID validation), the SMS code and the
 * transfer that needs no signing, and the bank's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferViewModelTest {
    private static final String OWN = "1234-0001112223";
    private static final String SAVINGS = "1234-0001112224";
    private static final String OTHER = "2222-0009876543";

    private final BankServer server = new BankServer();
    private PaymentRoutes.Payments bank;
    private TransferViewModel viewModel;
    private final List<TransferState> states = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        System.setProperty("mb1.server", server.start());
        bank = PaymentRoutes.of(server);
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.setInstance(null);
        ServiceLocator.register(new ServiceProvider(app));
        viewModel = new TransferViewModel(TransferRepository.factory.create(app),
                PaymentRepositoryImpl.FACTORY.create(app), new PrevalidateRequestMapper(), false);
        viewModel.getViewState().observeForever(states::add);
        viewModel.setAppSwitchParamsProvider(() -> new AppSwitchRequestParams("mb1://return", "mb1://switch", "1"));
        settle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensWithTheDefaultAccountAndTheNonBankingDays() {
        FromAccountState account = null;
        app.payment.state.NonBankingDaysState days = null;
        for (TransferState state : states) {
            if (state instanceof FromAccountState) {
                account = (FromAccountState) state;
            } else if (state instanceof app.payment.state.NonBankingDaysState) {
                days = (app.payment.state.NonBankingDaysState) state;
            }
        }
        assertEquals(OWN, account.getAccount().getAccountId());
        assertTrue(days.getResponse().getNonBankingDays().size() > 20);
    }

    @Test
    public void checksTheFormBeforeAskingTheBank() throws Exception {
        int before = bank.transfers.size();
        viewModel.submitTransfer(form("0", OWN, other()), false);
        assertEquals(ValidationError.EMPTY_AMOUNT, error().getValidationError());
        viewModel.submitTransfer(form("100", OWN, own(OWN)), false);
        assertEquals(ValidationError.SAME_ACCOUNT, error().getValidationError());
        viewModel.submitTransfer(form("100", null, other()), false);
        assertEquals(ValidationError.EMPTY_FROM_ACCOUNT, error().getValidationError());
        settle();
        assertEquals(before, bank.transfers.size());
    }

    @Test
    public void feesToAnotherBankOfferExpressAndInstant() throws Exception {
        viewModel.loadFees(OWN, other());
        settle();
        ListWithFlagState fees = (ListWithFlagState) viewModel.getViewState().getValue();
        assertEquals(3, fees.getFees().size());
        assertTrue(!fees.getHasDefaultFee());
    }

    @Test
    public void signedTransferIsCheckedThenSentToSigning() throws Exception {
        viewModel.loadFees(OWN, other());
        settle();
        viewModel.submitTransfer(form("250.00", OWN, other()), false);
        settle();
        TransferState state = viewModel.getViewState().getValue();
        assertTrue(String.valueOf(state), state instanceof ValidationState);
        assertNotNull(((ValidationState) state).getValidationResponse().getUrl());
        Map<String, Object> sent = bank.transfers.get(0);
        assertEquals("prevalidate", sent.get("step"));
        assertEquals(OTHER, sent.get("accountTo"));
        assertEquals("250.00", sent.get("amount"));
        assertEquals("validate", bank.transfers.get(1).get("step"));
    }

    @Test
    public void smsCodeIsAskedForWhenTheBankWantsOne() throws Exception {
        bank.smsCode = "4321";
        viewModel.loadFees(OWN, other());
        settle();
        viewModel.submitTransfer(form("10", OWN, other()), false);
        settle();
        SmsState state = (SmsState) viewModel.getViewState().getValue();
        assertEquals("+45 12 34 56 78", state.getSmsInfo().getPhoneNumber());
    }

    @Test
    public void transferBetweenOwnAccountsNeedsNoSigning() throws Exception {
        viewModel.loadFees(OWN, own(SAVINGS));
        settle();
        viewModel.submitTransfer(form("10", OWN, own(SAVINGS)), false);
        settle();
        UnsignedValidatedState state = (UnsignedValidatedState) viewModel.getViewState().getValue();
        assertEquals(3, state.getResponse().getTransferDetails().size());
        assertEquals("unsigned", bank.transfers.get(0).get("step"));
    }

    @Test
    public void bankRefusalIsShownAsAnError() throws Exception {
        viewModel.loadFees(OWN, other());
        settle();
        viewModel.submitTransfer(form("999999", OWN, other()), false);
        settle();
        assertNotNull(error().getThrowable());
        assertTrue(bank.transfers.isEmpty());
    }

    private ErrorState error() {
        TransferState state = viewModel.getViewState().getValue();
        assertTrue(String.valueOf(state), state instanceof ErrorState);
        return (ErrorState) state;
    }

    private static AccountItem other() {
        return new AccountItem(OTHER, OTHER, "Anna Jensen", RecipientAccountType.EXTERNAL_ACCOUNT);
    }

    private static AccountItem own(String id) {
        return new AccountItem(id, id, "Opsparing", RecipientAccountType.OWN_ACCOUNT);
    }

    private static TransferRequest form(String amount, String from, AccountItem to) {
        FromAccount fromAccount = from == null ? null : new FromAccount(from, "Lønkonto");
        return new TransferRequest(new BigDecimal(amount), fromAccount, to, (FeeDetail) null, "Til Anna",
                "Fra Mette", "", false, null, null, null, null, null, null, false, null, null, null, null, null, null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
