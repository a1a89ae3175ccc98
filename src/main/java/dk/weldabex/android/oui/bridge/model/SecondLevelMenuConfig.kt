/*
 * Describes a second-level menu: its items and the id of the item to show first. JSON parsing
 * returns the items sorted by their order value. Parceling writes a count, then each item through
 * its own writeToParcel, then the initial id, and the Creator reads them back in that same order.
 */
package dk.weldabex.android.oui.bridge.model

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi

data class SecondLevelMenuConfig(val menuItems: List<SecondLevelMenuItem>, val initialMenuItemId: Int) : Parcelable {

    class Creator : Parcelable.Creator<SecondLevelMenuConfig> {
        /**
         * Reads the count first, then that many items through SecondLevelMenuItem.CREATOR. The
         * initial id must come after the items, as writeToParcel places it.
         */
        override fun createFromParcel(parcel: Parcel): SecondLevelMenuConfig {
            val size = parcel.readInt()
            val menuItems = ArrayList<SecondLevelMenuItem>(size)
            repeat(size) {
                menuItems.add(SecondLevelMenuItem.CREATOR.createFromParcel(parcel))
            }
            val initialMenuItemId = parcel.readInt()
            return SecondLevelMenuConfig(
                menuItems = menuItems,
                initialMenuItemId = initialMenuItemId
            )
        }

        override fun newArray(size: Int): Array<SecondLevelMenuConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondLevelMenuConfig> = Creator()

        @JvmStatic
        fun getMenuItemsFromJsonString(jsonString: String): SecondLevelMenuConfig? {
            return try {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
                    SecondLevelMenuConfig::class.java
                ).lenient().fromJson(jsonString)?.let {
                    SecondLevelMenuConfig(
                        menuItems = it.menuItems.sortedBy { item -> item.order },
                        initialMenuItemId = it.initialMenuItemId
                    )
                }
            } catch (e: Exception) {
                // Any parse failure, including a missing or wrongly typed field, gives null
                // instead of an exception.
                null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count written first tells createFromParcel how many items to read. The list is
        // written as it is held and is not sorted again.
        dest.writeInt(menuItems.size)
        menuItems.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(initialMenuItemId)
    }
}
