/*
 * Presents availability errors to the user as dialogs or notifications, building on the codes and
 * resolution intents of ErrorResolver. Dialog paths build an AlertDialog in createErrorDialog and
 * pass it to showDialog. showDialog wraps it in ErrorDialogFragment for support activities and in
 * ErrorDialogFactory otherwise. Notification paths go through postErrorNotification, which for
 * code 18 schedules a RetryHandler re-check two minutes later instead of notifying.
 */
package app.availability;

import app.auth2.ErrorClickListener;
import app.auth2.ErrorStringUtils;
import app.auth2.Preconditions;
import app.cache.key.CallbackReceiver;
import app.cache.key.FragmentHost;
import app.cache.key.ResultCallback;
import app.remote2.PendingIntentFlags;

import appsupport.NotificationSupport;
import contentsupport.ReceiverSupport;
import packages.AppEnvironment;
import resourceids.DrawableIds;
import resourceids.StringIds;
import belnora.StringLookup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;


import com.google.android.gms.common.api.GoogleApiActivity;

public class ServiceErrorHandler extends ErrorResolver {
    /**
     * Guards reads of channelId.
     */
    private static final Object lock = new Object();
    private static final ServiceErrorHandler instance2 = new ServiceErrorHandler();
    public static final int versionCode = ErrorResolver.clientVersion;
    /**
     * While null, postErrorNotification uses a default channel id and creates or renames that
     * channel on each post.
     */
    private String channelId = null;

    /**
     * Returns this class's own singleton, separate from the plain instance that
     * ErrorResolver.getInstance returns.
     */
    public static ServiceErrorHandler getErrorHandler() {
        return instance2;
    }

    @Override
    public Intent createResolutionIntent(Context context, int errorCode, String postExtras) {
        return super.createResolutionIntent(context, errorCode, postExtras);
    }

