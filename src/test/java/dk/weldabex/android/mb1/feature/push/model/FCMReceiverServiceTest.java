package dk.weldabex.android.mb1.feature.push.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import app.res.NavIds;
import belnora.StringLookup;
import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.landingpage.ui.HomeSession;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPageActivity;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.message.messageoverview.ui.MessageOverviewActivity;
import dk.weldabex.android.mb1.feature.push.ui.PushEntryActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.MicroFrontends;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.HomeRoutes;
import server.LoginRoutes;
import server.WebRoutes;

/**
 * Push: the device subscribes with the bank, and a message from the push service (a stand-in:
 * the test hands the receiver its message) shows a notification that opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMReceiverServiceTest {
    private BankServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        System.setProperty("mb1.server", server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        MicroFrontends.unlicense();
        // A fresh app process keeps no page from an earlier notification: a zero time is none.
        app.state2.TimestampedValueStore.INSTANCE.setValue(new launch.ZalneRiaArgs("none", null), 0L);
    }

    /** The push service has given the device a token, which the app takes as its address. */
    private FCMWrapper deviceWithToken(String token) {
        context.getSharedPreferences(StringLookup.a(8722), Context.MODE_PRIVATE).edit().putString(StringLookup.a(8723), token).commit();
        FCMWrapper wrapper = new FCMWrapper(context);
        wrapper.clearState(context);
        return wrapper;
    }

    private RemoteMessage message(String from, String function, String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString(StringLookup.getString(27050), title);
        bundle.putString(StringLookup.getString(27051), body);
        bundle.putString(StringLookup.getString(27052), function);
        return new RemoteMessage(bundle);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theDeviceSubscribesAndAMessageShowsANotificationThatOpensTheMessages() throws Exception {
        FCMWrapper wrapper = deviceWithToken("device-token-1");
        // Home subscribes the device with the bank by itself after log-in.
        HomeSession.openHome();

        Map<String, Object> subscription = HomeRoutes.of(server).pushSubscriptions.get("device-token-1");
        assertEquals(201.0, ((Number) subscription.get("addressType")).doubleValue(), 0);
        // The app's version (1.0.0) goes with it, in its three numbers.
        assertEquals(1.0, ((Number) subscription.get("appVersionMajor")).doubleValue(), 0);
        assertEquals(0.0, ((Number) subscription.get("appVersionMinor")).doubleValue(), 0);
        assertEquals(0.0, ((Number) subscription.get("appVersionMaintenance")).doubleValue(), 0);
        assertEquals("device-token-1", wrapper.getStoredAddress());

        FCMReceiverService service = Robolectric.setupService(FCMReceiverService.class);
        service.onMessageReceived(message(context.getString(R.string.pushTypeName), "1", "New message", "Your advisor wrote to you."));

        Notification notification = notifications().get(0);
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your advisor wrote to you.", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MobileBankLoadingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(NavIds.pushNavGraph, opens.getIntExtra(StringLookup.getString(27041), 0));
    }

    @Test
    public void aSigningRoomMessageTappedOpensThePushScreenThroughLogIn() throws Exception {
        deviceWithToken("device-token-5");
        Robolectric.setupService(FCMReceiverService.class).onMessageReceived(
                message(context.getString(R.string.pushTypeName), "2", "A document to sign", "Your advisor sent a document."));
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();

        // The tap starts the app; after log-in, the messages open, where the signing room is.
        LandingPageActivity home = HomeSession.openHome(opens);
        Intent next = HomeSession.next(home);
        assertEquals(MessageOverviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messagesFromAnotherSenderOrBeforeSubscribingShowNothing() throws Exception {
        FCMReceiverService service = Robolectric.setupService(FCMReceiverService.class);
        service.onMessageReceived(message(context.getString(R.string.pushTypeName), "1", "Too early", "No address yet."));
        assertTrue(notifications().isEmpty());

        deviceWithToken("device-token-2");
        service.onMessageReceived(message("someone else", "1", "Not ours", "Another sender."));
        assertTrue(notifications().isEmpty());
        assertNull(HomeRoutes.of(server).pushSubscriptions.get("device-token-2"));
    }

    /** A message naming a micro-frontend page, as the push service hands it to the receiver. */
    private Intent receivePageMessage(String mfeId) throws Exception {
        RemoteMessage message = message(context.getString(R.string.pushTypeName), "3", "Investments", "See your holdings.");
        String link = StringLookup.resolveString(22460) + "=" + mfeId;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putString("from", message.getFrom());
        bundle.putString(StringLookup.getString(27053), android.util.Base64.encodeToString(link.getBytes("UTF-8"), android.util.Base64.NO_WRAP));
        Robolectric.setupService(FCMReceiverService.class).onMessageReceived(new RemoteMessage(bundle));
        Intent opens = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PushEntryActivity.class.getName(), opens.getComponent().getClassName());
        return opens;
    }

    /**
     * The router the page is opened by sends the user on to the page, which runs in the bridge with
     * the route the bank's registry gives it, the bank's access token and the user.
     */
    private void assertOpensThePage(Intent routes) throws Exception {
        assertEquals(ZalneRiaRouterActivity.class.getName(), routes.getComponent().getClassName());
        ZalneRiaRouterActivity router = Robolectric.buildActivity(ZalneRiaRouterActivity.class, routes).setup().get();
        Intent opens = HomeSession.next(router);
        assertEquals(ZalneRiaActivity.class.getName(), opens.getComponent().getClassName());

        ZalneRiaActivity screen = Robolectric.buildActivity(ZalneRiaActivity.class, opens).setup().get();
        HomeSession.settle();
        Map<String, Object> page = MicroFrontends.shownPage(screen);
        assertTrue(String.valueOf(MicroFrontends.route(page)), String.valueOf(MicroFrontends.route(page)).startsWith("/invest"));
        assertEquals(WebRoutes.of(server).accessToken, MicroFrontends.token(page));
        assertEquals(LoginRoutes.of(server).loggedIn.userId, MicroFrontends.user(page));
    }

    @Test
    public void aMicroFrontendMessageOpenedWhileLoggedInOpensThePageItNames() throws Exception {
        WebRoutes.of(server).addMfe("mfe-invest", "ANGULAR", "/invest");
        MicroFrontends.license();
        LandingPageActivity home = HomeSession.openHome();
        assertNull("home opens nothing of its own after log-in", HomeSession.next(home));
        deviceWithToken("device-token-3");

        Intent opens = receivePageMessage("mfe-invest");
        PushEntryActivity entry = Robolectric.buildActivity(PushEntryActivity.class, opens).setup().get();
        assertOpensThePage(HomeSession.next(entry));
    }

    @Test
    public void aMicroFrontendMessageOpenedBeforeLogInOpensThePageAfterLogIn() throws Exception {
        WebRoutes.of(server).addMfe("mfe-invest", "ANGULAR", "/invest");
        MicroFrontends.license();
        deviceWithToken("device-token-4");

        Intent opens = receivePageMessage("mfe-invest");
        PushEntryActivity entry = Robolectric.buildActivity(PushEntryActivity.class, opens).setup().get();
        assertEquals(MobileBankLoadingActivity.class.getName(), HomeSession.next(entry).getComponent().getClassName());

        // The log-in hands home the page, and home opens it.
        assertOpensThePage(HomeSession.next(HomeSession.openHome()));
    }
}
