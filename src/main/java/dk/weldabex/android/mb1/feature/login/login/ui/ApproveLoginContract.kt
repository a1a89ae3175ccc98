/*
 * Adapts ApproveLoginActivity to the Activity Result API. The input Parameters go through the
 * activity's own createIntent, and the output pairs the raw result code with the Throwable stored
 * under the activity's shared extra key, or null.
 */
package dk.weldabex.android.mb1.feature.login.login.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import belnora.StringLookup

/**
 * An activity contract used to start and gather results from the [ApproveLoginActivity]
 */
class ApproveLoginContract : ActivityResultContract<ApproveLoginActivity.Parameters, Pair<Int, Throwable?>>() {
    override fun createIntent(context: Context, input: ApproveLoginActivity.Parameters): Intent {
        return ApproveLoginActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Throwable?> {
        // From API 33 the class-typed getParcelableExtra overload is used; older versions read the
        // untyped extra and cast it.
        return if (Build.VERSION.SDK_INT > 32) {
            Pair(
                resultCode,
                intent?.getParcelableExtra(StringLookup.get(24048), Throwable::class.java)
            )
        } else {
            Pair(
                resultCode,
                intent?.getParcelableExtra<Parcelable>(StringLookup.get(24048)) as Throwable?
            )
        }
    }
}
