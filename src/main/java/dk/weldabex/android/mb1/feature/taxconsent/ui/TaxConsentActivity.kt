/*
 * Screen that requests a tax token as soon as it is created, using the value from its launching
 * intent, then opens the returned URL token as a link and closes itself. onCreate must set up the
 * binding, the disposable container and the API before requestTaxToken runs, because the
 * subscription is added to that container. onDestroy disposes that container. A failed request
 * shows a contact-details dialog carrying the error, and the screen stays open.
 */
package dk.weldabex.android.mb1.feature.taxconsent.ui

import android.os.Bundle

import app.tax.TaxTokenApi
import app.api.TaxTokenApiProvider
import app.core.IntentUtils
import app.core.ViewSpacing
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.StringIds
import app.rx.disposables.DisposableContainer
import app.rx.MainThreadSchedulers
import app.ui.binding.LinearContentBinding

import dk.weldabex.android.mb1.feature.taxconsent.model.TaxTokenRequest

import belnora.StringLookup

class TaxConsentActivity : BaseActivity() {

    private lateinit var binding: LinearContentBinding
    private lateinit var disposables: DisposableContainer
    private lateinit var taxTokenApi: TaxTokenApi
    private var samlnr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LinearContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(StringIds.tax_consent_title)

        disposables = DisposableContainer()
        taxTokenApi = TaxTokenApiProvider.create(this)
        intent?.let {
            // If the extra is missing, getStringExtra returns null, so samlnr stays null and the
            // request is still sent with that null value.
            samlnr = it.getStringExtra(StringLookup.get(26838))
        }

        requestTaxToken()
        ViewSpacing.applyPaddings(binding.root, binding.root, binding.root, binding.root)
    }

    private fun requestTaxToken() {
        val taxTokenRequest = TaxTokenRequest(samlnr)
        // The result is observed on the main thread so that opening the link, finishing and
        // showing the dialog all run on the UI thread.
        disposables.add(taxTokenApi.fetchTaxToken(taxTokenRequest)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ response ->
                response.urlToken?.let { urlToken ->
                    IntentUtils.openLink(this, urlToken)
                    // finish runs only when urlToken is non-null. A response with a null token
                    // does nothing, so the screen stays open with no link and no error.
                    finish()
                }
            }, { throwable ->
                ContactDetailsDialog.newInstance(Notice(StringLookup.get(9115), Notice.Action.ErrorAction(throwable)))
                    .show(supportFragmentManager, null)
            }))
    }

    override fun onDestroy() {
        // Disposes the tax token subscription that requestTaxToken added to this container.
        disposables.dispose()
        super.onDestroy()
    }

    companion object
}
