/*
 * Defines the list of app bar actions that is decoded from JSON and passed between Android
 * components as a Parcelable. Each entry is one of ten data classes under the AppBarAction
 * interface. The parser picks the class for an entry by matching its type label against ActionType
 * json names. getAppBarActionsFromJsonString builds a Moshi instance from an enum fallback
 * adapter, a polymorphic adapter and the Kotlin reflection adapter, then decodes the whole object.
 * A parse failure gives an empty list rather than an exception. Default icon ids and one fallback
 * label come from StringLookup, whose strings are loaded in the companion initializer.
 */
package dk.weldabex.android.oui.bridge.model.appbar

import android.os.Parcelable
import dk.weldabex.android.oui.bridge.model.action.ActionConfig
import dk.weldabex.android.oui.bridge.model.action.ActionType
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

/**
 * Parcelable so the whole list can be put in a Bundle or Intent; every element must be Parcelable
 * too, which the AppBarAction interface requires.
 */
@Parcelize
data class AppBarActions(val actions: List<AppBarAction>) : Parcelable {
    /**
     * No adapter is generated for the interface itself; during parsing, the polymorphic factory
     * registered in getAppBarActionsFromJsonString decides which concrete class to build.
     */
    @JsonClass(generateAdapter = false)
    interface AppBarAction : Parcelable {
        /**
         * An unknown enum value in the JSON becomes UNSUPPORTED_ACTION, through the fallback enum
         * adapter that the parser registers.
         */
        val key: ActionType
        val label: String
        val showAsIcon: Boolean
        /**
         * Each subtype gives this a default from StringLookup, so JSON may leave it out.
         */
        val iconId: String

        /**
         * The variants without a config carry only the four shared properties; the secondary
         * constructor lets Kotlin callers leave out iconId and fills it from StringLookup.
         */
        @Parcelize
        data class AppBarActionRefresh(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(6699)) : AppBarAction
        {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean) : this(key, label, showAsIcon, StringLookup.get(6695))
        }

