/*
 * Lets the user change the order of landing-page cards and return the saved order to the screen
 * that launched it. The cards arrive as a parcelable list in the launching intent. They are
 * passed, together with mobileUser, to an OrderPresenter taken from ViewModelProvider, whose
 * emitted states handleState routes. A LoadingState refills the shared items list shown by the
 * ReorderAdapter. The save action sends that list's current order back to the presenter, and an
 * ItemsState sets the activity result and finishes the screen.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerToolbarBinding2
import compat.IntentExtras
import app.core.InsetPaddings as ViewSpacing
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.res.LayoutResources
import app.res.SlotGroupH
import app.res.StringIds
import app.result.ViewModelFactory
import landingpage.state.CardItemHolder
import landingpage.state.LandingCard
import ui.reorder.ErrorState
import ui.reorder.ItemsState
import ui.reorder.LoadingState
import ui.reorder.OrderPresenter
import ui.reorder.OrderState
import ui.reorder.ReorderAdapter
import ui.reorder.ReorderListener
import ui.reorder.SwipeReorderCallback
import belnora.StringLookup

class EditLandingPageActivity : BaseActivity() {

    companion object {

        private val TAG = EditLandingPageActivity::class.java.simpleName

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * that type; the key is the same looked-up string that onCreate reads back.
         */
        fun createIntent(context: Context, orders: List<LandingCard>): Intent {
            val intent = Intent(context, EditLandingPageActivity::class.java)

            val arrayList = ArrayList(orders)
            intent.putParcelableArrayListExtra(StringLookup.resolveString(10076), arrayList)
            return intent
        }
    }

    private lateinit var binding: RecyclerToolbarBinding2
    private lateinit var presenter: OrderPresenter

    private lateinit var initialItems: List<LandingCard>
    private lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * This one list is handed to the ReorderAdapter in setupRecycler, refilled in place by
     * showItems and read by the save action, so it is never replaced.
     */
    private val items = mutableListOf<CardItemHolder>()

    override fun getLoadingTitleRes(): Int {
        return SlotGroupH.editLandingPage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerToolbarBinding2.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The !! throws if the extra is absent, so this screen must be started with an intent
        // built by createIntent.
        initialItems =
            IntentExtras.getParcelableArrayList(intent, StringLookup.resolveString(10076), LandingCard::class.java)!!

        // The recycler is set up before the presenter is observed, so the lateinit adapter exists
        // by the time a state reaches refreshAdapter.
        setupToolbar()
        setupRecycler()

        presenter = ViewModelProvider(this, ViewModelFactory(this)).get(OrderPresenter::class.java).apply {
            viewState.observe(this@EditLandingPageActivity) { state ->
                handleState(state)
            }

            // This runs on every onCreate, including after recreation, so the presenter is always
            // reseeded with the cards from the intent.
            setOrders(initialItems, mobileUser)
        }

        ViewSpacing.applyPaddings(
            root = binding.root,
            container = binding.container,
            scrollView = binding.list,
            fixedFooterView = binding.list,
            toolbars = listOf(binding.toolbar)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(LayoutResources.editLandingPageMenu, menu)
        tintMenuIcons(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            SlotGroupH.actionSave -> {
                // Each holder is unwrapped back to its card, keeping the order the user left on
                // screen.
                presenter.onOrdersReordered(items.map { it.item })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        return true
    }

    /**
     * A LoadingState fills the list, an ItemsState ends the screen with a result, and an
     * ErrorState shows a dialog while keeping the screen open.
     */
    private fun handleState(viewState: OrderState) {
        when (viewState) {
            is LoadingState -> {
                showItems(viewState)
            }

            is ItemsState -> {
                onItemsSaved(viewState)
            }

            is ErrorState -> {
                showError(viewState)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        title = getString(StringIds.editLandingPageTitle)

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        tintToolbar(binding.toolbar)
    }

    private fun setupRecycler() {
        // The cast to ReorderListener in the next step throws ClassCastException unless this
        // adapter type implements that interface.
        adapter = ReorderAdapter(this, items)

        binding.list.adapter = adapter

        // Drag-to-reorder support for the list
        val callback = SwipeReorderCallback(adapter as ReorderListener)

        ItemTouchHelper(callback).attachToRecyclerView(binding.list)
    }

    private fun showItems(viewState: LoadingState) {
        items.clear()
        viewState.items.forEach { item ->
            items.add(CardItemHolder(item))
        }

        // The refresh is posted to the list's message queue instead of being run inline, so it
        // runs after the current pass and sees the fully rebuilt items.
        binding.list.post { refreshAdapter(this) }
    }

    private fun showError(viewState: ErrorState) {
        ContactDetailsDialog.factory.newInstance(
            Notice(
                header = StringLookup.resolveString(2409),
                action = Notice.Action.ErrorAction(viewState.error),
                showContact = true
            )
        ).show(supportFragmentManager, null)
    }

    private fun onItemsSaved(viewState: ItemsState) {
        // When isReplace is true the cards go back under a different key from the incoming one,
        // and a null items value puts a null extra; otherwise the caller gets RESULT_CANCELED with
        // no data. Both paths close the screen.
        if (viewState.isReplace) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                StringLookup.resolveString(2410),
                viewState.items?.let { ArrayList(it) }
            )
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        closeScreen()
    }

    private fun refreshAdapter(activity: EditLandingPageActivity) {
        activity.adapter.notifyDataSetChanged()
    }
}
