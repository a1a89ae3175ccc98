package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.model.MobileBankPayment;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui.MyEconomyActivity;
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

/** From my economy: a posting not yet categorised is given a category picked from the list. */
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

    private static int position(ListView list, java.util.function.Predicate<Object> row) {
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
        CategoryPickerActivity picker = open(CategoryPickerActivity.class, pick);
        ListView categories = picker.findViewById(R.id.categoryList);
        // The sub-categories show under their main category once it is tapped.
        categories.getAdapter().getView(position(categories, row -> row instanceof ExpenditureCategory
                && "3".equals(((ExpenditureCategory) row).getMainCategoryId())), null, categories).performClick();
        shadowOf(categories).performItemClick(position(categories,
                row -> row instanceof ExpenditureSubCategory && "31".equals(((ExpenditureSubCategory) row).getSubCategoryId())));
        assertTrue(picker.isFinishing());

        shadowOf(categorization).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        HomeSession.settle();
        assertEquals("31", ExpenditureRoutes.of(server).posting(petrol).subCategoryId);
    }
}
