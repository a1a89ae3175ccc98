package dk.weldabex.android.mb1.feature.transaction.overview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.view.widget.CheckBox;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.transaction.common.model.Amount;
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting;
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import payment.field.HeaderModel;
import rows.RowState;

/**
 * The overview list's rules: a section shows its rows only while open and a tap on its header
 * opens and closes it; a month with more to load ends in a loading row that asks for the next
 * page; the check boxes follow the row state, report a change and show a match result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionOverviewAdapterTest {
    private RecyclerView list;

    @Before
    public void makeList() {
        list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // As the overview screen has it: rows come and go without animations.
        list.setItemAnimator(null);
    }

    private static Posting posting(String id, String text, String amount) {
        return new Posting(id, LocalDate.of(2026, 12, 3), "2026-12-03-" + id, null, text, text, "TRANSFER", null,
                false, new Amount(new BigDecimal(amount), "DKK"), new Amount(new BigDecimal("1000.00"), "DKK"),
                Collections.emptyList());
    }

    private static HeaderModel.MonthHeaderModel december(boolean hasMore, Posting... postings) {
        return new HeaderModel.MonthHeaderModel(YearMonth.of(2026, 12), new ArrayList<>(Arrays.asList(postings)), hasMore);
    }

    private static HeaderModel.ReservedItem reserved() {
        ReservedTransaction coffee = new ReservedTransaction("12.12.2026", "15.12.2026", "r1", "Coffee Shop Copenhagen",
                "Coffee Shop", new BigDecimal("-45.00"), "-45,00", "Visa");
        return new HeaderModel.ReservedItem(new ArrayList<>(List.of(coffee)), null, 1, new BigDecimal("-45.00"), "-45,00");
    }

    private List<String> shownTexts() {
        HomeSession.layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View rowView(int position) {
        shownTexts();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSectionShowsItsRowsOnlyWhileOpenAndItsHeaderOpensAndClosesIt() {
        TransactionOverviewAdapter adapter = new TransactionOverviewAdapter(list, new RowState(false, true), false);
        list.setAdapter(adapter);
        adapter.setItems(List.of(reserved(), december(false, posting("1", "Rent", "-7500.00"), posting("2", "Salary", "25000.00"))));

        // The reservations start closed; the month is open.
        assertEquals(4, adapter.getItemCount());
        List<String> texts = shownTexts();
        assertTrue(texts.toString(), texts.contains("Reserved (1)"));
        assertTrue(texts.toString(), texts.contains("December 2026"));
        assertTrue(texts.toString(), texts.contains("Rent") && texts.contains("Salary"));
        assertFalse(texts.toString(), texts.contains("Coffee Shop"));

        rowView(0).performClick();
        assertEquals(5, adapter.getItemCount());
        assertEquals(RowType.RESERVED_TRANSACTION.ordinal(), adapter.getItemViewType(1));
        assertTrue(shownTexts().contains("Coffee Shop"));

        rowView(0).performClick();
        assertEquals(4, adapter.getItemCount());
        assertFalse(shownTexts().contains("Coffee Shop"));
    }

    @Test
    public void aMonthWithMoreToLoadEndsInALoadingRowThatAsksForTheNextPage() {
        TransactionOverviewAdapter adapter = new TransactionOverviewAdapter(list, new RowState(false, true), false);
        list.setAdapter(adapter);
        List<HeaderModel> asked = new ArrayList<>();
        adapter.setOverviewListener(asked::add);
        HeaderModel.MonthHeaderModel month = december(true, posting("1", "Rent", "-7500.00"));
        adapter.setItems(List.of(month));

        assertEquals(RowType.LOADING.ordinal(), adapter.getItemViewType(adapter.getItemCount() - 1));
        shownTexts();
        // Bound while the list lays out, the row tells the listener once the layout is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(month, asked.get(0));
    }

    @Test
    public void theCheckBoxesFollowTheRowStateReportAChangeAndShowAMatchResult() {
        TransactionOverviewAdapter adapter = new TransactionOverviewAdapter(list, new RowState(false, true), false);
        list.setAdapter(adapter);
        List<Object> changes = new ArrayList<>();
        adapter.setPostingListener((posting, checked) -> {
            changes.add(posting);
            changes.add(checked);
        });
        Posting rent = posting("1", "Rent", "-7500.00");
        adapter.setItems(List.of(december(false, rent)));

        assertEquals(View.GONE, find(rowView(1), CheckBox.class).getVisibility());

        adapter.setFormatter(new RowState(true, true));
        adapter.notifyDataSetChanged();
        CheckBox box = find(rowView(1), CheckBox.class);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        assertEquals(List.of(rent, true), changes);

        adapter.updateMatchState(rent.getPostingTimestamp(), true);
        assertEquals(Boolean.TRUE, rent.isReconciled());
        assertTrue(find(rowView(1), CheckBox.class).isChecked());
    }
}
