package dk.weldabex.android.mb1.feature.push.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity
import app.state2.TimestampedValueStore
import launch.ZalneRiaArgs
import belnora.StringLookup

/**
 * Entry point for incoming push notifications. Reads the [ZalneRiaArgs] off the intent and
 * opens the micro-frontend router when the user is authenticated. Otherwise the payload is stored
 * together with the current time and the loading screen is opened, as it is when there is no
 * payload. The activity finishes itself afterwards.
 */
class PushEntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelableExtra is used; earlier releases only offer the
        // untyped form, so the result is cast and becomes null on a type mismatch.
        val pushNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(StringLookup.resolveString(6513), ZalneRiaArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(StringLookup.resolveString(6513)) as? ZalneRiaArgs
        }
        val args = pushNotification
        // A missing payload and a signed-out user both lead to the loading screen; only the
        // signed-out case keeps the payload.
        val pushNotificationIntent = if (args == null) {
            Intent(this, MobileBankLoadingActivity::class.java)
        } else if (!MobilbankUtils.getInstance(this).isAuthenticated) {
            // The payload is stored with the current time in milliseconds so that it can be picked
            // up once the user has signed in.
            TimestampedValueStore.store(args, System.currentTimeMillis())
            Intent(this, MobileBankLoadingActivity::class.java)
        } else {
            ZalneRiaRouterActivity.createIntent(this, args)
        }
        startActivity(pushNotificationIntent)
        // The activity only forwards, so it finishes at once and does not stay in the back stack.
        finish()
    }

    class IntentFactory {
        fun createIntent(context: Context, args: ZalneRiaArgs): Intent {
            val intent = Intent(context, PushEntryActivity::class.java)
            // The payload goes under the key onCreate reads it by.
            intent.putExtra(StringLookup.resolveString(6513), args)
            return intent
        }

    }
    companion object {
        @JvmField
        val FACTORY: IntentFactory = IntentFactory()

        /** The name the push receiver builds the intent by. */
        fun createIntent(context: Context, args: ZalneRiaArgs): Intent = FACTORY.createIntent(context, args)

    }

}
