package dk.weldabex.android.mb1.feature.insurance.page.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.di2.ServiceLocator;
import app.remote.config.RemoteConfigLoader;
import dalvaria.DalvaRia;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.insurance.page.model.InsuranceOverviewResponse;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import server.BankServer;
import server.WebRoutes;

/**
 * The insurance overview: the partner bank's insurances as the app's loader fetches them, shown in
 * the overview page. Nothing in the app starts the page yet, so the test opens it after log-in
 * with what the loader got.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceOverviewPageActivityTest {
    private BankServer server;
    private WebRoutes web;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
        web = WebRoutes.of(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void theCustomersInsurancesAreListedUnderTheHeader() throws Exception {
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("name", "Home insurance");
        home.put("policyNumber", "P-100");
        home.put("priceTxt", "1.200,00 kr.");
        home.put("pricePeriod", 0);
        List<Object> insurances = new ArrayList<>();
        insurances.add(home);
        web.insurance.put("insurances", insurances);

        LandingPageActivity landing = HomeSession.openHome();
        AtomicReference<Object> got = new AtomicReference<>();
        new RemoteConfigLoader(landing, ServiceLocator.getInstance().create(DalvaRia.class)).load()
                .subscribe(got::set, error -> got.set(error));
        for (int i = 0; i < 100 && got.get() == null; i++) {
            HomeSession.settle();
        }
        assertTrue(String.valueOf(got.get()), got.get() instanceof InsuranceOverviewResponse);

        InsuranceOverviewPageActivity page = Robolectric.buildActivity(InsuranceOverviewPageActivity.class,
                InsuranceOverviewPageActivity.Companion.createIntent(landing, (InsuranceOverviewResponse) got.get())).setup().get();
        HomeSession.settle();
        // One bar, the page's: not the host's above it.
        assertTrue(page.findViewById(R.id.insuranceOverviewToolbar).isShown());
        assertFalse(page.findViewById(R.id.toolbar).isShown());
        RecyclerView list = page.findViewById(R.id.insuranceOverviewRecycler);
        assertNotNull(list);
        HomeSession.layOut(list, 4000);
        List<String> shown = HomeSession.texts(list);
        assertTrue(shown.toString(), shown.contains("Home insurance"));
        assertTrue(shown.toString(), shown.contains("1.200,00 kr."));
        assertTrue(shown.toString(), shown.contains(page.getString(R.string.headerMessage)));
    }
}
