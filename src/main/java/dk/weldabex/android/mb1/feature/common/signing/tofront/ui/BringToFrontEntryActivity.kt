/*
 * Activity that logs one debug line when created and then closes itself at once.
 */
package dk.weldabex.android.mb1.feature.common.signing.tofront.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.logging.AppLog
import belnora.StringLookup

class BringToFrontEntryActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLog.logDebug(BringToFrontEntryActivity::class.simpleName, StringLookup.get(23721))

        // No layout is ever set, so finishing here ends it before any screen shows.
        finish()
    }
}
