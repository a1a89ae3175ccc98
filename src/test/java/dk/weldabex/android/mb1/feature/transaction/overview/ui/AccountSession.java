package dk.weldabex.android.mb1.feature.transaction.overview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.robolectric.Robolectric;

/** The way a user reaches an account's transactions in the tests: home, the account overview, the budget account. */
public final class AccountSession {
    private AccountSession() {
    }

    /** Logs in, opens the account overview and taps the first account (the budget account). */
    public static TransactionsActivity openTransactions() throws InterruptedException {
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class,
                AccountOverviewActivity.Companion.createIntent(HomeSession.openHome())).setup().get();
        HomeSession.settle();
        RecyclerView accounts = layOut(overview.findViewById(R.id.extendedFabListRecyclerView));
        accounts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.accountView).performClick();
        Intent open = HomeSession.next(overview);
        assertEquals(TransactionsActivity.class.getName(), open.getComponent().getClassName());
        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class, open).setup().get();
        HomeSession.settle();
        return screen;
    }

    /** The list laid out tall enough to bind every row. */
    public static RecyclerView layOut(RecyclerView list) {
        HomeSession.layOut(list, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return list;
    }

    /** Taps the row that shows the text, where the row takes taps, and returns the screen it opens. */
    public static Intent tapRow(android.app.Activity screen, RecyclerView list, String text) throws InterruptedException {
        tap(list, text);
        return HomeSession.next(screen);
    }

    /** Taps the row that shows the text, where the row takes taps. */
    public static void tap(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (HomeSession.texts(row).contains(text)) {
                View target = clickable(row);
                assertNotNull("the row " + text + " takes no tap", target);
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + HomeSession.texts(list));
    }

    /** Every text the screen shows, its lists laid out. */
    public static java.util.List<String> screenTexts(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        layOutLists(root);
        return HomeSession.texts(root);
    }

    private static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            layOut((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
