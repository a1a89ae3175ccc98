package dk.weldabex.android.mb1.feature.currency.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.CurrencyFormatter;
import currency.CurrencyRatesFragment;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.currency.ui.calculator.CurrencyPickerDialog;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/** Currency rates and the calculator, from the log-in screen's menu, before log-in. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyActivityTest {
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

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> shownAfterLoad(Activity screen, String expected) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 200 && !shown.contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            // A phone's screen size: the pager lays its pages out only in a sized window.
            HomeSession.layOut(root, 4000);
            shown = texts(root, new ArrayList<>());
        }
        return shown;
    }

    /** The currency screen as the log-in screen's menu opens it. */
    private static CurrencyActivity openFromTheLogInMenu() throws InterruptedException {
        Activity loading = Robolectric.buildActivity(MobileBankLoadingActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, HomeSession.next(loading)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The item is in the menu of the log-in screen's own toolbar, where the user finds it.
        Toolbar toolbar = login.findViewById(R.id.formToolbar);
        assertTrue("no exchange rates in the log-in toolbar's menu", toolbar.getMenu().findItem(R.id.menuCurrency) != null);

        shadowOf(login).clickMenuItem(R.id.menuCurrency);
        Intent currency = HomeSession.next(login);
        assertEquals(CurrencyActivity.class.getName(), currency.getComponent().getClassName());
        return Robolectric.buildActivity(CurrencyActivity.class, currency).setup().get();
    }

    @Test
    public void theLogInMenuOpensTheRatesTheBankQuotes() throws Exception {
        CurrencyActivity screen = openFromTheLogInMenu();
        List<String> shown = shownAfterLoad(screen, "Euro");
        assertTrue(shown.toString(), shown.contains("Euro"));
        assertTrue(shown.toString(), shown.contains("USD"));

        // The calculator: an amount typed on the keyboard in euro (its decimal comma too), shown in kroner.
        EditText amount = screen.findViewById(R.id.calculatorAmountInput);
        amount.requestFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
                KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_5}) {
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("1.234,5 EUR", amount.getText().toString());
        assertEquals("9.210,60", ((TextView) screen.findViewById(R.id.calculatorRateLabel)).getText().toString());
    }

    @Test
    public void theCalculatorConvertsIntoACurrencyPickedFromItsList() throws Exception {
        CurrencyActivity screen = openFromTheLogInMenu();
        shownAfterLoad(screen, "Euro");

        // The currency to convert into: its field opens the list of the bank's currencies.
        screen.findViewById(R.id.calculatorInputTwoText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CurrencyPickerDialog.Companion.getTag());
        View sheet = picker.requireDialog().getWindow().getDecorView();
        HomeSession.layOut(sheet, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.findViewById(R.id.coordinatorProgressList);
        View usd = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains("USD")) {
                usd = list.getChildAt(i);
            }
        }
        assertTrue("no USD among " + texts(list, new ArrayList<>()), usd != null);
        // The krone once: the app's own, with no second one from the bank's rates.
        List<String> listed = texts(list, new ArrayList<>());
        assertEquals(listed.toString(), 1, java.util.Collections.frequency(listed, "DKK"));
        usd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USD", ((TextView) screen.findViewById(R.id.calculatorInputTwoText)).getText().toString());
    }

    @Test
    public void theBarsBackArrowClosesTheScreen() throws Exception {
        CurrencyActivity screen = openFromTheLogInMenu();
        shadowOf(Looper.getMainLooper()).idle();
        HomeSession.tapBackArrow(screen.findViewById(R.id.toolbar));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRatesPageListsARateHandedOverAsAOneItemList() throws Exception {
        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        // A bank that quotes no rates leaves the screen one rate (the krone) in a one-item list.
        Fragment rates = CurrencyRatesFragment.Companion.newInstance(
                java.util.Collections.singletonList(CurrencyFormatter.companion.createEmptyRate(screen)));
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rates).commitNow();
        RecyclerView list = rates.requireView().findViewById(R.id.recyclerList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void ratesTheBankCannotGiveEndInAnErrorAndNoList() throws Exception {
        server.on("GET", "/mobilbank/valuta/valutakurser", request -> new MockResponse().setResponseCode(500));

        CurrencyActivity screen = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        DialogFragment error = null;
        for (int i = 0; i < 200 && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            // The screen shows its error dialog in the activity's fragment manager.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) error = (DialogFragment) f;
            }
        }
        assertTrue("an error dialog is shown", error != null);
        assertFalse(texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("Euro"));
    }
}
