/*
 * Holds an event with a priority and a message, built from JSON through Moshi or passed between
 * Android components as a Parcelable. JSON parsing maps the key "level" and lowercase level names
 * onto the enum, while parceling writes the enum constant name and then the message, which the
 * Creator reads back in the same order.
 */
package dk.weldabex.android.oui.bridge.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import belnora.StringLookup

data class EventData(
    @Json(name = "level")
    val priority: EventPriority,
    val message: String
) : Parcelable {

    @JsonClass(generateAdapter = false)
    enum class EventPriority {
        @Json(name = "error")
        ERROR,

        @Json(name = "warn")
        WARNING,

        @Json(name = "info")
        INFORMATION,

        @Json(name = "debug")
        DEBUG
    }

    class Creator : Parcelable.Creator<EventData> {
        /**
         * Reads the fields in the order writeToParcel wrote them; the priority comes back by
         * constant name, so it must be "WARNING", not "warn", and a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): EventData {
            return EventData(
                priority = EventPriority.valueOf(parcel.readString()!!),
                message = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val EVENT_LEVEL_ERROR: String? = null

        @JvmField
        val EVENT_LEVEL_WARNING: String? = null

        @JvmField
        val EVENT_LEVEL_INFORMATION: String? = null

        @JvmField
        val EVENT_LEVEL_DEBUG: String? = null

        init {
            // Sets up the encoded strings of this class
            StringLookup.initClass(EventData::class.java, 25)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventData> = Creator()

        @JvmStatic
        fun getEventDataFromJsonString(jsonString: String): EventData? {
            return try {
                // A new Moshi is built on each call. Lenient mode accepts relaxed JSON syntax, and
                // a missing field, an unknown level or malformed input ends in the catch below.
                Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(EventData::class.java).lenient().fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the enum constant name, which createFromParcel passes to valueOf.
        dest.writeString(priority.name)
        dest.writeString(message)
    }
}
