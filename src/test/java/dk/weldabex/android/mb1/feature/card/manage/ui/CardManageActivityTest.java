package dk.weldabex.android.mb1.feature.card.manage.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.card.carddetails.ui.CardDetailsActivity;
import dk.weldabex.android.mb1.feature.card.cardcategory.ui.CardCategoryActivity;
import dk.weldabex.android.mb1.feature.card.gartara.ui.GartaRaActivity;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.SlotGroupH;
import server.BankServer;
import server.CardRoutes;

/** Geo-security from a card's menu: a closed region of the card is opened, an open one kept open until a date. */
@RunWith(RobolectricTestRunner.class)
public class CardManageActivityTest {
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

    private static void layOut(View view) {
        HomeSession.layOut(view, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClosedRegionIsOpened() throws Exception {
        GartaRaActivity overview = Robolectric.buildActivity(GartaRaActivity.class,
                ActivityIntents.forItem(SlotGroupH.gartaRa, HomeSession.openHome())).setup().get();
        HomeSession.settle();
        RecyclerView cards = overview.findViewById(R.id.refreshableListRecyclerView);
        layOut(cards);
        cards.findViewById(R.id.image_card_info).performClick();
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, HomeSession.next(overview)).setup().get();
        HomeSession.settle();
        // The card face shows the card's expiry as month and year.
        assertEquals("05/28", ((TextView) details.findViewById(R.id.imageLabel)).getText().toString());
        shadowOf(details).clickMenuItem(R.id.manageCardItem);

        Intent manage = HomeSession.next(details);
        assertEquals(CardManageActivity.class.getName(), manage.getComponent().getClassName());
        CardManageActivity activity = Robolectric.buildActivity(CardManageActivity.class, manage).setup().get();
        HomeSession.settle();
        layOut(activity.getWindow().getDecorView());
        ListView regions = activity.findViewById(R.id.telmeTecList);
        layOut(regions);
        View closed = null;
        for (int i = 0; i < regions.getChildCount(); i++) {
            View row = regions.getChildAt(i);
            if ("Resten af verden".contentEquals(((TextView) row.findViewById(R.id.regionName)).getText())) {
                closed = row;
            }
        }
        closed.findViewById(R.id.regionToggle).performClick();
        HomeSession.settle();
        assertEquals(0, CardRoutes.of(server).regions.get("c1").get(1).get("status"));

        // Europe's screen: open until a day picked in the calendar (today), sent as that day.
        regions.performItemClick(regions.getChildAt(0), 0, 0);
        CardCategoryActivity europe = Robolectric.buildActivity(CardCategoryActivity.class, HomeSession.next(activity)).setup().get();
        HomeSession.settle();
        europe.findViewById(R.id.region_period_to).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        HomeSession.settle();
        assertEquals(LocalDate.now().toString(), CardRoutes.of(server).regions.get("c1").get(0).get("toDate"));
    }
}
