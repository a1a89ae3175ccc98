/*
 * Models the actions a launch request can ask for and turns a JSON string into one of them. Each
 * action is a parcelable data class that carries its ActionType key, and some also carry a
 * matching ActionConfig. The companion builds a Moshi instance that reads a label field from the
 * JSON to pick the subclass, then fills that subclass's fields by reflection. Any parse failure
 * comes back as null, and an unrecognised label comes back as LaunchActionUnsupported.
 */
package dk.weldabex.android.oui.bridge.model.launch

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Parcelable
import com.squareup.moshi.Moshi
import dk.weldabex.android.oui.bridge.model.action.ActionConfig
import dk.weldabex.android.oui.bridge.model.action.ActionType
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

/**
 * Moshi gets no generated adapter for this interface; getLaunchActionJsonFromString registers a
 * polymorphic factory for it instead.
 */
@JsonClass(generateAdapter = false)
interface LaunchAction : Parcelable {
    /**
     * Decoded through the enum adapter set up in the companion, so any key string not in
     * ActionType becomes UNSUPPORTED_ACTION instead of failing.
     */
    val key: ActionType

    /**
     * Also serves as the default value, so it is returned for any label that has no registered
     * subtype.
     */
    @Parcelize
    data class LaunchActionUnsupported(override val key: ActionType) : LaunchAction

    @Parcelize
    data class LaunchActionWalletOverview(override val key: ActionType) : LaunchAction

    @Parcelize
    data class LaunchActionLogout(override val key: ActionType) : LaunchAction

    @Parcelize
    data class LaunchActionSigningRoom(override val key: ActionType) : LaunchAction

    /**
     * Subclasses with a config hold the ActionConfig variant that belongs to their action type.
     */
    @Parcelize
    data class LaunchActionGeographicalSecurity(
        override val key: ActionType,
        val config: ActionConfig.ActionConfigGeographicalSecurity
    ) : LaunchAction

    @Parcelize
    data class LaunchActionOpenExternalPage(
        override val key: ActionType,
        val config: ActionConfig.ActionConfigOpenExternalPage
    ) : LaunchAction

    @Parcelize
    data class LaunchActionTokenizeCard(
        override val key: ActionType,
        val config: ActionConfig.ActionConfigTokenizableCard
    ) : LaunchAction

    /**
     * Uses the same config type as LaunchActionTokenizeCard, so only the label chooses between the
     * two.
     */
    @Parcelize
    data class LaunchActionVerifyTokenizedCard(
        override val key: ActionType,
        val config: ActionConfig.ActionConfigTokenizableCard
    ) : LaunchAction

    @Parcelize
    data class LaunchActionRunZalneRia(
        override val key: ActionType,
        val config: ActionConfig.ActionConfigRunZalneRia
    ) : LaunchAction

    companion object {

        /**
         * Builds a new Moshi instance on every call, so calls share no state.
         */
        @JvmStatic
        fun getLaunchActionJsonFromString(jsonString: String): LaunchAction? {
            // Any exception thrown while building or reading is caught below, so callers see only
            // a LaunchAction or null.
            return try {
                // Adapter order matters: the ActionType adapter and the polymorphic factory are
                // added before KotlinJsonAdapterFactory, so they take priority over reflection.
                // For example, a label such as "foo" that has no subtype yields
                // LaunchActionUnsupported(UNSUPPORTED_ACTION).
                val moshi = Moshi.Builder()
                    .add(ActionType::class.java, EnumJsonAdapter.create(ActionType::class.java)
                        .withUnknownFallback(ActionType.UNSUPPORTED_ACTION).nullSafe())
                    .add(
                        PolymorphicJsonAdapterFactory.of(LaunchAction::class.java, StringLookup.lookup(16973))
                            .withSubtype(
                                LaunchActionWalletOverview::class.java,
                                ActionType.LAUNCH_WALLET_OVERVIEW.jsonName
                            )
                            .withSubtype(
                                LaunchActionGeographicalSecurity::class.java,
                                ActionType.LAUNCH_GEOGRAPHICAL_SECURITY.jsonName
                            )
                            .withSubtype(
                                LaunchActionOpenExternalPage::class.java,
                                ActionType.OPEN_EXTERNAL_PAGE.jsonName
                            )
                            .withSubtype(
                                LaunchActionTokenizeCard::class.java,
                                ActionType.TOKENIZE_CARD.jsonName
                            )
                            .withSubtype(
                                LaunchActionVerifyTokenizedCard::class.java,
                                ActionType.VERIFY_TOKENIZED_CARD.jsonName
                            )
                            .withSubtype(
                                LaunchActionRunZalneRia::class.java,
                                ActionType.RUN_MICRO_FRONTEND.jsonName
                            )
                            .withSubtype(
                                LaunchActionLogout::class.java,
                                ActionType.LOGOUT.jsonName
                            )
                            .withSubtype(
                                LaunchActionSigningRoom::class.java,
                                ActionType.LAUNCH_SIGNING_ROOM.jsonName
                            )
                            .withSubtype(
                                LaunchActionUnsupported::class.java,
                                ActionType.UNSUPPORTED_ACTION.jsonName
                            )
                            .withDefaultValue(LaunchActionUnsupported(ActionType.UNSUPPORTED_ACTION))
                    )
                    .add(KotlinJsonAdapterFactory())
                    .build()
                // With nullSafe, the JSON literal null returns null rather than throwing.
                val adapter = moshi.adapter(LaunchAction::class.java).nullSafe()
                // The label name comes from StringLookup.lookup. Its value is matched against each
                // ActionType.jsonName registered above.
                adapter.fromJson(jsonString)
            } catch (exc: Exception) {
                // Malformed JSON, or a subtype whose fields cannot be filled, ends up here as
                // null.
                null
            }
        }
    }
}
