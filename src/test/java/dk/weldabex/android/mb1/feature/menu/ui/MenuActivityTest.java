package dk.weldabex.android.mb1.feature.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.account.accountoverview.ui.AccountOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.settings.ui.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BankServer;

/** The menu tab: reached from home's bottom bar, each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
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

    private static MenuActivity openMenu(LandingPageActivity home) throws Exception {
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigation);
        bar.setSelectedItemId(R.id.bottomBarMenu);
        Intent menu = HomeSession.next(home);
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
        HomeSession.settle();
        return activity;
    }

    /** Taps the menu row that shows the text. */
    private static void tap(MenuActivity menu, int title) {
        tap(menu, menu.getString(title));
    }

    /** Taps the menu row that shows the text. */
    private static void tap(MenuActivity menu, String text) {
        RecyclerView list = menu.findViewById(R.id.menuList);
        HomeSession.layOut(list, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (TextView view : new TextView[] {row.findViewById(R.id.labelText)}) {
                if (view != null && text.contentEquals(view.getText())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    @Test
    public void theMenuLeadsToTheAccountsAndTheSettings() throws Exception {
        MenuActivity menu = openMenu(HomeSession.openHome());

        tap(menu, R.string.menu_accounts);
        assertEquals(AccountOverviewActivity.class.getName(), HomeSession.next(menu).getComponent().getClassName());
        Thread.sleep(600);
        tap(menu, R.string.menu_settings);
        assertEquals(SettingsActivity.class.getName(), HomeSession.next(menu).getComponent().getClassName());
    }

    /** Every row the menu shows (but the log-out) opens its screen, and that screen starts. */
    @Test
    public void everyMenuRowOpensAScreenThatStarts() throws Exception {
        MenuActivity menu = openMenu(HomeSession.openHome());
        RecyclerView list = menu.findViewById(R.id.menuList);
        HomeSession.layOut(list, 20000);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.labelText);
            if (label != null) {
                titles.add(label.getText().toString());
            }
        }
        java.util.List<String> failures = new java.util.ArrayList<>();
        for (String title : titles) {
            Thread.sleep(600);
            tap(menu, title);
            Intent started = HomeSession.next(menu);
            if (started == null || started.getComponent() == null) {
                failures.add(title + ": no screen");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>)
                        Class.forName(started.getComponent().getClassName());
                Robolectric.buildActivity(screen, started).setup();
                HomeSession.settle();
            } catch (Throwable e) {
                java.io.StringWriter trace = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(trace));
                failures.add(title + " -> " + started.getComponent().getClassName() + ": " + trace);
            }
        }
        assertEquals(String.join("\n\n", failures), 0, failures.size());
        assertEquals(true, titles.size() >= 16);
    }
}
