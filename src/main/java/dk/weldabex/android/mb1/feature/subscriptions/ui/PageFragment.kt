/*
 * Shows a Page in a BridgeView under a toolbar and passes the view's events and menu taps on to
 * the host activity through PageFragmentListener. newInstance puts the page in the arguments, and
 * onViewCreated reads it back, falling back to Page.b(), before handing it to the view.
 * onViewCreated also registers a listener whose callbacks log, set the title, open an error
 * dialog, or forward back and page-loaded events to the host. The host context must implement
 * PageFragmentListener. Each view callback returns early once the fragment has no activity or is
 * not added.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cytezo.fintechbridge.BridgeView
import com.cytezo.fintechbridge.Page
import com.cytezo.fintechbridge.ViewError
import com.cytezo.fintechbridge.ViewStatus
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.core.ViewSpacing
import app.ui.binding.BridgeToolbarBinding
import app.logging.AppLog
import resources.MenuIds
import app.res.StringIds
import resources.ViewIds
import app.rx.disposables.DisposableContainer
import belnora.StringLookup

class PageFragment : Fragment() {

    companion object {
        /**
         * The page is stored under the same looked-up key that onViewCreated reads, so a fragment
         * recreated by the framework gets its page back from the restored arguments.
         */
        fun newInstance(page: Page): PageFragment {
            val fragment = PageFragment()

            fragment.arguments = bundleOf(
                StringLookup.get(18228) to page
            )

            return fragment
        }
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws. This needs binding to be set,
     * so it can only run after onCreateView.
     */
    private fun bindToolbar() {
        (activity as BaseActivity).run {
            setSupportActionBar(this@PageFragment.binding.toolbar)
            tintToolbar(this@PageFragment.binding.toolbar)
        }
    }

    private var page: Page? = null
    private lateinit var binding: BridgeToolbarBinding
    /**
     * Created in onAttach and disposed in onDetach, so each attach has its own container.
     */
    private var disposables = DisposableContainer()

    /**
     * The host context, set in onAttach; menu and view callbacks reach the activity only through
     * it.
     */
    private var listener: PageFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = DisposableContainer()

        // Attaching to a host that does not implement the listener fails at once with a
        // ClassCastException whose message is the context's string plus a looked-up suffix.
        listener = if (context is PageFragmentListener) {
            context
        } else {
            throw ClassCastException(context.toString() + StringLookup.get(19180))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items that were already in the menu, so only the subscription
        // page menu is shown.
        menu.clear()
        inflater.inflate(MenuIds.subscriptionPage, menu)
        (activity as BaseActivity).tintMenuIcons(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BridgeToolbarBinding.inflate(inflater, container, false)

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.bridgeView,
            binding.bridgeView,
            listOf(binding.toolbar)
        )

        return binding.root
    }

    override fun onDetach() {
        disposables.dispose()
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both checks run for every item, and the result always comes from super, so handling an
        // item here does not consume it.
        if (item.itemId == ViewIds.consentItem) {
            listener?.onConsentRequired()
        }
        if (item.itemId == ViewIds.abonnementItem) {
            listener?.openAbonnementUrl()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because the toolbar comes from binding, which onCreateView sets.
        bindToolbar()

        // The page newInstance put in the arguments; without one the default page is used.
        page = arguments?.getSerializable(StringLookup.get(18228)) as Page?
        if (page == null) {
            page = Page.b()
        }

        // The page is set before the listener is registered.
        binding.bridgeView.setPage(page)
        binding.bridgeView.setListener(object : BridgeView.h_2() {
            override fun a(bridgeView: BridgeView, status: ViewStatus) {
                // Callbacks that arrive after the fragment has left its activity are dropped, so
                // the activity casts and requireActivity below never run on a detached fragment.
                if (activity == null || isAdded.not()) {
                    return
                }

                AppLog.log(StringLookup.get(18147), StringLookup.get(18145) + bridgeView + StringLookup
                    .get(18146) + status)
            }

            override fun c(bridgeView: BridgeView, viewError: ViewError?) {
                if (activity == null || isAdded.not()) {
                    return
                }

                AppLog.log(StringLookup.get(18149), StringLookup.get(18148) + viewError)

                // Only errors whose e() matches that of NO_TEMPLATE or VIEW_TIMED_OUT open a
                // dialog; any other error is only logged.
                if (viewError?.e() == ViewError.NO_TEMPLATE.e() || viewError?.e() == ViewError.VIEW_TIMED_OUT
                        .e()
                ) {

                    val notice = Notice(
                        text = StringLookup.get(18151),
                        action = Notice.Action.LabelAction(getString(StringIds.pageError)),
                        expanded = true
                    )

                    val fragment = ContactDetailsDialog.factory.newInstance(notice)
                    // Shown on the activity's fragment manager, so the dialog does not depend on
                    // this fragment's child manager.
                    fragment.show(requireActivity().supportFragmentManager, null)
                }
            }

            override fun d(bridgeView: BridgeView) {
                if (activity == null || isAdded.not()) {
                    return
                }

                AppLog.log(StringLookup.get(18153), StringLookup.get(18152) + bridgeView)

                // In SubscriptionPageActivity this pops one back-stack entry, or finishes the
                // activity when at most one entry is left.
                listener?.onBackRequested()
            }

            override fun e(bridgeView: BridgeView, page: Page?) {
                if (activity == null || isAdded.not()) {
                    return
                }

                // The page is forwarded only when it is non-null and the view reports RUNNING. The
                // activity then pushes a new PageFragment for it. The parameter shadows the page
                // field.
                if (page != null && ViewStatus.RUNNING == binding.bridgeView.status) {
                    AppLog.log(StringLookup.get(18156), StringLookup.get(18155) + bridgeView)
                    listener?.onPageLoaded(page)
                }
            }

            override fun f(bridgeView: BridgeView, title: String?) {
                if (activity == null || isAdded.not()) {
                    return
                }

                if (title != null) {
                    AppLog.log(StringLookup.get(18159), StringLookup.get(18157) + bridgeView + StringLookup.get(18158) + title)
                    // A non-null title goes into both the toolbar label and the window title; a
                    // null title leaves both unchanged.
                    binding.labelText.text = title

                    (activity as BaseActivity).window.setTitle(title)
                }
            }
        })
    }

    interface PageFragmentListener {
        fun openAbonnementUrl()
        fun onBackRequested()
        fun onPageLoaded(page: Page)
        fun onConsentRequired()
    }
}
