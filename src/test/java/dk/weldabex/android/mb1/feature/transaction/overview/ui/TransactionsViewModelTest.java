package dk.weldabex.android.mb1.feature.transaction.overview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.repository.SettingsStore;

import dk.weldabex.android.mb1.feature.transaction.common.model.Amount;
import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction;
import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransactionsResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;
import dk.weldabex.android.mb1.feature.transaction.common.model.PostingResponse;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransactionsResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import payment.field.HeaderModel;
import transaction.repository.PostingApi;
import transaction.repository.TransactionApi;

/**
 * The overview's sections: reservations (their total in Danish form), then upcoming payments, then the months newest first,
 * a source with nothing giving no section; a month's next page joins its month; a match reports
 * its result and a failure the state to go back to; no account, no load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionsViewModelTest {

    private static Posting posting(String id, LocalDate date) {
        return new Posting(id, date, date + "-" + id, null, "Posting " + id, "Posting " + id, "TRANSFER", null, false,
                new Amount(new BigDecimal("-10.00"), "DKK"), new Amount(new BigDecimal("100.00"), "DKK"), Collections.emptyList());
    }

    private static FutureTransaction payment() {
        return new FutureTransaction("TRANSFER", "f1", "", "9999-5555555555", LocalDate.of(2026, 12, 20),
                new BigDecimal("-612.00"), "-612,00", "DKK", "Waiting", "Electricity", "Electricity", "",
                BigDecimal.ZERO, "");
    }

    private static ReservedTransaction reservation() {
        return new ReservedTransaction("12.12.2026", "15.12.2026", "r1", "Coffee Shop Copenhagen", "Coffee Shop",
                new BigDecimal("-45.00"), "-45,00", "Visa");
    }

    /** The bank's answers for one account; each page of postings in turn. */
    private static TransactionsViewModel model(List<FutureTransaction> payments, List<PostingResponse> pages,
            Completable match) {
        List<PostingResponse> left = new ArrayList<>(pages);
        TransactionApi transactions = (TransactionApi) Proxy.newProxyInstance(TransactionApi.class.getClassLoader(),
                new Class<?>[] {TransactionApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "fetchTransactions":
                            return Single.just(new FutureTransactionsResponse(payments, false, null, payments.size(),
                                    new BigDecimal("-612.00"), "-612,00"));
                        case "fetchReservedTransactions":
                            return Single.just(new ReservedTransactionsResponse(List.of(reservation()), null, 1,
                                    new BigDecimal("-45.00"), "-45,00"));
                        case "matchTransaction":
                            return match;
                        default:
                            throw new AssertionError("unexpected " + method.getName());
                    }
                });
        PostingApi postings = request -> Single.just(left.remove(0));
        SettingsStore accounts = (SettingsStore) Proxy.newProxyInstance(SettingsStore.class.getClassLoader(),
                new Class<?>[] {SettingsStore.class}, (proxy, method, args) -> Single.just(Collections.emptyList()));
        TransactionsViewModel model = new TransactionsViewModel(transactions, postings, accounts);
        model.setAccount("uuid-1", "1", false);
        return model;
    }

    private static <T> T settled(androidx.lifecycle.LiveData<T> data) {
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    @Test
    public void theSectionsComeReservationsPaymentsThenMonthsNewestFirstAndANextPageJoinsItsMonth() {
        PostingResponse first = new PostingResponse(List.of(posting("1", LocalDate.of(2026, 12, 5)),
                posting("2", LocalDate.of(2026, 11, 20))), Collections.emptyList());
        PostingResponse next = new PostingResponse(List.of(posting("3", LocalDate.of(2026, 11, 2)),
                posting("4", LocalDate.of(2026, 10, 30))), Collections.emptyList());
        TransactionsViewModel model = model(List.of(payment()), List.of(first, next), Completable.complete());

        model.reload();
        List<HeaderModel> sections = settled(model.getPostingsLiveData());
        assertEquals(TransactionsViewModel.LoadingState.IDLE, settled(model.getLoadingStateLiveData()));
        assertEquals(4, sections.size());
        assertTrue(sections.get(0) instanceof HeaderModel.ReservedItem);
        assertEquals("-45,00", ((HeaderModel.ReservedItem) sections.get(0)).getSubtitle());
        assertTrue(sections.get(1) instanceof HeaderModel.ExpandableHeaderModel);
        assertEquals(YearMonth.of(2026, 12), ((HeaderModel.MonthHeaderModel) sections.get(2)).getMonth());
        HeaderModel.MonthHeaderModel november = (HeaderModel.MonthHeaderModel) sections.get(3);
        assertEquals(YearMonth.of(2026, 11), november.getMonth());

        model.loadMore(november);
        sections = settled(model.getPostingsLiveData());
        assertEquals(5, sections.size());
        assertEquals(2, november.getItems().size());
        assertEquals(YearMonth.of(2026, 10), ((HeaderModel.MonthHeaderModel) sections.get(4)).getMonth());
    }

    @Test
    public void noUpcomingPaymentsGiveNoPaymentsSection() {
        PostingResponse page = new PostingResponse(List.of(posting("1", LocalDate.of(2026, 12, 5))), Collections.emptyList());
        TransactionsViewModel model = model(Collections.emptyList(), List.of(page), Completable.complete());

        model.reload();
        List<HeaderModel> sections = settled(model.getPostingsLiveData());
        assertEquals(2, sections.size());
        assertTrue(sections.get(0) instanceof HeaderModel.ReservedItem);
        assertTrue(sections.get(1) instanceof HeaderModel.MonthHeaderModel);
    }

    @Test
    public void aMatchReportsItsResultAndAFailedOneTheStateToGoBackTo() {
        Posting rent = posting("1", LocalDate.of(2026, 12, 5));
        TransactionsViewModel matched = model(Collections.emptyList(), List.of(), Completable.complete());
        matched.matchTransaction("1", rent, true);
        assertEquals(TransactionsViewModel.Matched.MATCHED, settled(matched.getMatchResult()));
        assertEquals(rent.getPostingTimestamp(), matched.getMatchResult().getValue().postingId);

        TransactionsViewModel failing = model(Collections.emptyList(), List.of(), Completable.error(new RuntimeException("refused")));
        failing.matchTransaction("1", rent, false);
        assertEquals(TransactionsViewModel.Matched.ERROR_DURING_UNMATCH, settled(failing.getMatchResult()));
    }

    @Test
    public void withoutAnAccountAReloadReportsAnError() {
        TransactionsViewModel model = model(Collections.emptyList(), List.of(), Completable.complete());
        model.setAccount(null, null, false);

        model.reload();
        TransactionsViewModel.LoadingState state = settled(model.getLoadingStateLiveData());
        assertEquals(TransactionsViewModel.LoadingState.ERROR, state);
        assertTrue(state.getError() instanceof NullPointerException);
    }
}
