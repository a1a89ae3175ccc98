package compat

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** Typed reads of an intent's parcelable extras on every API level (IntentCompat). */
object IntentExtras {
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(intent: Intent, key: String, cls: Class<T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, cls)

    @JvmStatic
    fun <T : Parcelable> getParcelableRFix(intent: Intent, key: String, cls: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, cls)
}
