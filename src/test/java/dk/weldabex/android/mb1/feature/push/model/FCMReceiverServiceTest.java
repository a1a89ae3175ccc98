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
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BankServer;
import server.HomeRoutes;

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
        HomeSession.openHome();
        FCMWrapper wrapper = deviceWithToken("device-token-1");

        assertEquals(FCMWrapper.State.COMPLETED, wrapper.subscribe().blockingGet());
        Map<String, Object> subscription = HomeRoutes.of(server).pushSubscriptions.get("device-token-1");
        assertEquals(201.0, ((Number) subscription.get("addressType")).doubleValue(), 0);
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
    public void messagesFromAnotherSenderOrBeforeSubscribingShowNothing() throws Exception {
        FCMReceiverService service = Robolectric.setupService(FCMReceiverService.class);
        service.onMessageReceived(message(context.getString(R.string.pushTypeName), "1", "Too early", "No address yet."));
        assertTrue(notifications().isEmpty());

        deviceWithToken("device-token-2");
        service.onMessageReceived(message("someone else", "1", "Not ours", "Another sender."));
        assertTrue(notifications().isEmpty());
        assertNull(HomeRoutes.of(server).pushSubscriptions.get("device-token-2"));
    }
}
