/*
 * Starts activities from any Context. An intent gets a fixed set of launch flags added before it
 * starts, and a link is opened only after the package manager confirms that some activity can take
 * it. When nothing matches, the code logs an error and shows the noAppFound text as a long toast
 * instead of starting anything.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import app.logging.AppLog;
import app.res.StringIds;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public abstract class IntentUtils {
    public static final void startIntentWithNewTask(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(7371));
        Intrinsics.checkNotNullParameter(intent, StringLookup.resolveString(7372));
        // The flags are added to the caller's own Intent object, which still carries them
        // afterwards.
        intent.addFlags(1342177280);
        context.startActivity(intent);
    }

    public static final void openLink(Context context, String link) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(7373));
        Intrinsics.checkNotNullParameter(link, StringLookup.resolveString(7374));
        String tag = StringLookup.resolveString(7376);
        AppLog.logDebug(tag, StringLookup.resolveString(7375) + link);
        Intent intentLinkIntent = new Intent(StringLookup.resolveString(7377), Uri.parse(link));
        // Checking first keeps startActivity from throwing ActivityNotFoundException when no app
        // handles the link.
        if (context.getPackageManager().queryIntentActivities(intentLinkIntent, 0).isEmpty()) {
            Uri uri = intentLinkIntent.getData();
            AppLog.logError(tag, StringLookup.resolveString(7378) + uri);
            Toast.makeText(context, context.getResources().getString(StringIds.noAppFound), Toast.LENGTH_LONG).show();
            return;
        }
        startIntentWithNewTask(context, intentLinkIntent);
    }

    public static final void openUriInExternalApp(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(7379));
        Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(7380));
        String tag = StringLookup.resolveString(7382);
        AppLog.logDebug(tag, StringLookup.resolveString(7381) + uri);
        PackageManager packageManager = context.getPackageManager();
        // The probe uses a fixed URI, not the one passed in. The first activity that handles the
        // probe decides which package receives uri.
        List<ResolveInfo> matches = packageManager.queryIntentActivities(new Intent(StringLookup.resolveString(7384), Uri.parse(StringLookup.resolveString(7383))), 65536);
        Intrinsics.checkNotNullExpressionValue(matches, StringLookup.resolveString(7385));
        if (!matches.isEmpty()) {
            Intent intent = new Intent(StringLookup.resolveString(7384), uri);
            // Setting the package limits the intent to that app, so other apps that could handle
            // uri are not offered.
            intent.setPackage(matches.get(0).activityInfo.packageName);
            startIntentWithNewTask(context, intent);
            return;
        }
        AppLog.logError(tag, StringLookup.resolveString(7386));
        Toast.makeText(context, context.getResources().getString(StringIds.noAppFound), Toast.LENGTH_LONG).show();
    }
}
