/*
 * Shows a refresh spinner while ZalneRiaRouterViewModel decides where a ZalneRiaArgs launch should
 * go, then sends the user on and closes itself. onCreate reads the args from the intent and hands
 * them to startRouting. Each view state the view model posts comes back through handleViewState
 * into render. An ANGULAR result starts ZalneRiaActivity, a WEBSITE result opens the bank page
 * through FenraToPageNavigator, and errors start GenericErrorActivity through errorLauncher, whose
 * result finishes this activity. The disposables bag is shared with the navigator and emptied in
 * onDestroy.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import app.banks.FenraToPageNavigator
import app.features.FeatureFlags
import app.model.ExchangeParams
import app.notice.BaseActivity
import app.payments2.PaymentRepositoryImpl
import app.result.ViewModelFactory
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.feature.banksownpage.model.ZalneRiaErrors
import dk.weldabex.android.mb1.feature.banksownpage.ui.GenericErrorActivity
import dk.weldabex.android.mb1.feature.zalneria.model.MFEType
import launch.ZalneRiaArgs
import belnora.StringLookup
import app.ui.binding.SwipeRefreshBinding

class ZalneRiaRouterActivity :
    BaseActivity() {
    private lateinit var binding: SwipeRefreshBinding
    private lateinit var viewModel: ZalneRiaRouterViewModel
    private val disposables = DisposableContainer()

    private val errorContract = ErrorContract()
    /**
     * The launcher is registered while the activity is being constructed, as result launchers must
     * be registered before the activity is started; any result from the error screen ends up in
     * onErrorResult.
     */
    private val errorLauncher = registerForActivityResult(errorContract) { onErrorResult(it) }

    // region [Lifecycle]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwipeRefreshBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(
            ZalneRiaRouterViewModel::class.java,
        )

        // The observer is attached before routing starts, but LiveData delivers only the latest
        // value once the activity is started. When routing resolves at once, as for a known bank
        // page, INITIALIZING may therefore never be rendered.
        subscribeToViewModel()
        // From API 33 the typed getParcelableExtra is used. Older versions read a plain
        // Parcelable, and the safe cast turns any other type into null, which startRouting treats
        // as an error.
        viewModel.startRouting(
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    StringLookup.resolveString(0x35AB),
                    ZalneRiaArgs::class.java,
                )
            } else {
                intent.getParcelableExtra<Parcelable>(
                    StringLookup.resolveString(0x35AB),
                ) as? ZalneRiaArgs
            },
        )
    }

    private fun subscribeToViewModel() {
        viewModel.viewState.observe(this) { viewState ->
            handleViewState(viewState)
        }
    }

    override fun onDestroy() {
        // This disposes subscriptions started by FenraToPageNavigator, which receives this bag
        // during WEBSITE routing.
        disposables.dispose()
        super.onDestroy()
        // Removes the error-screen callback from the activity result registry once the activity is
        // gone.
        errorLauncher.unregister()
    }

    // endregion
    // region [Companion]
    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val launcher: Companion = this

        /** [createIntent] under the name the launch actions call. */
        fun newIntent(context: Context, args: ZalneRiaArgs): Intent = createIntent(context, args)

        /**
         * The args are stored under the same StringLookup key 0x35AB that onCreate reads, so both
         * sides must keep using that entry.
         */
        fun createIntent(
            context: Context,
            args: ZalneRiaArgs,
        ): Intent =
            Intent(context, ZalneRiaRouterActivity::class.java).apply {
                addFlags(0x10000)
                putExtra(StringLookup.resolveString(0x35AB), args)
            }
    }

    // endregion
    // region [Event Handling] (View -> ViewModel)
    private fun onErrorResult(result: Int) {
        // The result code is not inspected, so a back press on the error screen and a normal close
        // both finish this activity.
        finish()
    }

    // endregion
    // region [Render Methods] (ViewModel -> View)
    /**
     * When the view state is INITIALIZED and the MFE type is ANGULAR
     * the user is sent to the micro frontend activity; for WEBSITE the bank's own page is opened instead.
     */
    private fun render(viewState: ZalneRiaRouterViewModel.ViewState) {
        when (viewState.state) {
            // The spinner runs while routing is pending; the INITIALIZED and ERROR branches turn
            // it off.
            ZalneRiaRouterViewModel.RoutingState.INITIALIZING -> binding.refreshLayout.isRefreshing = true
            ZalneRiaRouterViewModel.RoutingState.INITIALIZED -> {
                binding.refreshLayout.isRefreshing = false
                when (viewState.type) {
                    MFEType.ANGULAR -> {
                        // The target URL is baseUrl, then the string from entry 0x35A6, then path,
                        // joined in that order; for example, baseUrl "h" and path "p" give "h",
                        // that string, then "p".
                        val params = ExchangeParams(
                            viewState.mfeId.toString(),
                            viewState.baseUrl + StringLookup.resolveString(0x35A6) + viewState.path,
                        )

                        startActivity(
                            ZalneRiaActivity.createIntent(this, params)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                        )
                        // Finishing right after the start keeps this router out of the back stack,
                        // so pressing back on the MFE screen does not return to the spinner.
                        finish()
                    }
                    MFEType.WEBSITE -> {
                        // For WEBSITE, baseUrl holds the id the view model matched in
                        // FenraToPageStore. A null value opens nothing, but the activity still
                        // finishes below.
                        viewState.baseUrl?.let {
                            FenraToPageNavigator(
                                this,
                                FeatureFlags(this),
                                PaymentRepositoryImpl.FACTORY.create(this),
                                disposables,
                            ).openPageById(
                                it,
                                viewState.path,
                            )
                        }
                        finish()
                    }
                    else -> {
                        // Reached when INITIALIZED arrives with any type other than ANGULAR or
                        // WEBSITE, including null. The activity stays open behind the error screen
                        // until the error screen's result finishes it.
                        showError(ZalneRiaErrors.UNKNOWN_MFE_TYPE.errorCode)
                    }
                }
            }
            ZalneRiaRouterViewModel.RoutingState.ERROR -> {
                binding.refreshLayout.isRefreshing = false
                // The view model also posts ERROR when the registry resolves the id to a WEBSITE
                // document, so that case lands here too.
                showError(ZalneRiaErrors.UNRESOLVED_MFE.errorCode)
            }
        }
    }
    // endregion

    private fun handleViewState(viewState: ZalneRiaRouterViewModel.ViewState) {
        render(viewState)
    }

    private fun showError(errorNumber: String) {
        // The error code is the launch input, and ErrorContract turns it into the
        // GenericErrorActivity intent.
        errorLauncher.launch(errorNumber)
    }

    // region [ActivityResultContract]
    class ErrorContract : ActivityResultContract<String, Int>() {
        /**
         * This delegates to createErrorIntent; parseResult passes the result code through
         * unchanged and ignores the returned intent.
         */
        override fun createIntent(
            context: Context,
            input: String,
        ): Intent {
            return createErrorIntent(context, input)
        }

        fun createErrorIntent(
            context: Context,
            message: String,
        ): Intent {
            return GenericErrorActivity.createIntent(context, message)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Int {
            return resultCode
        }
    }
}
// endregion
