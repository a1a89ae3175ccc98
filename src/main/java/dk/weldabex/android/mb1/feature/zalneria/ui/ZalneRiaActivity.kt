/*
 * Hosts a zalneria page in a single fragment container. createIntent packs ExchangeParams into an
 * intent that starts this activity. onCreate inflates the layout, sets up insets, and reads the
 * user id and those parameters. It then builds BridgeFragmentParameters from them together with
 * user, device and feature-flag data, and places a ZalneRiaPageFragment holding them in the
 * container. If either the user id or the parameters are missing, onCreate returns after showing
 * the empty layout, and no fragment is added.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import app.core.AppLanguage
import app.core.FeatureFlags
import app.model.ExchangeParams
import app.notice.BaseActivity
import dk.weldabex.android.mb1.R
import app.ui.binding.FragmentContainerBinding
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters
import dk.weldabex.android.oui.bridge.util.BridgeUtils
import belnora.StringLookup

/**
 * Activity that displays a zalneria.
 */
class ZalneRiaActivity : BaseActivity() {

    /**
     * Set in onCreate before any use; as a lateinit, reading it earlier throws.
     */
    private lateinit var binding: FragmentContainerBinding

    companion object {
        /** The companion under the name the home's warning card uses. */
        @JvmField
        val companion: Companion = this

        /**
         * Builds the explicit intent that starts this activity, with the parameters carried as one
         * extra.
         */
        fun createIntent(context: Context, zalneRiaParameters: ExchangeParams): Intent {
            return Intent(context, ZalneRiaActivity::class.java).apply {
                putExtra(StringLookup.get(20331), zalneRiaParameters)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup layout
        binding = FragmentContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Setup window insets
        BridgeUtils.setupAllInsets(binding.root, contentView = binding.fragmentContainer)

        // Get user from mobileUser
        val userId = mobileUser.getUserId() ?: return

        // Get zalneria parameters from intent
        val zalneRiaParameters = readParametersFromIntent() ?: return

        // Create and show fragment
        val parameters = buildFragmentParameters(userId, zalneRiaParameters)
        // The parameters travel as fragment arguments, so the fragment can read them again when
        // the system recreates it.
        val arguments = createArguments(parameters)
        // replace swaps out any fragment already in the container, the page fragment is created by
        // class from these arguments, and commit schedules the transaction rather than running it
        // at once.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, ZalneRiaPageFragment::class.java, arguments)
            .commit()
    }

    /**
     * Maps ExchangeParams onto the bridge configuration: name becomes the uuid, path becomes the
     * route, isVisible turns on portrait locking and isCached turns on swipe to refresh. The
     * app-shell, toolbar and user parts come from mobileUser, StringLookup, the feature flags and
     * the current locale.
     */
    private fun buildFragmentParameters(
        userId: String,
        zalneRiaParameters: ExchangeParams
    ): BridgeFragmentParameters {
        // The flags are read when the fragment parameters are built, so later flag changes do not
        // reach an open zalneria.
        val featureFlags = FeatureFlags(this)
        // The AppShellConfig arguments are positional, so their order must match its constructor;
        // both toolbar options are on for every page opened this way.
        return BridgeFragmentParameters.build(
            zalneRiaConfig = BridgeFragmentParameters.ZalneRiaConfig(
                uuid = zalneRiaParameters.name,
                route = zalneRiaParameters.path,
                enforcePortraitOrientation = zalneRiaParameters.isVisible,
                enableSwipeToRefresh = zalneRiaParameters.isCached
            ),
            appShellConfig = BridgeFragmentParameters.AppShellConfig(
                mobileUser.getClientId(this),
                StringLookup.get(1316),
                StringLookup.get(1317),
                mobileUser.getAppName(),
                mobileUser.getAppVersion(),
                mobileUser.getDeviceId(),
                true,
                featureFlags.isDarkModeForced(),
                featureFlags.isExperimentalFeaturesEnabled(),
                featureFlags.isBundledAngularMfesEnabled()
            ),
            toolbarConfig = BridgeFragmentParameters.ToolbarConfig(
                hasOptionExit = true,
                hasOptionBack = true
            ),
            userConfig = BridgeFragmentParameters.UserConfig(
                userId = userId,
                language = AppLanguage.locales.currentLocale().languageCode
            )
        )
    }

    /**
     * Only this one parcelable goes into the bundle, so everything the fragment needs must be
     * inside BridgeFragmentParameters.
     */
    private fun createArguments(parameters: BridgeFragmentParameters): Bundle {
        return Bundle().apply {
            // ZalneRiaPageFragment has to read its parameters under this same key.
            putParcelable(StringLookup.get(1318), parameters)
        }
    }

    /**
     * The untyped getParcelableExtra overload used here is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun readParametersFromIntent(): ExchangeParams? {
        // as? yields null when the extra is missing or is not ExchangeParams, and onCreate then
        // stops without adding the fragment.
        return intent.getParcelableExtra<Parcelable>(StringLookup.get(1319)) as? ExchangeParams
    }
}