    @Override
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return super.getErrorPendingIntent(context, errorCode, requestCode);
    }

    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    @Override
    public int getAvailabilityCode(Context context) {
        return super.getAvailabilityCode(context);
    }

    @Override
    public int resolveAvailabilityCode(Context context, int minVersionCode) {
        return super.resolveAvailabilityCode(context, minVersionCode);
    }

    @Override
    public final boolean isUserResolvable(int errorCode) {
        return super.isUserResolvable(errorCode);
    }

    /**
     * Returns null for code 0. Otherwise the dialog's positive button launches the resolution
     * intent for requestCode through ErrorClickListener.forActivity, and that intent is null for
     * codes other than 1, 2 and 3.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return createErrorDialog(activity, errorCode, ErrorClickListener.forActivity(activity, createResolutionIntent(activity, errorCode, StringLookup.resolveString(20091)), requestCode), cancelListener, null);
    }

    public PendingIntent getResolutionPendingIntent(Context context, ResolvableResult connectionResult) {
        // Prefers the result's own resolution; otherwise it builds one from the error code with
        // request code 0, which may be null.
        return connectionResult.hasResolution() ? connectionResult.getResolution() : getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    /**
     * Returns false and shows nothing when no dialog is built, as for code 0.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (errorDialog == null) {
            return false;
        }
        showDialog(activity, errorDialog, StringLookup.resolveString(20092), cancelListener);
        return true;
    }

    public void showErrorNotification(Context context, int errorCode) {
        // The pending intent uses request code 0; for code 18 postErrorNotification ignores it and
        // schedules a retry.
        postErrorNotification(context, errorCode, null, buildPendingIntent(context, errorCode, 0, StringLookup.resolveString(20093)));
    }

    final Dialog createErrorDialog(Context context, int errorCode, ErrorClickListener clickListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnClickListener positiveClickListener) {
        AlertDialog.Builder builder;
        // Code 0 means no error, so no dialog is built.
        if (errorCode == 0) {
            return null;
        }
        // Builder theme 5 is used only when the current alert dialog theme resource has one
        // specific entry name; otherwise the builder uses the context's own theme.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        String resourceEntryName = context.getResources().getResourceEntryName(typedValue.resourceId);
        if (StringLookup.resolveString(20094).equals(resourceEntryName)) {
            builder = new AlertDialog.Builder(context, 5);
        } else {
            builder = null;
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ErrorStringUtils.getErrorMessage(context, errorCode));
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        String buttonLabel = ErrorStringUtils.getButtonLabel(context, errorCode);
        // A missing label means no positive button; clickListener wins over positiveClickListener
        // when both are given.
        if (buttonLabel != null) {
            builder.setPositiveButton(buttonLabel, clickListener == null ? positiveClickListener : clickListener);
        }
        String errorString = ErrorStringUtils.getErrorString(context, errorCode);
        if (errorString != null) {
            builder.setTitle(errorString);
        }
        // Logs the code together with a fresh exception, so the log carries the calling stack.
        Log.w(StringLookup.resolveString(20096), String.format(StringLookup.resolveString(20095), Integer.valueOf(errorCode)), new IllegalArgumentException());
        return builder.create();
    }

    public final boolean showDialogForFragment(Activity activity, FragmentHost host, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        // The click listener is bound to the fragment host with request code 2.
        Dialog createErrorDialog = createErrorDialog(activity, errorCode, ErrorClickListener.forHost(host, createResolutionIntent(activity, errorCode, StringLookup.resolveString(20097)), 2), cancelListener, null);
        if (createErrorDialog == null) {
            return false;
        }
        showDialog(activity, createErrorDialog, StringLookup.resolveString(20098), cancelListener);
        return true;
    }

    /**
     * Shows an indeterminate spinner with the message for code 18 and a button that only
     * dismisses. The dialog is shown right away and also returned, so the caller can dismiss it
     * later.
     */
    public final Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(ErrorStringUtils.getErrorMessage(activity, 18));
        builder.setPositiveButton(StringLookup.resolveString(20105), null);
        AlertDialog create = builder.create();
        showDialog(activity, create, StringLookup.resolveString(20106), cancelListener);
        return create;
    }

    /**
     * Registers a receiver for package events that forwards to callback. If the watched package is
     * not available, the callback is told at once, the receiver is detached and null is returned;
     * otherwise the caller owns the returned receiver.
     */
    public final CallbackReceiver registerPackageReceiver(Context context, ResultCallback callback) {
        IntentFilter intentFilter = new IntentFilter(StringLookup.resolveString(20107));
        intentFilter.addDataScheme(StringLookup.resolveString(20108));
        CallbackReceiver callbackReceiver = new CallbackReceiver(callback);
        ReceiverSupport.registerReceiver(context, callbackReceiver, intentFilter, 2);
        callbackReceiver.attach(context);
        if (isPackageAvailable(context, StringLookup.resolveString(20109))) {
            return callbackReceiver;
        }
        callback.onUnavailable();
        callbackReceiver.detach();
        return null;
    }

    /**
     * Every call is logged with a stack trace. Code 18 then schedules a retry, and a non-null
     * resolution posts a notification. Code 6 without a resolution is only logged, and any other
     * code without one does nothing.
     */
    final void postErrorNotification(Context context, int errorCode, String postExtras, PendingIntent resolution) {
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
        String resolveString = StringLookup.resolveString(20099);
        Log.w(StringLookup.resolveString(20100), String.format(resolveString, Integer.valueOf(errorCode), null), illegalArgumentException);
        if (errorCode == 18) {
            scheduleRetry(context);
        } else if (resolution != null) {
            String errorStringOrDefault = ErrorStringUtils.getErrorStringOrDefault(context, errorCode);
            String errorDetailMessage = ErrorStringUtils.getErrorDetailMessage(context, errorCode);
            Resources resources = context.getResources();
            NotificationManager notificationManager = (NotificationManager) Preconditions.checkNotNull(context.getSystemService(StringLookup.resolveString(20103)));
            NotificationSupport.Builder notificationBuilder = new NotificationSupport.Builder(context);
            notificationBuilder.setLocalOnly(true);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentTitle(errorStringOrDefault);
            NotificationSupport.TextStyle textStyle = new NotificationSupport.TextStyle();
            textStyle.setText(errorDetailMessage);
            notificationBuilder.setStyle(textStyle);
            // Wearables use the app icon, or a system warning icon when the app declares none
            // (icon id 0), plus priority value 2. On store-less wearables the resolution becomes
            // an action, elsewhere the content intent. Other devices get the warning icon, ticker,
            // timestamp and content text.
            if (com.google.android.gms.common.util.DeviceProperties.isWearable(context)) {
                Preconditions.checkState(com.google.android.gms.common.util.PlatformVersion.isAtLeastKitKatWatch());
                int iconResId = context.getApplicationInfo().icon;
                if (iconResId == 0) {
                    iconResId = android.R.drawable.stat_sys_warning;
                }
                notificationBuilder.setSmallIcon(iconResId);
                notificationBuilder.setPriority(2);
                if (com.google.android.gms.common.util.DeviceProperties.isWearableWithoutPlayStore(context)) {
                    notificationBuilder.addAction(DrawableIds.actionIcon, resources.getString(StringIds.actionLabel), resolution);
                } else {
                    notificationBuilder.setContentIntent(resolution);
                }
            } else {
                notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_warning).setTicker(resources.getString(StringIds.ticker)).setWhen(System.currentTimeMillis()).setContentIntent(resolution).setContentText(errorDetailMessage);
            }
            if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                Preconditions.checkState(com.google.android.gms.common.util.PlatformVersion.isAtLeastO());
                String channel;
                // Only the read of channelId is locked. Calling createNotificationChannel again
                // with an existing id updates that channel, which is how a changed localized name
                // is applied.
                synchronized (lock) {
                    channel = this.channelId;
                }
                if (channel == null) {
                    channel = StringLookup.resolveString(20104);
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channel);
                    String name = context.getResources().getString(StringIds.channelName);
                    // A missing channel is created with importance value 4; an existing one is
                    // re-registered only when its name differs from the current string resource.
                    if (notificationChannel == null) {
                        notificationManager.createNotificationChannel(new NotificationChannel(channel, name, 4));
                    } else if (!name.contentEquals(notificationChannel.getName())) {
                        notificationChannel.setName(name);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                notificationBuilder.setChannelId(channel);
            }
            Notification notification = notificationBuilder.build();
            int notificationId = 39789;
            // Codes 1, 2 and 3 share one fixed notification id and clear notificationFlag; every
            // other code uses the other id, so a new post replaces the earlier notification with
            // the same id.
            if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
                AvailabilityChecks.notificationFlag.set(false);
                notificationId = 10436;
            }
            notificationManager.notify(notificationId, notification);
        } else if (errorCode == 6) {
            Log.w(StringLookup.resolveString(20101), StringLookup.resolveString(20102));
        }
    }

    /**
     * Returns false without notifying when AppEnvironment.isRestricted is true or no resolution
     * exists. Otherwise the notification opens an intent from GoogleApiActivity.zaa that carries
     * the resolution and retry. Its flags add 134217728 to PendingIntentFlags.base.
     */
    public final boolean maybeShowErrorNotification(Context context, ResolvableResult result, int retry) {
        if (AppEnvironment.isRestricted(context)) {
            return false;
        }
        PendingIntent resolutionPendingIntent = getResolutionPendingIntent(context, result);
        if (resolutionPendingIntent == null) {
            return false;
        }
        postErrorNotification(context, result.getErrorCode(), null, PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, resolutionPendingIntent, retry, true), PendingIntentFlags.base | 134217728));
        return true;
    }

    /**
     * The instanceof test is guarded, so a missing androidx class falls back to the platform
     * fragment manager and ErrorDialogFactory instead of failing.
     */
    final void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener dismissListener) {
        boolean supportActivity;
        try {
            supportActivity = activity instanceof androidx.fragment.app.FragmentActivity;
        } catch (NoClassDefFoundError unused) {
            supportActivity = false;
        }
        if (supportActivity) {
            androidx.fragment.app.FragmentManager supportManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            ErrorDialogFragment.newInstance(dialog, dismissListener).show(supportManager, tag);
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFactory.newInstance(dialog, dismissListener).show(fragmentManager, tag);
    }

    final void scheduleRetry(Context context) {
        // Posts message 1 after 120000 ms, two minutes; RetryHandler then re-checks availability
        // and notifies only if the new code is user-resolvable.
        new RetryHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
    }
}
