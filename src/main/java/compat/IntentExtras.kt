package compat

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** Typed reads of an intent's parcelable extras on every API level (AndroidX's IntentCompat). */
object IntentExtras {
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(intent: Intent, name: String, clazz: Class<T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, name, clazz)

    @JvmStatic
    fun <T : Parcelable> getParcelableRFix(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, name, clazz)
}
