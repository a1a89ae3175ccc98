package loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.products.ProductActionsApi;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCarloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateFastloanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductRequest;
import dk.weldabex.android.mb1.feature.productactions.model.DefaultCarloanProductResponse;
import dk.weldabex.android.mb1.feature.productactions.model.LoanAccountsResponse;
import network.moshi.JsonMappers;
import repository.CreditLoanRepository;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import server.BankServer;
import server.LoanRoutes;

/**
 * The loan service (both its names) on the product actions API, against the stand-in bank: the
 * car loan is calculated and applied for; what the bank refuses reaches the caller as an error.
 * The API is made as the app's service graph makes it (Moshi mappers, RxJava 2 call adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRepositoryTest {
    private BankServer server;
    private LoanService loans;
    private repository.LoanService guide;

    @Before
    public void start() throws Exception {
        server = new BankServer();
        ProductActionsApi api = new Retrofit.Builder().baseUrl(server.start())
                .addConverterFactory(MoshiConverterFactory.create(JsonMappers.getMoshi()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ProductActionsApi.class);
        loans = new LoanRepository(api);
        guide = new CreditLoanRepository(api);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void carLoanIsCalculatedAndAppliedFor() {
        DefaultCarloanProductResponse product = loans.getDefaultCarloanProduct(
                new DefaultCarloanProductRequest(LoanRoutes.CARLOAN_ACTION)).blockingGet();
        CalculateLoanResponse calculation = loans.calculateLoan(new CalculateCarloanRequest(product.getActionId(),
                product.getProductId(), false, new BigDecimal("200000"), new BigDecimal("50000"), 5,
                product.getManufactureYear().get(0).getYearId())).blockingGet();
        LoanAccountsResponse accounts = guide.getLoanAccounts().blockingGet();
        String account = accounts.getDepositAccounts().get(0).getAccountId();

        String receipt = guide.applyForCarloan(new ApplyForCarloanRequest(calculation.getTransactionId(), account,
                accounts.getDebetAccounts().get(1).getAccountId())).blockingGet().getReceiptText();

        assertNotNull(receipt);
        Map<String, Object> application = LoanRoutes.of(server).applications.get(0);
        assertEquals(calculation.getTransactionId(), application.get("transactionId"));
        assertEquals(account, application.get("depositAccount"));
        // The calculation the bank kept: 150.000 lent over 5 years.
        assertEquals("150000", LoanRoutes.of(server).calculations.get(calculation.getTransactionId()).get("amount"));
    }

    @Test
    public void refusalsReachTheCaller() {
        // A deposit under a fifth of the car's price; a fast loan over the product's maximum;
        // an application that names no calculation the bank made.
        assertRefused(() -> loans.calculateLoan(new CalculateCarloanRequest(LoanRoutes.CARLOAN_ACTION, "car-std", null,
                new BigDecimal("200000"), new BigDecimal("10000"), null, "y0")).blockingGet());
        assertRefused(() -> guide.calculateFastloan(new CalculateFastloanRequest(LoanRoutes.FASTLOAN_ACTION, "fast-std",
                new BigDecimal("250000"), 2)).blockingGet());
        assertRefused(() -> loans.applyForFastloan(new ApplyForFastloanRequest("fast-99", "1234-5678901", "1234-5678901"))
                .blockingGet());
        assertTrue(LoanRoutes.of(server).applications.isEmpty());
    }

    private static void assertRefused(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            assertEquals(400, e.code());
            return;
        }
        throw new AssertionError("the bank accepted it");
    }
}