        @Parcelize
        data class AppBarActionSearch(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(22485)) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean) : this(key, label, showAsIcon, StringLookup.get(22481))
        }

        @Parcelize
        data class AppBarActionLaunchWalletOverview(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(12833)) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean) : this(key, label, showAsIcon, StringLookup.get(12829))
        }

        /**
         * Each variant from here on adds a config of the matching ActionConfig subtype as a
         * required, non-null parameter, so one JSON entry without it makes the reflection adapter
         * throw and the whole list parse as empty.
         */
        @Parcelize
        data class AppBarActionLaunchGeographicalSecurity(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(10208), val config: ActionConfig.ActionConfigGeographicalSecurity) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigGeographicalSecurity) : this(key, label, showAsIcon, StringLookup.get(10203), config)
        }

        @Parcelize
        data class AppBarActionOpenExternalPage(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(25403), val config: ActionConfig.ActionConfigOpenExternalPage) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigOpenExternalPage) : this(key, label, showAsIcon, StringLookup.get(25398), config)
        }
        @Parcelize
        data class AppBarActionTokenizeCard(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(10881),  val config: ActionConfig.ActionConfigTokenizableCard) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigTokenizableCard):
                    this(key, label, showAsIcon, StringLookup.get(10876), config)
        }
        /**
         * Uses the same ActionConfigTokenizableCard type as AppBarActionTokenizeCard; only its
         * type label and default icon differ.
         */
        @Parcelize
        data class AppBarActionVerifyTokenizedCard(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(10138),  val config: ActionConfig.ActionConfigTokenizableCard) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigTokenizableCard):
                    this(key, label, showAsIcon, StringLookup.get(10133), config)
        }

        /**
         * The parser registers this class under the json name of ActionType.RUN_MICRO_FRONTEND.
         */
        @Parcelize
        data class AppBarActionRunZalneRia(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(4422), val config: ActionConfig.ActionConfigRunZalneRia) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigRunZalneRia):
                    this(key, label, showAsIcon, StringLookup.get(4417), config)
        }

        @Parcelize
        data class AppBarActionCustomAction(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(25245), val config: ActionConfig.ActionConfigCustomAction) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean, config: ActionConfig.ActionConfigCustomAction): this(key, label, showAsIcon, StringLookup.get(25240), config)
            companion object {
                // Returns the serialized JSON String, typed as Any?.
                fun getJsonString(customAction: AppBarActionCustomAction): Any? {
                    // A fresh Moshi is built on each call with only the reflection adapter, so
                    // ActionType here uses Moshi's built-in enum handling, not the fallback
                    // adapter the parser uses.
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val appBarActionCustomActionType = AppBarActionCustomAction::class.java
                    return moshi.adapter(appBarActionCustomActionType).toJson(customAction)
                }
            }
        }

        /**
         * Built for entries labelled with UNSUPPORTED_ACTION's json name, and used as the default
         * value when no registered label matches.
         */
        @Parcelize
        data class AppBarActionUnsupported(override val key: ActionType, override val label: String, override val showAsIcon: Boolean, override val iconId: String = StringLookup.get(4746)) : AppBarAction {
            // Secondary constructor
            constructor(key: ActionType, label: String, showAsIcon: Boolean) : this(key, label, showAsIcon, StringLookup.get(4742))
        }
    }

    companion object {
        private val DEFAULT_NO_ICON: String? = null

        init {
            // Kotlin runs companion init blocks in the outer class's static initializer, so this
            // load runs once when AppBarActions is first initialized, before the parser's
            // StringLookup.get calls.
            StringLookup.load(AppBarActions::class.java, 118)
        }

        @JvmStatic
        fun getAppBarActionsFromJsonString(jsonString: String): AppBarActions? {
            // Returns null only when the input is the JSON literal null, because of nullSafe
            // below; malformed or mismatched input is caught instead.
            return try {
                val defaultTypeOfUnknown = ActionType.UNSUPPORTED_ACTION

                // Without this fallback, a single unrecognized key string would make the enum
                // adapter throw and the whole list would be lost.
                val moshiBuilder = Moshi.Builder().add(
                    ActionType::class.java,
                    EnumJsonAdapter.create(ActionType::class.java).withUnknownFallback(defaultTypeOfUnknown).nullSafe()
                )

                val appBarActionType = AppBarAction::class.java
                // The name of the label field is a looked-up string, and each subtype is keyed by
                // its ActionType json name. For example, an entry whose label equals
                // REFRESH_DATA's json name decodes as AppBarActionRefresh, while a label that
                // matches none of the ten decodes as the default value below: an
                // AppBarActionUnsupported with showAsIcon false. An entry with no label at all is
                // not covered by that default; the adapter throws, and the catch turns that into
                // an empty list.
                val appBarActionClass = PolymorphicJsonAdapterFactory
                        .of(appBarActionType, StringLookup.get(22310))
                        .withSubtype(AppBarAction.AppBarActionRefresh::class.java, ActionType.REFRESH_DATA.jsonName)
                        .withSubtype(AppBarAction.AppBarActionSearch::class.java, ActionType.ENABLE_SEARCH_MODE.jsonName)
                        .withSubtype(AppBarAction.AppBarActionLaunchWalletOverview::class.java, ActionType.LAUNCH_WALLET_OVERVIEW.jsonName)
                        .withSubtype(AppBarAction.AppBarActionLaunchGeographicalSecurity::class.java, ActionType.LAUNCH_GEOGRAPHICAL_SECURITY.jsonName)
                        .withSubtype(AppBarAction.AppBarActionOpenExternalPage::class.java, ActionType.OPEN_EXTERNAL_PAGE.jsonName)
                        .withSubtype(AppBarAction.AppBarActionTokenizeCard::class.java, ActionType.TOKENIZE_CARD.jsonName)
                        .withSubtype(AppBarAction.AppBarActionVerifyTokenizedCard::class.java, ActionType.VERIFY_TOKENIZED_CARD.jsonName)
                        .withSubtype(AppBarAction.AppBarActionRunZalneRia::class.java, ActionType.RUN_MICRO_FRONTEND.jsonName)
                        .withSubtype(AppBarAction.AppBarActionCustomAction::class.java, ActionType.CUSTOM_ACTION.jsonName)
                        .withSubtype(AppBarAction.AppBarActionUnsupported::class.java, defaultTypeOfUnknown.jsonName)
                        .withDefaultValue(AppBarAction.AppBarActionUnsupported(defaultTypeOfUnknown, StringLookup.get(22311), false))

                // Moshi consults adapters in the order they were added, so this factory comes
                // before KotlinJsonAdapterFactory and handles AppBarAction elements; the
                // reflection adapter cannot construct an interface.
                moshiBuilder.add(appBarActionClass)

                val appBarActionsType = AppBarActions::class.java

                // Added last, to build AppBarActions, the concrete subtypes and their config
                // classes by reflection.
                moshiBuilder.add(KotlinJsonAdapterFactory())
                val moshi = moshiBuilder.build()

                val jsonAdapter = moshi.adapter(appBarActionsType).nullSafe()

                // Any Exception thrown while decoding is caught, so callers get an empty
                // AppBarActions rather than a crash.
                jsonAdapter.fromJson(jsonString)
            } catch (exception: Exception) {
                // Faulty JSON ignore.
                AppBarActions(ArrayList())
            }
        }
    }
}
