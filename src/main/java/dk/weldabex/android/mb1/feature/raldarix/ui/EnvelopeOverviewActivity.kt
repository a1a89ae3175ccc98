/*
 * Shows the signing parties and their envelopes in a pull-to-refresh list, and opens an envelope's
 * link in another app. Each resume or swipe starts a load, and its request is added to the
 * disposable container, which onStop disposes and onStart replaces. A successful response is
 * turned into the items list shared with the adapter: a header, then one PartyItem per party, or
 * only the empty message when no envelope exists. The web view helper is prepared in onCreate and
 * reset on back press and on destroy.
 */
package dk.weldabex.android.mb1.feature.raldarix.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ViewSpacing
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.StringIds
import app.ui.binding.RefreshListBinding2
import callback.RequestCallback
import app.rx.disposables.DisposableContainer
import dk.weldabex.android.mb1.base.ui.webview.WebViewHelper
import dk.weldabex.android.mb1.feature.raldarix.model.EnvelopeItem
import dk.weldabex.android.mb1.feature.raldarix.model.GetRaldaRixListResponse
import dk.weldabex.android.mb1.feature.raldarix.model.HeaderItem
import dk.weldabex.android.mb1.feature.raldarix.model.PartyItem
import app.raldarix.RaldaRixListSource
import raldarix.RaldaRixAdapter
import belnora.StringLookup

class EnvelopeOverviewActivity : BaseActivity(), PartyView.EnvelopeSelectListener {

    private lateinit var binding: RefreshListBinding2
    private lateinit var adapter: RaldaRixAdapter
    /**
     * This is the same list instance the adapter was built with. deliverResponse changes it in
     * place, so assigning a new list would detach it from the adapter.
     */
    private var items: MutableList<Any> = ArrayList()
    private var disposables = DisposableContainer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RefreshListBinding2.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setTitle(StringIds.raldaRixTitle)

        // Paired with the reset calls in onBackPressed and onDestroy.
        WebViewHelper.utils.prepare()

        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = RaldaRixAdapter(this, items)
        binding.recycler.adapter = adapter
        // A swipe reloads; the spinner is cleared in deliverResponse or in onError.
        binding.swipeRefresh.setOnRefreshListener { loadEnvelopes() }
        ViewSpacing.INSTANCE.applyPaddings(binding.root, binding.toolbar, binding.swipeRefresh, binding.swipeRefresh, listOf(binding.toolbar))
        // Closes without calling setResult, unlike onBackPressed.
        binding.toolbar.setNavigationOnClickListener { finish() }
        tintToolbar(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so coming back from the
        // opened link reloads the list.
        loadEnvelopes()
    }

    override fun onStart() {
        // Created before super.onStart, so the loads started in onResume go into a container that
        // onStop has not disposed.
        disposables = DisposableContainer()
        super.onStart()
    }

    override fun onStop() {
        disposables.dispose()
        super.onStop()
    }

    private fun loadEnvelopes() {
        val callback = object : RequestCallback<GetRaldaRixListResponse>() {
            override fun onSuccess(data: GetRaldaRixListResponse) {
                deliverResponse(data)
            }

            override fun onError(error: Throwable) {
                // Stops the spinner but leaves the current items on screen.
                binding.swipeRefresh.isRefreshing = false
                ContactDetailsDialog.factory.newInstance(
                        Notice(
                                text = StringLookup.get(17541),
                                action = Notice.Action.ErrorAction(
                                        error
                                )
                        )
                ).show(supportFragmentManager, null)
            }
        }
        val request = RaldaRixListSource(this).load(callback)
        // Tracked so that onStop can dispose it.
        disposables.add(request)
    }

    /**
     * Null agreements give an empty list. A party with no envelopes still yields a PartyItem with
     * an empty list, and signExternal is not carried over.
     */
    private fun buildItems(response: GetRaldaRixListResponse): List<PartyItem> {
        val items = mutableListOf<PartyItem>()

        response.agreements?.forEach { party ->
            val envelopeList = mutableListOf<EnvelopeItem>()
            party.envelopes.forEach { envelope ->
                val item = EnvelopeItem(
                        envelope.envelopeName,
                        envelope.urlToNetbank,
                        envelope.dateTxt,
                        envelope.timeTxt
                )
                envelopeList.add(item)
            }
            items.add(PartyItem(party.title, envelopeList))
        }
        return items
    }

    /**
     * Totals envelopes across all parties; for example, parties with 2 and 0 envelopes give 2.
     */
    private fun countEnvelopes(items: List<PartyItem>): Int {
        var count = 0
        items.forEach { item ->
            item.getEnvelopeList().forEach { envelope ->
                count++
            }
        }
        return count
    }

    private fun showEmptyState() {
        // Only shows the message. The items were already cleared, so the list empties once the
        // adapter is notified.
        binding.emptyState.message.text = getString(StringIds.raldaRixEmpty)
        binding.emptyState.message.visibility = View.VISIBLE
    }

    private fun deliverResponse(response: GetRaldaRixListResponse) {
        items.clear()

        val list = buildItems(response)
        // The empty state depends on envelopes, not parties: it still shows when parties exist but
        // all have zero envelopes.
        var numberOfEnvelopes = countEnvelopes(list)

        // check if empty
        if (numberOfEnvelopes == 0) {
            showEmptyState()
        } else {

            binding.emptyState.message.visibility = View.GONE

            // set headline
            if (numberOfEnvelopes == 1) {
                // The headline follows the total count: exactly one envelope gives the single
                // text, and for example 2 across parties gives the multiple text.
                items.add(HeaderItem(headline = getString(StringIds.raldaRixHeaderSingle)))
            } else {
                items.add(HeaderItem(headline = getString(StringIds.raldaRixHeaderMultiple)))
            }
            // add the actual list of envelopes
            list.forEach {
                items.add(it)
            }


        }

        binding.swipeRefresh.let { it.isRefreshing = false }
        // Runs on both branches, so the adapter reflects the cleared or refilled items.
        adapter.notifyDataSetChanged()
    }

    override fun onEnvelopeSelected(envelope: EnvelopeItem) {

        // Selecting a row with no link does nothing.
        envelope.urlToNetbank?.let {
            // The action string comes from StringLookup, and the link is handed to whichever
            // installed app handles it.
            val intent = Intent(StringLookup.get(23619), Uri.parse(envelope.urlToNetbank))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                /**
                 * If no activity can open the link, show this warning dialog
                 */
                ContactDetailsDialog.factory.newInstance(Notice(
                        text = StringLookup.get(23621),
                        action = Notice.Action.LabelAction(getString(StringIds.browserMissingAction))
                )).show(supportFragmentManager, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The activity's own result mirrors the web view's: OK passes through, and any other
            // code becomes RESULT_CANCELED.
            WEBVIEW_ACTIVITY_REQUEST -> when (resultCode) {
                Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK)
                }
                else -> {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
        }
    }

    /**
     * Resets the web view state and finishes with RESULT_OK.
     */
    override fun onBackPressed() {

        WebViewHelper.utils.reset()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Also reached after the toolbar's finish, which skips onBackPressed; after a back press,
        // reset runs twice.
        WebViewHelper.utils.reset()
        super.onDestroy()
    }

    companion object {
        /**
         * Matched only in onActivityResult, to recognise the web view's result.
         */
        private const val WEBVIEW_ACTIVITY_REQUEST = 2
    }
}
