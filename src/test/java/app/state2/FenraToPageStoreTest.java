package app.state2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model3.LoginState;
import app.model3.NavigationTarget;
import app.model3.SessionState;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement.IntegrationType;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement.LayoutType;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement.Location;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPage;

/** The store of the bank's own pages and cards that the menu, home and the page screen read. */
@RunWith(RobolectricTestRunner.class)
public class FenraToPageStoreTest {
    private final FenraToPageStore store = FenraToPageStore.INSTANCE;

    private static FenraToContentElement element(String id, String oldId, IntegrationType type, Location location, LayoutType layout) {
        return new FenraToContentElement(id, oldId, "https://bank.example/" + id, type == IntegrationType.SF ? "https://sf.example/ret" : null,
                type, location == Location.MENU ? "https://bank.example/icon/" + id : null, "1", "Title " + id, true, location, layout);
    }

    @After
    public void reset() {
        store.resetBanks();
    }

    @Test
    public void pagesAreReadyOnceEveryMenuPageHasItsIconAndCardsOnceEverySalesforceLinkIsResolved() {
        store.updateBanks(List.of(
                element("card-sf", null, IntegrationType.SF, null, LayoutType.CARD),
                element("card-static", null, IntegrationType.STATIC, null, LayoutType.CARD),
                element("page-menu", "old-menu", IntegrationType.SF, Location.MENU, LayoutType.PAGE),
                element("page-hidden", null, IntegrationType.STATIC, Location.HIDDEN, LayoutType.PAGE),
                element("page-nowhere", null, IntegrationType.STATIC, null, LayoutType.PAGE)));

        LoginState banks = (LoginState) store.observeBanks().blockingFirst();
        assertEquals(2, banks.getItems().size());
        assertFalse("the Salesforce card still lacks its link", banks.isLoaded());

        SessionState pages = (SessionState) store.observePages().blockingFirst();
        // A page without a place is left out.
        assertEquals(2, pages.getPages().size());
        assertFalse("the menu page's icon is missing", pages.isReady());

        store.cacheBitmap("page-menu", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertTrue(((SessionState) store.observePages().blockingFirst()).isReady());

        store.updateCardTitle("card-sf", "https://sf.example/ret?token=t");
        LoginState resolved = (LoginState) store.observeBanks().blockingFirst();
        assertTrue(resolved.isLoaded());
        NavigationTarget card = (NavigationTarget) resolved.getItems().get(0);
        assertEquals("https://sf.example/ret?token=t", card.getCardTitle());
    }

    @Test
    public void aPageIsFoundByItsIdOrItsOldIdAndTheStoreEmptiesOnReset() {
        store.updateBanks(List.of(element("page-menu", "old-menu", IntegrationType.STATIC, Location.MENU, LayoutType.PAGE)));

        FenraToPage page = store.findPage("page-menu");
        assertEquals("https://bank.example/page-menu", page.getPath());
        assertEquals("Title page-menu", page.getTitle());
        assertTrue(page.isInMenu());
        assertEquals(page, store.findPage("old-menu"));
        assertNull(store.findPage("elsewhere"));

        store.resetBanks();
        assertNull(store.findPage("page-menu"));
        assertFalse(((LoginState) store.observeBanks().blockingFirst()).isLoaded());
    }
}
