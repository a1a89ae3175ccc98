package dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.consent.ui.MyEconomyConsentActivity;
import dk.weldabex.android.mb1.feature.expenditure.consent.ui.MyEconomyRevokeConsentActivity;
import dk.weldabex.android.mb1.feature.expenditure.overview.ui.ExpenditureOverviewActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.res.SlotGroupH;
import server.BankServer;
import server.ExpenditureRoutes;

/** My economy from the menu: the consent comes first, then the spending by category; revoking closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyEconomyActivityTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        restartApp();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        restartApp();
    }

    /**
     * As a restart does: the manager forgets the choice it holds and the preference file it opened
     * (which else would outlive the test's app).
     */
    private static void restartApp() throws Exception {
        java.lang.reflect.Field preferences = ExpenditureCategoryManager.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        ExpenditureCategoryManager.selectedAccountId = null;
        ExpenditureCategoryManager.selectedAccountGroupId = null;
        ExpenditureCategoryManager.selectedOverviewPeriod = 0;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    private MyEconomyActivity openMyEconomy(LandingPageActivity home) throws Exception {
        return open(MyEconomyActivity.class, ActivityIntents.forItem(SlotGroupH.myEconomy, home));
    }

    @Test
    public void theConsentIsGivenFirstThenTheSpendingIsShownByCategory() throws Exception {
        MyEconomyActivity first = openMyEconomy(HomeSession.openHome());

        MyEconomyConsentActivity consent = open(MyEconomyConsentActivity.class, HomeSession.next(first));
        View confirm = consent.findViewById(R.id.consentConfirmButton);
        assertFalse(confirm.isEnabled());
        ((CheckBox) consent.findViewById(R.id.consentCheckBox)).setChecked(true);
        confirm.performClick();

        MyEconomyActivity economy = open(MyEconomyActivity.class, HomeSession.next(consent));
        assertTrue(ExpenditureRoutes.of(server).consent);
        assertEquals(View.VISIBLE, economy.findViewById(R.id.myEconomyContent).getVisibility());
        assertEquals(View.VISIBLE, economy.findViewById(R.id.categoryBars).getVisibility());
        assertTrue(HomeSession.texts(economy.findViewById(R.id.myEconomyContent)).contains(economy.getString(R.string.expenditureOverviewTitle)));

        // The spending by category, each with its amount.
        economy.findViewById(R.id.categoryBars).performClick();
        ExpenditureOverviewActivity overview = open(ExpenditureOverviewActivity.class, HomeSession.next(economy));
        View categories = overview.findViewById(R.id.categoryGrid);
        HomeSession.layOut(categories, 4000);
        assertTrue(HomeSession.texts(categories).toString(), HomeSession.texts(categories).contains("7.500,00"));

        // Last month: only its insurance (not categorised), no rent.
        List<String> lastMonth = choosePeriod(overview, 1, "1.200,00");
        assertFalse(lastMonth.toString(), lastMonth.contains("7.500,00"));
        // The last three months: this month's rent, and not categorised 600 + 1.200 + 300.
        assertTrue(choosePeriod(overview, 2, "2.100,00").contains("7.500,00"));
    }

    /**
     * Chooses the period (spinner position), waits until every load the choice started has brought
     * its answer (each shows when it comes, the last one stays), and checks that the categories
     * show the amount; their texts.
     */
    private static List<String> choosePeriod(ExpenditureOverviewActivity overview, int position, String amount) throws Exception {
        // The chooser reports choices from half a second after it is filled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Spinner periods = overview.findViewById(R.id.periodSpinner);
        periods.setSelection(position);
        // The spinner tells its choice when it is laid out again.
        HomeSession.layOut(periods, 200);
        for (int i = 0; i < 200 && (!shadowOf(Looper.getMainLooper()).isIdle() || loading(overview)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the overview's loads did not end", loading(overview));
        View categories = overview.findViewById(R.id.categoryGrid);
        HomeSession.layOut(categories, 4000);
        List<String> texts = HomeSession.texts(categories);
        assertTrue(texts.toString(), texts.contains(amount));
        return texts;
    }

    /** Whether a load the overview started has yet to bring its answer (its subscription ends with the answer). */
    private static boolean loading(ExpenditureOverviewActivity overview) throws Exception {
        java.lang.reflect.Field field = ExpenditureOverviewActivity.class.getDeclaredField("disposables");
        field.setAccessible(true);
        Object container = field.get(overview);
        java.lang.reflect.Field held = container.getClass().getDeclaredField("disposables");
        held.setAccessible(true);
        List<?> loads = (List<?>) held.get(container);
        for (Object load : loads == null ? java.util.Collections.emptyList() : loads) {
            if (!((io.reactivex.rxjava3.disposables.Disposable) load).isDisposed()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theChosenAccountAndPeriodAreBackAfterARestart() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        LandingPageActivity home = HomeSession.openHome();
        MyEconomyActivity economy = openMyEconomy(home);
        header(economy);
        // The budget account (the first after the header row) and last month.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Spinner periods = economy.findViewById(R.id.periodSpinner);
        Spinner accounts = economy.findViewById(R.id.accountSpinner);
        periods.setSelection(1);
        accounts.setSelection(1);
        for (int i = 0; i < 200 && (ExpenditureCategoryManager.selectedOverviewPeriod != 2 || ExpenditureCategoryManager.selectedAccountGroupId != null); i++) {
            HomeSession.layOut(periods, 200);
            HomeSession.layOut(accounts, 200);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        economy.finish();
        restartApp();

        MyEconomyActivity again = openMyEconomy(home);
        // Last month's insurance, 1.200, is all the budget account spent then.
        assertEquals(Arrays.asList("1.200 kr.", "0 kr."), header(again));
        assertEquals(1, ((Spinner) again.findViewById(R.id.periodSpinner)).getSelectedItemPosition());
        assertEquals("Budget account", ((dk.weldabex.android.mb1.common.model.MobileBankAccount) ((Spinner) again.findViewById(R.id.accountSpinner)).getSelectedItem()).getAccountName());
    }

    /** The header's totals once shown: the regular payments', then the special ones'. */
    private static List<String> header(MyEconomyActivity economy) throws Exception {
        TextView regular = economy.findViewById(R.id.secondBarText);
        TextView special = economy.findViewById(R.id.barText);
        for (int i = 0; i < 200 && (regular.length() == 0 || special.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return Arrays.asList(regular.getText().toString(), special.getText().toString());
    }

    @Test
    public void revokingTheConsentClosesMyEconomy() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        MyEconomyActivity economy = openMyEconomy(HomeSession.openHome());
        org.robolectric.Shadows.shadowOf(economy).clickMenuItem(R.id.myEconomyRevokeConsent);

        MyEconomyRevokeConsentActivity revoke = open(MyEconomyRevokeConsentActivity.class, HomeSession.next(economy));
        ((CheckBox) revoke.findViewById(R.id.revokeConsentCheckBox)).setChecked(true);
        revoke.findViewById(R.id.revokeConsentButton).performClick();
        HomeSession.settle();

        assertFalse(ExpenditureRoutes.of(server).consent);
        assertTrue(revoke.isFinishing());
    }
}
