/*
 * Carries a set of nested configuration values across Android's Parcel as one Parcelable. The
 * outer type writes its four nested configs one after another into the same parcel, and each
 * config writes its own fields in a fixed order. Reading runs the same sequence through each
 * nested creator, so every writer and its matching parcel constructor must stay in step. Strings
 * are written as strings and booleans as ints 1 or 0. No version or length marker is stored, so
 * any change of field order breaks reading of data written the old way.
 */
package dk.weldabex.android.oui.bridge.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable holder for the four configs; build and the primary constructor give the same result.
 */
data class BridgeFragmentParameters(
    val zalneRiaConfig: ZalneRiaConfig,
    val appShellConfig: AppShellConfig,
    val toolbarConfig: ToolbarConfig,
    val userConfig: UserConfig
) : Parcelable {

    /**
     * Reads the four nested configs straight from the same parcel, with no marker or length
     * between them, so this order must match writeToParcel: zalneRia, appShell, toolbar,
     * user.
     */
    constructor(parcel: Parcel) : this(
        zalneRiaConfig = ZalneRiaConfig.CREATOR.createFromParcel(parcel),
        appShellConfig = AppShellConfig.CREATOR.createFromParcel(parcel),
        toolbarConfig = ToolbarConfig.CREATOR.createFromParcel(parcel),
        userConfig = UserConfig.CREATOR.createFromParcel(parcel)
    )

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    data class ZalneRiaConfig(
        val uuid: String,
        val route: String,
        val enforcePortraitOrientation: Boolean = true,
        val enableSwipeToRefresh: Boolean = false
    ) : Parcelable {
        /**
         * Reads uuid, route, portrait flag, then refresh flag. The !! throws a
         * NullPointerException if a null string was written. Any non-zero int becomes true, so a
         * stored 1 or 5 both give true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(route)
            // Booleans go in as ints; for example, enforcePortraitOrientation true writes 1, and
            // the reader's != 0 turns it back into true.
            parcel.writeInt(if (enforcePortraitOrientation) 1 else 0)
            parcel.writeInt(if (enableSwipeToRefresh) 1 else 0)
        }

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR makes Kotlin expose it as a static field with that name,
         * which is the field the Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<ZalneRiaConfig> {
            override fun createFromParcel(parcel: Parcel) = ZalneRiaConfig(parcel)

            /**
             * The array starts filled with nulls, which the Array<ZalneRiaConfig?> type allows.
             */
            override fun newArray(size: Int): Array<ZalneRiaConfig?> = arrayOfNulls(size)
        }
    }

    data class ToolbarConfig(
        val hasOptionExit: Boolean = false,
        val hasOptionBack: Boolean = false
    ) : Parcelable {
        /**
         * Reads exit before back, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * The form Java callers use for the defaults: each bit of [mask] (1 exit, 2 back) leaves
         * that flag at its default.
         */
        constructor(hasOptionExit: Boolean, hasOptionBack: Boolean, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) false else hasOptionExit,
            if (mask and 2 != 0) false else hasOptionBack
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasOptionExit) 1 else 0)
            parcel.writeInt(if (hasOptionBack) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ToolbarConfig> {
            override fun createFromParcel(parcel: Parcel) = ToolbarConfig(parcel)

            override fun newArray(size: Int): Array<ToolbarConfig?> = arrayOfNulls(size)
        }
    }

    data class UserConfig(
        val userId: String,
        val language: String
    ) : Parcelable {
        /**
         * Reads userId then language; a null string in the parcel makes !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(language)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserConfig> {
            override fun createFromParcel(parcel: Parcel) = UserConfig(parcel)

            override fun newArray(size: Int): Array<UserConfig?> = arrayOfNulls(size)
        }
    }

    data class AppShellConfig(
        val clientId: String,
        val bankId: String,
        val applicationType: String,
        val applicationName: String,
        val applicationVersion: String,
        val applicationInstallationId: String,
        val isApplicationTargetingProduction: Boolean,
        val isPickerDialogEnabled : Boolean = false,
        val isDebugInfoEnabled: Boolean = false,
        val isBundledMfesEnabled: Boolean
    ) : Parcelable {
        /**
         * Reads the six strings in declaration order, then the four flags; for example, the
         * seventh value read is the production flag written by the first writeInt.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * The order here must match the parcel constructor, because nothing in the parcel marks
         * where one field ends and the next begins.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(clientId)
            parcel.writeString(bankId)
            parcel.writeString(applicationType)
            parcel.writeString(applicationName)
            parcel.writeString(applicationVersion)
            parcel.writeString(applicationInstallationId)
            parcel.writeInt(if (isApplicationTargetingProduction) 1 else 0)
            parcel.writeInt(if (isPickerDialogEnabled) 1 else 0)
            parcel.writeInt(if (isDebugInfoEnabled) 1 else 0)
            parcel.writeInt(if (isBundledMfesEnabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val APPLICATION_TYPE_BUSINESS: String? = null

            @JvmField
            val APPLICATION_TYPE_PRIVATE: String? = null

            @JvmField
            val CREATOR: Parcelable.Creator<AppShellConfig> = Creator()
        }

        class Creator : Parcelable.Creator<AppShellConfig> {
            override fun createFromParcel(parcel: Parcel) = AppShellConfig(parcel)

            override fun newArray(size: Int): Array<AppShellConfig?> = arrayOfNulls(size)
        }
    }

    // Nested configs are written inline, in the same order the constructor reads them back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calling writeToParcel directly writes no class name, so the outer constructor must read
        // each config through that type's own CREATOR, not readParcelable.
        zalneRiaConfig.writeToParcel(parcel, flags)
        appShellConfig.writeToParcel(parcel, flags)
        toolbarConfig.writeToParcel(parcel, flags)
        userConfig.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val INITIAL_PARAMETERS: String? = null

        @JvmField
        val CREATOR: Parcelable.Creator<BridgeFragmentParameters> = Creator()

        @JvmStatic
        fun build(
            zalneRiaConfig: ZalneRiaConfig,
            appShellConfig: AppShellConfig,
            toolbarConfig: ToolbarConfig,
            userConfig: UserConfig
        ) = BridgeFragmentParameters(
            zalneRiaConfig,
            appShellConfig,
            toolbarConfig,
            userConfig
        )
    }

    /**
     * Rebuilds the outer object by running the parcel constructor, which reads all four nested
     * configs in turn.
     */
    class Creator : Parcelable.Creator<BridgeFragmentParameters> {
        override fun createFromParcel(parcel: Parcel) = BridgeFragmentParameters(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BridgeFragmentParameters?> = arrayOfNulls(size)
    }
}
