/*
 * Shows one card's regions and functions in two tabs and lets the user choose which phone number
 * is linked to that card. onCreate reads the card from an intent extra, builds the phone spinner's
 * adapter and selection listener, creates the two TelmeTecFragment instances, and then calls
 * loadRegions before setting up the tabs. A successful regions load refills the spinner with a
 * default entry followed by the response's numbers, then pushes regions and functions into the
 * fragments. Picking a different spinner entry moves the isSelected flag to it and sends an
 * update-phone request. Both calls are registered in a DisposableContainer, which onPause disposes
 * once the activity is finishing.
 */
package dk.weldabex.android.mb1.feature.card.manage.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import app.telmetec.GetRegionsCall
import app.telmetec.UpdatePhoneCall
import app.card.region.TelmeTecFragment
import app.core.DialogTypefaces
import app.core.InsetPaddings as ViewSpacing
import app.logging.AppLog
import app.notice.BaseActivity
import app.pager.TwoTabPagerAdapter
import app.res.LayoutIds
import app.res.LayoutResources
import app.res.StringIds
import res.ViewIds
import app.ui.binding.TabbedPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.CardPhoneNumber
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.GetRegionsRequest
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.GetRegionsResponse
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneRequest
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.UpdatePhoneResponse
import callback.RequestCallback
import dialog.DialogBuilder
import app.rx.disposables.DisposableContainer
import belnora.StringLookup

/**
 * Screen for managing a card's regions, functions and phone number
 */
class CardManageActivity : BaseActivity() {

    /**
     * Both fragments are lateinit and assigned in onCreate before loadRegions and setupTabs, so
     * nothing that calls showCards can run before they exist.
     */
    private lateinit var regionsFragment: TelmeTecFragment
    private lateinit var functionsFragment: TelmeTecFragment
    private lateinit var binding: TabbedPagerBinding

    /**
     * Stays null until the first successful regions load; showRegions and updateFunctions do
     * nothing while it is null.
     */
    private var regionsResponse: GetRegionsResponse? = null

    /**
     * Collects the subscriptions from both request calls. It is created in onCreate and again in
     * onStart if it is null.
     */
    private var requestManager: DisposableContainer? = null
    /**
     * Read from the intent in onCreate; both requests take its cardId through !!, so a missing
     * extra makes them throw.
     */
    private var card: GetCardResponse? = null

    private var infoButton: ImageView? = null

    private var phoneSpinner: Spinner? = null
    private var phoneAdapter: ArrayAdapter<CardPhoneNumber>? = null
    /**
     * Kept in a field so the regions handler can detach it while refilling the adapter and then
     * attach it again.
     */
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null

    /**
     * Find the item in the spinners selected phone number
     */
    private fun findSelectedPhone(): CardPhoneNumber? {
        // An absent or empty adapter has nothing to return.
        if (null == phoneAdapter || phoneAdapter?.isEmpty == true) {
            return null
        }

        // The adapter is known to be non-empty here, so findSelectedIndex returns at least 0 and
        // the index is in range.
        return phoneAdapter!!.getItem(findSelectedIndex())
    }

    /**
     * Find the index of the spinners current selected phone number
     * @return index of phone number, 0 if none is selected or -1 if the list is empty
     */
    private fun findSelectedIndex(): Int {
        if (null == phoneAdapter || phoneAdapter?.isEmpty == true) {
            return -1
        }

        val size = phoneAdapter!!.count
        // Starts at 0, the default entry that loadRegions adds first, so if no item is flagged the
        // default is reported. If several are flagged, the loop keeps the last one: for flags
        // [true, false, true] it returns 2.
        var selected = 0
        for (i in 0 until size) {
            val item = phoneAdapter!!.getItem(i)!!
            if (item.isSelected) {
                selected = i
            }
        }
        return selected
    }

