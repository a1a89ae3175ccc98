/*
 * Sends requests to another package and returns Tasks for their responses. Versions reported by
 * getVersionCode decide the route: newer packages are served by the cloud messaging client, while
 * older ones get an intent request registered in pendingRequests under a fresh id. Replies arrive
 * as Messages on the main looper through ClientHandler into dispatchMessage, which extracts the id
 * and completes the matching CompletionSource; otherwise TimeoutTask fails it after 30 seconds.
 * Once a reply supplies a messenger, later requests go through it instead of broadcasts or service
 * starts.
 */
package messaging.client;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collection.SimpleMap;
import belnora.StringLookup;
import tasks.CompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sends request bundles either through the cloud messaging client or, on older versions, as intents
 * whose responses are matched to their request ids.
 * <p>
 * Intent requests that get no response fail after 30 seconds.
 */
public class MessagingClient {
    public MessagingClient(Context context) {
        this.context = context;
        connectionInfo = new ClientInfo(context);
        // Binding the handler to the main looper means replies are handled on the main thread.
        // This Messenger is attached to every intent request as its reply channel.
        localMessenger = new Messenger(new ClientHandler(this, Looper.getMainLooper()));
        // A single scheduler thread runs all timeouts; it may exit after 60 idle seconds and is
        // recreated when something is next scheduled.
        ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1);
        scheduledExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        scheduledExecutor.allowCoreThreadTimeOut(true);
        this.scheduler = scheduledExecutor;
    }

    /**
     * Routes one reply Message, logging and dropping it when obj is not an Intent. Otherwise the
     * intent's id decides which pending request receives its extras, as traced in the branches
     * below.
     */
    static void dispatchMessage(final MessagingClient client, Message msg) {
        if (msg == null || !(msg.obj instanceof Intent)) {
            Log.w(StringLookup.enhance(0x3a52), StringLookup.enhance(0x3a53));
            return;
        }
        Intent intent = (Intent) msg.obj;
        // The custom class loader lets a parcelled messenger in the extras come back as a
        // MessengerWrapper.
        intent.setExtrasClassLoader(new MessengerClassLoader());
        if (intent.hasExtra(StringLookup.enhance(0x3a39))) {
            Parcelable messenger = intent.getParcelableExtra(StringLookup.enhance(0x3a3a));
            // A messenger found here is kept for later sends, and sendIntentRequest prefers
            // remoteMessenger over remoteWrapper.
            if (messenger instanceof MessengerWrapper)
                client.remoteWrapper = (MessengerWrapper) messenger;
            if (messenger instanceof Messenger) client.remoteMessenger = (Messenger) messenger;
        }
        intent = (Intent) msg.obj;
        String action = intent.getAction();
        // Only one action is handled; any other is logged at debug level and ignored.
        if (!Objects.equals(action, StringLookup.enhance(0x3a3b))) {
            if (Log.isLoggable(StringLookup.enhance(0x3a3c), Log.DEBUG))
                Log.d(
                        StringLookup.enhance(0x3a3e),
                        new StringBuilder().append(StringLookup.enhance(0x3a3d)).append(action).toString());
        } else {
            String id = intent.getStringExtra(StringLookup.enhance(0x3a3f));
            if (id == null) {
                id = intent.getStringExtra(StringLookup.enhance(0x3a40));
            }
            // With neither id key present, a third key is tried, and when it is missing too the
            // reply is logged and dropped.
            if (id == null) {
                id = intent.getStringExtra(StringLookup.enhance(0x3a41));
                if (id == null) {
                    Log.w(StringLookup.enhance(0x3a43),
                            new StringBuilder().append(StringLookup.enhance(0x3a42)).append(intent.getExtras()).toString());
                    return;
                }
                if (Log.isLoggable(StringLookup.enhance(0x3a44), Log.DEBUG))
                    Log.d(StringLookup.enhance(0x3a46),
                            new StringBuilder().append(StringLookup.enhance(0x3a45)).append(id).toString());
                if (id.startsWith(StringLookup.enhance(0x3a47))) {
                    String[] parts = id.split(StringLookup.enhance(0x3a48));
                    // The split needs at least 4 parts and a fixed second part. For parts a, b, c,
                    // d, c is the request id, and d, minus a leading marker character when
                    // present, is added to the extras. Three or fewer parts are logged and
                    // dropped.
                    if (parts.length <= 3 || !Objects.equals(parts[1], StringLookup.enhance(0x3a49))) {
                        Log.w(StringLookup.enhance(0x3a4d),
                                new StringBuilder().append(StringLookup.enhance(0x3a4c)).append(id).toString());
                        return;
                    }
                    String sent = parts[2];
                    String received = parts[3];
                    if (received.startsWith(StringLookup.enhance(0x3a4a))) {
                        received = received.substring(1);
                    }
                    client.completeRequest(sent, intent.putExtra(StringLookup.enhance(0x3a4b), received).getExtras());
                    return;
                }
                // An id without the prefix completes every pending request with the same extras.
                // The ids are copied first because completeRequest removes entries from the map,
                // and the lock is reentrant, so those calls can take it again.
                synchronized (client.pendingRequests) {
                    String[] requestIds = new String[client.pendingRequests.size()];
                    for (int i = 0; i < requestIds.length; i++) {
                        requestIds[i] = (String) client.pendingRequests.keyAt(i);
                    }
                    for (String requestId : requestIds) {
                        client.completeRequest(requestId, intent.getExtras());
                    }
                }
                return;
            }
            // routePattern yields the request id as group 1 and a route as group 2, and the route
            // is added to the extras before completing. A non-matching id is dropped, and a match
            // whose group 1 is null completes nothing.
            Matcher matcher = routePattern.matcher(id);
            if (!matcher.matches()) {
                if (Log.isLoggable(StringLookup.enhance(0x3a4e), Log.DEBUG)) {
                    Log.d(StringLookup.enhance(0x3a50),
                            new StringBuilder().append(StringLookup.enhance(0x3a4f)).append(id).toString());
                }
                return;
            }
            String messageId = matcher.group(1);
            String route = matcher.group(2);
            if (messageId != null) {
                Bundle extras = intent.getExtras();
                extras.putString(StringLookup.enhance(0x3a51), route);
                client.completeRequest(messageId, extras);
            }
        }
    }

    /**
     * Registers a CompletionSource under a new id before anything is sent, so a reply that arrives
     * at once still finds it.
     */
    private Task sendIntentRequest(Bundle bundle) {
        String messageId = nextMessageId();
        CompletionSource response = new CompletionSource();
        synchronized (pendingRequests) {
            pendingRequests.put(messageId, response);
        }
        Intent request = new Intent();
        request.setPackage(StringLookup.enhance(0x3a54));
        // The action follows the connection type, and the same check further down picks
        // sendBroadcast or startService.
        if (connectionInfo.getConnectionType() == ClientInfo.CONNECTION_TYPE_BROADCAST) {
            request.setAction(StringLookup.enhance(0x3a55));
        } else {
            request.setAction(StringLookup.enhance(0x3a56));
        }
        request.putExtras(bundle);
        attachPendingIntent(context, request);
        // The request id is placed between two looked-up strings in this extra.
        String from = new StringBuilder().append(StringLookup.enhance(0x3a57)).append(messageId).append(StringLookup.enhance(0x3a58)).toString();
        request.putExtra(StringLookup.enhance(0x3a59), from);
        if (Log.isLoggable(StringLookup.enhance(0x3a5a), Log.DEBUG))
            Log.d(StringLookup.enhance(0x3a5c),
                    new StringBuilder().append(StringLookup.enhance(0x3a5b)).append(request.getExtras()).toString());
        // The local messenger is added after the debug log, so it does not appear in the logged
        // extras.
        request.putExtra(StringLookup.enhance(0x3a5d), localMessenger);
        boolean sentToMessenger = false;
        // A known messenger is tried first. A RemoteException is only logged and leaves
        // sentToMessenger false, so the intent path below still runs.
        if (remoteMessenger != null || remoteWrapper != null) {
            Message wrapper = Message.obtain();
            wrapper.obj = request;
            try {
                if (remoteMessenger != null) {
                    remoteMessenger.send(wrapper);
                } else {
                    remoteWrapper.send(wrapper);
                }
                sentToMessenger = true;
            } catch (RemoteException e) {
                if (Log.isLoggable(StringLookup.enhance(0x3a5e), Log.DEBUG))
                    Log.d(StringLookup.enhance(0x3a5f),
                            StringLookup.enhance(0x3a60));
            }
        }
        // Falls back to an intent only when no messenger took the request
        if (!sentToMessenger) {
            if (connectionInfo.getConnectionType() == ClientInfo.CONNECTION_TYPE_BROADCAST) {
                context.sendBroadcast(request);
            } else {
                context.startService(request);
            }
        }
        // A timeout is scheduled for every request. Whichever completion comes first, reply or
        // timeout, the listener removes the entry and cancels the timeout without interrupting it.
        ScheduledFuture<?> timeout = this.scheduler.schedule(new TimeoutTask(response), 30, TimeUnit.SECONDS);
        response.getTask().addOnCompleteListener(MessagingClient.directExecutor, task -> {
            synchronized (pendingRequests) {
                pendingRequests.remove(messageId);
            }
            timeout.cancel(false);
        });
        return response.getTask();
    }

    /**
     * Ids are sequential decimal strings shared across the process: the first call returns "0" and
     * the next "1". After Integer.MAX_VALUE the counter wraps to negative values.
     */
    private static synchronized String nextMessageId() {
        int result = nextId++;
        return Integer.toString(result);
    }

    /**
     * The PendingIntent is created once per process, and the same one is attached to every intent
     * request; the class lock keeps concurrent first calls from creating two.
     */
    private static synchronized void attachPendingIntent(Context context, Intent info) {
        if (sharedPendingIntent == null) {
            Intent pendingIntent = new Intent();
            pendingIntent.setPackage(StringLookup.enhance(0x3a61));
            sharedPendingIntent =
                    PendingIntent.getBroadcast(context, 0, pendingIntent, internal.PendingIntentFlags.DEFAULT);
        }
        info.putExtra(StringLookup.enhance(0x3a62), sharedPendingIntent);
    }

    /**
     * Removes the entry and completes it with the bundle. An unknown id, including one already
     * answered or timed out, is only logged, so a duplicate reply has no effect.
     */
    private final void completeRequest(String messageId, Bundle bundle) {
        synchronized (pendingRequests) {
            CompletionSource response = (CompletionSource) pendingRequests.remove(messageId);
            if (response != null) {
                response.setResult(bundle);
                return;
            }
            Log.w(StringLookup.enhance(0x3a63),
                    new StringBuilder().append(StringLookup.enhance(0x3a64)).append(messageId).toString());
        }
    }

    /**
     * A null bundle is never treated as a fallback response.
     */
    private static boolean isFallbackResponse(Bundle bundle) {
        return bundle != null && bundle.containsKey(StringLookup.enhance(0x3a65));
    }

    /**
     * Requests a wrapped intent from the cloud messaging client; the task's result is null when none was returned.
     */
    public Task requestIntentMessage() {
        // Versions below 241100000 get a task that has already failed with an IOException.
        return connectionInfo.getVersionCode() >= TWO_CHANNEL_NEW_MESSAGING_VERSION_CODE
                ? com.google.android.gms.cloudmessaging.zzv.zzb(context).zzd(5, Bundle.EMPTY).continueWith(directExecutor, IntentMessageConverter.INSTANCE)
                : Tasks
                        .forException(new IOException(StringLookup.enhance(0x3a66)));
    }

    /**
     * Sends the id and, if present, the time to live of the given {@link IntentMessage}.
     *
     * @param message The message whose data is sent
     * @return A task that completes with the cloud messaging client's response
     */
    public Task sendMessageRequest(IntentMessage message) {
        // The threshold here is 233700000, which is lower than the one used by
        // requestIntentMessage and sendAutoInitFlag.
        if (connectionInfo.getVersionCode() >= TWO_CHANNEL_ACK_VERSION_CODE) {
            Bundle data = new Bundle();
            String messageId = message.getMessageId();
            data.putString(StringLookup.enhance(0x3a67), messageId);
            Integer timeToLive = message.getTimeToLive();
            if (timeToLive != null) {
                data.putInt(StringLookup.enhance(0x3a68), timeToLive.intValue());
            }
            return com.google.android.gms.cloudmessaging.zzv.zzb(context).zzc(3, data);
        }
        return Tasks
                .forException(new IOException(StringLookup.enhance(0x3a69)));
    }

    /**
     * Sends a bundle request, through the cloud messaging client on newer versions and as an intent otherwise.
     * An intent request that gets a fallback response is sent once more.
     *
     * @param bundle The request data
     * @return A task that completes with the response bundle
     */
    public Task sendBundleRequest(Bundle bundle) {
        // From version 12000000 on, the request goes to the cloud messaging client, and
        // BundleResultConverter turns failures into an IOException. A version of 11999999, for
        // example, takes the intent path.
        if (connectionInfo.getVersionCode() >= NEW_MESSAGING_VERSION_CODE) {
            return com.google.android.gms.cloudmessaging.zzv.zzb(context).zzd(1, bundle).continueWith(directExecutor, BundleResultConverter.INSTANCE);
        } else {
            // Intent requests need a connection type; with NONE the task fails at once with an
            // IOException.
            if (connectionInfo.getConnectionType() != ClientInfo.CONNECTION_TYPE_NONE) {
                return sendIntentRequest(bundle).continueWithTask(directExecutor, task -> {
                    // A failed first attempt, or a result that is not a fallback response, is
                    // returned unchanged. A fallback triggers exactly one more request, and if
                    // that one also answers with a fallback the result is null.
                    if (!task.isSuccessful() || !isFallbackResponse((Bundle) task.getResult())) {
                        return task;
                    }
                    return sendIntentRequest(bundle)
                            .onSuccessTask(directExecutor, response ->
                                    isFallbackResponse((Bundle) response)
                                            ? Tasks.forResult((Bundle) null)
                                            : Tasks.forResult((Bundle) response));
                });
            }
            return Tasks
                    .forException(new IOException(StringLookup.enhance(0x3a6a)));
        }
    }

    public Task sendAutoInitFlag(boolean state) {
        // Uses the same 241100000 threshold as requestIntentMessage.
        if (connectionInfo.getVersionCode() >= TWO_CHANNEL_NEW_MESSAGING_VERSION_CODE) {
            Bundle data = new Bundle();
            data.putBoolean(StringLookup.enhance(0x3a6b), state);
            return com.google.android.gms.cloudmessaging.zzv.zzb(context).zzc(4, data);
        }
        return Tasks
                .forException(new IOException(StringLookup.enhance(0x3a6c)));
    }

    /**
     * Runs continuations on the thread that completes the task, with no hand-off.
     */
    private static final Executor directExecutor = Runnable::run;
    private static final Pattern routePattern = Pattern.compile(StringLookup.enhance(0x3a38));

    private final Context context;
    private final ClientInfo connectionInfo;
    private final Messenger localMessenger;
    /**
     * Pending intent requests by request id.
     */
    private final SimpleMap pendingRequests = new SimpleMap();

    /**
     * Set by dispatchMessage on the main thread when a reply carries a messenger; both stay null
     * until then.
     */
    private Messenger remoteMessenger;
    private MessengerWrapper remoteWrapper;
    private final ScheduledExecutorService scheduler;

    private static PendingIntent sharedPendingIntent = null;

    /**
     * Counter for request ids.
     */
    private static int nextId = 0;

    static final int NEW_MESSAGING_VERSION_CODE = 12000000;
    private static final int TWO_CHANNEL_NEW_MESSAGING_VERSION_CODE = 241100000;
    private static final int TWO_CHANNEL_ACK_VERSION_CODE = 233700000;
}
