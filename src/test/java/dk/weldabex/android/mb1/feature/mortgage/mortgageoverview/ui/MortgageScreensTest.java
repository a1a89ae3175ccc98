package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui.MortgageDetailsActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui.MortgageLoanDetailsActivity;
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse;
import dk.weldabex.android.mb1.feature.mortgage.myhome.ui.NoMortgagesMyHomeActivity;
import dk.weldabex.android.mb1.feature.mortgage.nomyhome.ui.NoMortgagesNoMyHomeActivity;
import server.BankServer;
import server.LoanRoutes;
import server.WebRoutes;
import server.LoginRoutes;

/**
 * The mortgages: the menu's way in, the overview by property address, a mortgage's details, and
 * the legacy list of mortgage loans with a loan's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageScreensTest {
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

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    private static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        Intent next = HomeSession.next(from);
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void layOut(View list) {
        HomeSession.layOut(list, 20000);
    }

    /** The bars a user sees: shown toolbars that take room on the laid-out screen. */
    static int barsShown(View view) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        if (view instanceof Toolbar) return view.getHeight() > 0 ? 1 : 0;
        int bars = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            bars += barsShown(((ViewGroup) view).getChildAt(i));
        }
        return bars;
    }

    @Test
    public void theMenuOpensTheMortgagesByAddressAndAMortgagesDetails() throws Exception {
        LandingPageActivity home = HomeSession.openHome();
        Intent entry = ActivityIntents.createIntent(SlotGroupH.mortgageOverview, home);
        MortgageEntryActivity step = open(MortgageEntryActivity.class, entry);
        MortgageOverviewActivity overview = open(MortgageOverviewActivity.class, next(step, MortgageOverviewActivity.class));
        // One bar, the page's: not the host's above it.
        assertEquals(1, barsShown(overview.getWindow().getDecorView()));

        RecyclerView list = overview.findViewById(R.id.list_toolbar_list);
        layOut(list);
        List<String> texts = HomeSession.texts(list);
        assertTrue(texts.toString(), texts.contains("Strandvejen 1, 2900 Hellerup"));
        assertTrue(texts.toString(), texts.contains("Kontantlån"));
        assertTrue(texts.indexOf("Strandvejen 1, 2900 Hellerup") < texts.indexOf("Kontantlån"));
        assertTrue(texts.toString(), texts.contains("Obligationslån"));

        assertTrue(HomeSession.texts(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardItemContent)).contains("Kontantlån"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardItemContent).performClick();
        MortgageDetailsActivity details = open(MortgageDetailsActivity.class, next(overview, MortgageDetailsActivity.class));
        assertEquals(1, barsShown(details.getWindow().getDecorView()));
        // The details list, like the overview's, shows its rows once laid out.
        RecyclerView detailList = details.findViewById(R.id.list);
        layOut(detailList);
        List<String> detailTexts = HomeSession.texts(detailList);
        assertTrue(detailTexts.toString(), detailTexts.contains("ML-1001"));
    }

    @Test
    public void atAnAddressTheLoanOfTheProviderListedLastComesLast() throws Exception {
        // The address's first loan is with the provider the app orders last.
        LoanRoutes.of(server).mortgages.get(0).put("mortgageProvider", belnora.StringLookup.resolveString(13183));
        LandingPageActivity home = HomeSession.openHome();
        MortgageEntryActivity step = open(MortgageEntryActivity.class,
                ActivityIntents.createIntent(SlotGroupH.mortgageOverview, home));
        MortgageOverviewActivity overview = open(MortgageOverviewActivity.class, next(step, MortgageOverviewActivity.class));
        RecyclerView list = overview.findViewById(R.id.list_toolbar_list);
        layOut(list);
        List<String> texts = HomeSession.texts(list);
        assertTrue(texts.toString(), texts.contains("Kontantlån") && texts.contains("Obligationslån"));
        assertTrue(texts.toString(), texts.indexOf("Obligationslån") < texts.indexOf("Kontantlån"));
    }

    @Test
    public void myHomeConsentIsGivenFromTheOverviewsCard() throws Exception {
        // A customer the bank offers "my home" (authorisation 34, enabled at the app's sync).
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.add(34);
        }
        server.bank.syncExtras.put("myHomeEnabled", true);
        LandingPageActivity home = HomeSession.openHome();
        MortgageEntryActivity step = open(MortgageEntryActivity.class,
                ActivityIntents.createIntent(SlotGroupH.mortgageOverview, home));
        MortgageOverviewActivity overview = open(MortgageOverviewActivity.class, next(step, MortgageOverviewActivity.class));
        RecyclerView list = overview.findViewById(R.id.list_toolbar_list);
        layOut(list);
        assertTrue(HomeSession.texts(list).toString(), HomeSession.texts(list).contains("Mit hjem"));

        // The card (after the address and its two loans) asks for the consent; the user gives it.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.detailCardTitle).performClick();
        HomeSession.settle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(HomeSession.texts(consent.getWindow().getDecorView()).contains("Jeg giver samtykke til Mit hjem"));
        consent.findViewById(android.R.id.button1).performClick();
        HomeSession.settle();

        assertTrue(LoanRoutes.of(server).consentGiven);
        assertNotNull(LoanRoutes.of(server).consentId);
        // Created at the consent service as the type the bank knows "my home" by.
        assertEquals(LoanRoutes.MY_HOME_CONSENT_TYPE, WebRoutes.of(server).consents.get(0).get("type"));
    }

    @Test
    public void withoutMortgagesMyHomeConsentIsGivenAndWithdrawn() throws Exception {
        for (LoginRoutes.User user : LoginRoutes.of(server).users.values()) {
            user.authCodes.add(34);
        }
        server.bank.syncExtras.put("myHomeEnabled", true);
        LoanRoutes.of(server).mortgages.clear();
        LandingPageActivity home = HomeSession.openHome();
        MortgageEntryActivity step = open(MortgageEntryActivity.class,
                ActivityIntents.createIntent(SlotGroupH.mortgageOverview, home));
        NoMortgagesMyHomeActivity myHome = open(NoMortgagesMyHomeActivity.class, next(step, NoMortgagesMyHomeActivity.class));

        // Giving: the screen's button asks for the consent, the user gives it.
        myHome.findViewById(R.id.primaryButton).performClick();
        HomeSession.settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        HomeSession.settle();
        String consentId = LoanRoutes.of(server).consentId;
        assertNotNull(consentId);

        // Withdrawing: from the menu, confirmed in the dialog.
        org.robolectric.Shadows.shadowOf(myHome).clickMenuItem(R.id.menu_item_withdraw);
        HomeSession.settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        HomeSession.settle();
        assertTrue(LoanRoutes.of(server).revokedConsents.contains(consentId));
        assertTrue(!LoanRoutes.of(server).consentGiven);
    }

    @Test
    public void withoutMortgagesACustomerWithoutMyHomeIsToldSo() throws Exception {
        // The bank offers "my home", but this customer has no authorisation for it.
        LoanRoutes.of(server).mortgages.clear();
        LandingPageActivity home = HomeSession.openHome();
        MortgageEntryActivity step = open(MortgageEntryActivity.class,
                ActivityIntents.createIntent(SlotGroupH.mortgageOverview, home));
        NoMortgagesNoMyHomeActivity noMortgages = open(NoMortgagesNoMyHomeActivity.class,
                next(step, NoMortgagesNoMyHomeActivity.class));
        List<String> texts = HomeSession.texts(noMortgages.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ingen realkreditlån"));

        // With no text to show either, the entry leads to the overview, with no mortgages.
        GetMortgageEntryPointResponse none = new GetMortgageEntryPointResponse(null, "none", List.of(), null);
        assertEquals(MortgageOverviewActivity.class.getName(),
                MortgageEntryActivity.screenFor(home, none).getComponent().getClassName());
    }

    @Test
    public void theLegacyLoanListShowsTheLoansAndALoansDetails() throws Exception {
        HomeSession.openHome();
        MortgageLoanListActivity loans = open(MortgageLoanListActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), MortgageLoanListActivity.class));
        ListView list = loans.findViewById(R.id.loanList);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        MortgageLoanDetailsActivity details = open(MortgageLoanDetailsActivity.class, next(loans, MortgageLoanDetailsActivity.class));
        List<String> texts = HomeSession.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Strandvejen 1, 2900 Hellerup"));
    }

    @Test
    public void aLoanWithoutAnAddressShowsNoAddressInARecycledRow() throws Exception {
        LoanRoutes.of(server).mortgages.get(1).remove("propertyAddress");
        HomeSession.openHome();
        MortgageLoanListActivity loans = open(MortgageLoanListActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), MortgageLoanListActivity.class));
        ListView list = loans.findViewById(R.id.loanList);
        // The list hands the first loan's row back for the second loan, as on scrolling.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(HomeSession.texts(row).contains("Strandvejen 1, 2900 Hellerup"));
        List<String> texts = HomeSession.texts(list.getAdapter().getView(1, row, list));
        assertTrue(texts.toString(), texts.contains("Obligationslån"));
        assertTrue(texts.toString(), !texts.contains("Strandvejen 1, 2900 Hellerup"));
    }
}