    /**
     * Update the current phone number for the card
     * @param phone to set
     */
    private fun updatePhone(phone: CardPhoneNumber) {
        val request = UpdatePhoneRequest(card!!.cardId, phone.phoneId)
        // execute returns a disposable, which is added to requestManager so onPause can dispose
        // it.
        requestManager!!.add(UpdatePhoneCall(this, request).execute(object :
            RequestCallback<UpdatePhoneResponse>() {
            override fun onSuccess(data: UpdatePhoneResponse) {
                handleResponse(data)
            }

            override fun onError(error: Throwable) {
                // The listener changed the isSelected flags before this request was sent, so the
                // spinner is redrawn from those flags before the error dialog is shown.
                phoneAdapter!!.notifyDataSetChanged()
                val dialog = DialogBuilder.forError(
                    this@CardManageActivity,
                    error,
                    true
                )
                dialog.show(supportFragmentManager, null)
            }

            private fun handleResponse(data: UpdatePhoneResponse) {
                // Shows the server's responseTxt as a short toast.
                Toast.makeText(this@CardManageActivity, data.responseTxt, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    private fun setupTabs() {
        binding.viewPager.adapter = TwoTabPagerAdapter(this, regionsFragment, functionsFragment)

        // Gives a title to each of the two tab positions; any other position throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val titleRes = when (position) {
                0 -> StringIds.firstTabTitle
                1 -> StringIds.secondTabTitle
                else -> throw IndexOutOfBoundsException(StringLookup.resolveString(18850))
            }
            tab.setText(titleRes)
        }.attach()

        // With only two pages, keeping one offscreen page keeps both fragments alive while the
        // user switches tabs.
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun updateFunctions() {
        // Does nothing until a regions response has arrived.
        if (regionsResponse != null) {
            functionsFragment.showCards(regionsResponse!!.functions, card)
        }
    }

    private fun loadRegions() {
        val request = GetRegionsRequest(card!!.cardId)
        requestManager!!.add(GetRegionsCall(this, request).execute(object :
            RequestCallback<GetRegionsResponse>() {
            override fun onSuccess(data: GetRegionsResponse) {
                handleResponse(data)
            }

            override fun onError(error: Throwable) {
                val dialog = DialogBuilder.forError(
                    this@CardManageActivity,
                    error,
                    true
                )
                dialog.show(supportFragmentManager, null)
            }

            private fun handleResponse(data: GetRegionsResponse) {
                // Stop listening for selections while the adapter is refilled
                phoneSpinner!!.onItemSelectedListener = null

                // The response is stored before showRegions and updateFunctions read it at the end
                // of this handler.
                regionsResponse = data
                phoneAdapter!!.clear()

                // Add default phone
                val defaultPhone = CardPhoneNumber(
                    resources.getString(StringIds.defaultPhoneLabel),
                    resources.getString(StringIds.defaultPhoneLabel),
                    StringLookup.resolveString(401),
                    true
                )
                phoneAdapter!!.add(defaultPhone)

                // add the rest of response items
                for (currentPhone in data.phoneNumbers) {
                    phoneAdapter!!.add(currentPhone)
                    if (currentPhone.isSelected) {
                        // User has set another phone as default
                        defaultPhone.isSelected = false
                    }
                }

                // Select the previously selected
                phoneSpinner!!.setSelection(findSelectedIndex())

                // Start listening again for selections
                phoneSpinner!!.onItemSelectedListener = itemSelectedListener

                // Both tabs are refreshed from the same response on every load.
                showRegions()
                updateFunctions()
            }
        }))
    }


    private fun showRegions() {
        if (regionsResponse != null) {
            regionsFragment.showCards(regionsResponse!!.regions, card)
        }
    }

    /**
     * Public entry point that runs the same regions request as the reload menu item.
     */
    fun reload() {
        loadRegions()
    }

    override fun getLoadingTitleRes(): Int {
        return ViewIds.appName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity closes itself only when the returned data carries the matching extra value;
        // null data is ignored.
        data?.let {
            val resultExtra = it.getStringExtra(StringLookup.resolveString(18853))
            if (resultExtra == StringLookup.resolveString(18854)) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        requestManager = DisposableContainer()
        // The card name becomes both the window title and the toolbar title; the null-safe calls
        // leave them null if the card extra is missing.
        card = intent.getParcelableExtra(StringLookup.resolveString(18857))
        title = card?.cardName
        binding.toolbar.title = card?.cardName

        infoButton = binding.logoImage
        // The logo image opens a cancelable info dialog that has a single button to dismiss it.
        infoButton?.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getText(StringIds.infoMessage))
                .setCancelable(true)
                .setPositiveButton(
                    getText(StringIds.okButton)
                ) { dialog, _ -> dialog.dismiss() }
            val alert = DialogTypefaces.showStyledDialog(builder)
            alert.show()
        }

        phoneSpinner = binding.spinner

        // hide the spinner title section on pre-api-26 builds
        if (!MobilbankUtils.isApiVersionCurrentOrBetterThan(this, Build.VERSION_CODES.O)) {
            // The !! throws if the layout has no title section view.
            findViewById<View>(ViewIds.spinnerTitleSection)!!.visibility = View.GONE
        }

        // The adapter overrides both the closed view and the drop-down view so that each one shows
        // only the phone number.
        phoneAdapter = object : ArrayAdapter<CardPhoneNumber>(this, android.R.layout.simple_spinner_item) {
            /**
             * Create the view for a position with the given layout
             * @param position of view
             * @param convertView recycled view, not reused
             * @param parent viewGroup that will hold the view
             * @param layoutRes the layout to use
             * @return the view
             */
            private fun inflateItem(
                position: Int,
                convertView: View?,
                parent: ViewGroup,
                @LayoutRes layoutRes: Int
            ): View {
                // convertView is never reused, so every call inflates a fresh view.
                val inflater =
                    context.getSystemService(StringLookup.resolveString(418)) as LayoutInflater
                val phoneView = inflater.inflate(layoutRes, parent, false)

                val itemNumber: String?
                if (position != ListView.INVALID_POSITION) {
                    itemNumber = getItem(position)!!.phoneNumber
                } else {
                    itemNumber = StringLookup.resolveString(420)
                }

                (phoneView.findViewById<View>(android.R.id.text1) as TextView).text = itemNumber
                return phoneView
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                return inflateItem(position, convertView, parent, LayoutIds.phoneSpinnerDropDown)
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return inflateItem(position, convertView, parent, android.R.layout.simple_spinner_item)
            }
        }

        phoneAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The spinner is attached to the adapter here, but no selection listener is set until the
        // first regions load finishes.
        phoneSpinner!!.adapter = phoneAdapter

        itemSelectedListener = object : AdapterView.OnItemSelectedListener {
            /**
             * Update the users choice of default phone number
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Read before any flags change, so it still holds the previous choice while
                // position already points to the new one.
                val originalSelectedPhone = findSelectedPhone()
                val selectedPhone = phoneAdapter!!.getItem(position)

                // Only update if the chosen number is changed
                if (selectedPhone !== originalSelectedPhone) {
                    // set all to false
                    val size = phoneAdapter!!.count
                    // Clearing every flag first makes sure that, after this step, only the chosen
                    // entry is flagged.
                    for (i in 0 until size) {
                        val item = phoneAdapter!!.getItem(i)!!
                        item.isSelected = false
                    }

                    selectedPhone!!.isSelected = true
                    phoneAdapter!!.notifyDataSetChanged()
                    // Sends the request only after the local flags are updated, so the spinner
                    // already shows the new choice.
                    updatePhone(selectedPhone)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Having no selection only writes a debug log.
                AppLog.logDebug(CardManageActivity.TAG, StringLookup.resolveString(439))
            }
        }

        // loadRegions is asynchronous, so setupTabs runs before the response arrives and showCards
        // fills the fragments later.
        regionsFragment = TelmeTecFragment()
        functionsFragment = TelmeTecFragment()
        loadRegions()
        setupTabs()

        // Applies inset padding to the root, toolbar and pager, with the toolbar, tab layout and
        // header container passed as headers.
        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.viewPager,
            headers = listOf(
                binding.toolbar,
                binding.tabLayout,
                binding.headerContainer
            )
        )

        setupToolbar(binding.toolbar)

        // The toolbar's navigation button closes the screen.
        binding.toolbar.setNavigationOnClickListener { finish() }

        tintToolbar(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu's icons are tinted after it is inflated.
        menuInflater.inflate(LayoutResources.menu, menu)
        tintMenuIcons(menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The reload item fetches regions again, which also rebuilds the phone list.
        if (item.itemId == ViewIds.reloadMenuItem) {
            loadRegions()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Pending calls are disposed only when the activity is finishing, not on an ordinary
        // pause.
        if (isFinishing && null != requestManager) {
            requestManager?.dispose()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Creates a container if none exists yet, so later requests have one to register with.
        if (null == requestManager) {
            requestManager = DisposableContainer()
        }
    }

    companion object {
        /**
         * Used as the log tag in onNothingSelected.
         */
        private val TAG = CardManageActivity::class.simpleName
    }
}
