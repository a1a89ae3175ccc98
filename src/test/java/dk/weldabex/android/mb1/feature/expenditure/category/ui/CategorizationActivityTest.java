package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.math.BigDecimal;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureOverviewCategory;
import dk.weldabex.android.mb1.feature.expenditure.overview.ui.ExpenditureOverviewActivity;
import dk.weldabex.android.mb1.feature.expenditure.overview.ui.ExpenditureOverviewSubCategoryActivity;
import dk.weldabex.android.mb1.feature.expenditure.transaction.ui.ExpenditureTransactionDetailsActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.SlotGroupH;
import server.BankServer;
import server.ExpenditureRoutes;

/** From my economy: a posting not yet categorised is given a category picked from the list; a posting is split in two. */
@RunWith(RobolectricTestRunner.class)
public class CategorizationActivityTest {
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

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        HomeSession.settle();
        return activity;
    }

    private static int position(android.widget.AdapterView<?> list, java.util.function.Predicate<Object> row) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.test(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void aPostingIsGivenACategory() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        // The budget account's petrol station posting, which the bank has not categorised.
        String petrol = ExpenditureRoutes.of(server).postings().stream()
                .filter(p -> p.text.equals("Petrol station")).findFirst().get().recordId;
        MyEconomyActivity economy = open(MyEconomyActivity.class,
                ActivityIntents.forItem(SlotGroupH.myEconomy, HomeSession.openHome()));
        economy.findViewById(R.id.myEconomyCategorizeRow).performClick();
        CategorizationActivity categorization = open(CategorizationActivity.class, HomeSession.next(economy));
        ListView postings = categorization.findViewById(R.id.transactionList);
        shadowOf(postings).performItemClick(position(postings,
                row -> row instanceof MobileBankPayment && petrol.equals(((MobileBankPayment) row).getRecordId())));

        Intent pick = HomeSession.next(categorization);
        pickCategory(categorization, pick, "3", "31");
        assertEquals("31", ExpenditureRoutes.of(server).posting(petrol).subCategoryId);
    }

    @Test
    public void aPostingIsSplitInTwoCategories() throws Exception {
        ExpenditureRoutes.of(server).consent = true;
        MyEconomyActivity economy = open(MyEconomyActivity.class,
                ActivityIntents.forItem(SlotGroupH.myEconomy, HomeSession.openHome()));
        economy.findViewById(R.id.categoryBars).performClick();
        ExpenditureOverviewActivity overview = open(ExpenditureOverviewActivity.class, HomeSession.next(economy));
        GridView categories = overview.findViewById(R.id.categoryGrid);
        shadowOf(categories).performItemClick(position(categories, row -> "2".equals(((ExpenditureOverviewCategory) row).getCategoryId())));
        ExpenditureOverviewSubCategoryActivity food = open(ExpenditureOverviewSubCategoryActivity.class, HomeSession.next(overview));
        ListView postings = food.findViewById(R.id.transactionList);
        shadowOf(postings).performItemClick(position(postings,
                row -> row instanceof MobileBankPayment && "R2".equals(((MobileBankPayment) row).getRecordId())));
        ExpenditureTransactionDetailsActivity details = open(ExpenditureTransactionDetailsActivity.class, HomeSession.next(food));
        // Its menu offers no "Refresh": the screen has nothing that reloads.
        assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.reloadMenuItem).isVisible());

        // 100 of the 850,50 go to restaurants; the rest stays with groceries.
        details.findViewById(R.id.addEntryLayout).performClick();
        ViewGroup rows = details.findViewById(R.id.entriesLayout);
        ((EditText) rows.getChildAt(1).findViewById(R.id.amountInput)).setText("100");
        rows.getChildAt(1).performClick();
        pickCategory(details, HomeSession.next(details), "2", "22");
        shadowOf(details).clickMenuItem(R.id.menuDone);
        HomeSession.settle();
        assertEquals(new BigDecimal("750.50"), ExpenditureRoutes.of(server).posting("R2").splits.get("21"));
        assertEquals(new BigDecimal("100"), ExpenditureRoutes.of(server).posting("R2").splits.get("22"));
    }

    /** In the category picker the screen opened: a main category's sub-category, handed back. */
    private static void pickCategory(Activity screen, Intent pick, String main, String sub) throws Exception {
        CategoryPickerActivity picker = open(CategoryPickerActivity.class, pick);
        ListView categories = picker.findViewById(R.id.categoryList);
        // The sub-categories show under their main category once it is tapped.
        categories.getAdapter().getView(position(categories, row -> row instanceof ExpenditureCategory
                && main.equals(((ExpenditureCategory) row).getMainCategoryId())), null, categories).performClick();
        shadowOf(categories).performItemClick(position(categories,
                row -> row instanceof ExpenditureSubCategory && sub.equals(((ExpenditureSubCategory) row).getSubCategoryId())));
        assertTrue(picker.isFinishing());

        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        HomeSession.settle();
    }
}
