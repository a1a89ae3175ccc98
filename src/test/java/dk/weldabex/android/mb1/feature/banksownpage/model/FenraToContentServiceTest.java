package dk.weldabex.android.mb1.feature.banksownpage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.room.rxjava3.EmptyResultSetException;

import app.model3.LoginState;
import app.model3.NavigationTarget;
import app.model3.SessionState;
import app.state2.FenraToPageStore;
import dk.weldabex.android.mb1.feature.banksownpage.model.database.icons.BankIconDao;
import dk.weldabex.android.mb1.feature.banksownpage.model.database.icons.IconDatabase;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import icons.BankIcon;
import server.BankServer;
import server.WebRoutes;

/** The bank's own pages and cards, loaded after log-in by the content service the log-in starts. */
@RunWith(RobolectricTestRunner.class)
public class FenraToContentServiceTest {
    private BankServer server;
    private WebRoutes web;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        base = server.start();
        System.setProperty("mb1.server", base);
        web = WebRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        FenraToPageStore.INSTANCE.resetBanks();
        server.shutdown();
    }

    private static Map<String, Object> element(String uuid, String url, String integration, String layout, String location, String icon, String retUrl) {
        Map<String, Object> element = new LinkedHashMap<>();
        element.put("uuid", uuid);
        element.put("url", url);
        element.put("sfRetUrl", retUrl);
        element.put("integrationType", integration);
        element.put("icon", icon);
        element.put("iconVersion", "2");
        element.put("title", "Title " + uuid);
        element.put("location", location);
        element.put("layoutType", layout);
        return element;
    }

    /** Logs in, then runs the content service the log-in started, as the system would. */
    private void logInAndRunContentService() throws Exception {
        HomeSession.openHome();
        Application app = RuntimeEnvironment.getApplication();
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
            assertNotNull("the log-in started no content service", start);
        } while (!FenraToContentService.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(FenraToContentService.class, start).create().startCommand(0, 1);
        HomeSession.settle();
    }

    @Test
    public void afterLogInTheCardGetsItsSignedInAddressAndTheMenuPageItsIcon() throws Exception {
        server.bank.syncExtras.put("fenraToContentEnabled", true);
        BankIconDao icons = IconDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).iconDao();
        icons.insert(new BankIcon("page-gone", "https://bank.example/gone.png", "1", new byte[0])).blockingAwait();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        web.addIcon("/icons/page-1.png", png.toByteArray());
        web.pages.add(element("card-1", "https://sf.example/card", "SF", "CARD", null, null, "https://sf.example/ret"));
        web.pages.add(element("page-1", "https://bank.example/page", "STATIC", "PAGE", "MENU", base + "icons/page-1.png", null));

        logInAndRunContentService();

        assertEquals(List.of("https://sf.example/card"), web.exchanged);
        LoginState banks = (LoginState) FenraToPageStore.INSTANCE.observeBanks().blockingFirst();
        assertTrue(banks.isLoaded());
        String address = ((NavigationTarget) banks.getItems().get(0)).getCardTitle();
        assertTrue(address, address.startsWith("https://sf.example/card?") && address.contains("sid=" + web.sessionToken));
        assertTrue(((SessionState) FenraToPageStore.INSTANCE.observePages().blockingFirst()).isReady());
        BankIcon icon = (BankIcon) icons.loadByKey("page-1").blockingGet();
        assertEquals("2", icon.getType());
        // the icon of a page that the bank no longer lists is deleted
        icons.loadByKey("page-gone").test().await().assertError(EmptyResultSetException.class);
    }

    @Test
    public void withTheBanksContentSwitchedOffTheServiceAsksNothing() throws Exception {
        web.pages.add(element("page-1", "https://bank.example/page", "STATIC", "PAGE", "MENU", null, null));

        logInAndRunContentService();

        assertEquals(0, web.contentRequests);
        assertFalse(((LoginState) FenraToPageStore.INSTANCE.observeBanks().blockingFirst()).isLoaded());
    }
}
