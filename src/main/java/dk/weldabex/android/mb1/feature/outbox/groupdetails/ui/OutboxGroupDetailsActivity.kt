/*
 * Hosts a GroupDetailsFragment in a single frame and keeps a FilterConfig whose isActive state
 * picks the filter menu icon. The options stored by setFilterOptions and the current config are
 * turned into JSON with Moshi and sent to SelmeLorActivity under request code 1. The JSON config
 * that comes back replaces filterConfig and is handed to the fragment's onFilterApplied. Changing
 * either value invalidates the options menu so the icon is redrawn, and markResultSet makes finish
 * report RESULT_OK.
 */
package dk.weldabex.android.mb1.feature.outbox.groupdetails.ui

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.notice.BaseActivity
import app.ui.binding.FrameHolderBinding
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.filter.ui.SelmeLorActivity
import network.moshi.JsonMappers
import belnora.StringLookup
import dk.weldabex.android.mb1.R

/**
 * Hosts a single GroupDetailsFragment and a filter menu item. It passes filter settings to
 * SelmeLorActivity and applies the returned filter to that fragment.
 */
class OutboxGroupDetailsActivity : BaseActivity() {

    companion object

    /**
     * Becomes true only through markResultSet and is never reset; when false, finish leaves the
     * result unset.
     */
    private var resultSet = false
    /**
     * Stays null until setFilterOptions provides a response; while it is null, tapping the filter
     * item does nothing.
     */
    private var filterOptions: GetFilterOptionsResponse? = null
    private lateinit var binding: FrameHolderBinding

    var filterConfig: FilterConfig = FilterConfig.empty()
        set(value) {
            field = value
            // Recreates the menu so onCreateOptionsMenu shows the on or off icon for the new
            // config.
            invalidateOptionsMenu()
        }

    fun markResultSet() {
        resultSet = true
    }

    fun setFilterOptions(value: GetFilterOptionsResponse?) {
        filterOptions = value
        // The menu is rebuilt here too, even though the icon depends only on filterConfig.
        invalidateOptionsMenu()
    }

    override fun finish() {
        if (resultSet) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameHolderBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // This key reads both the saved state and the launch intent; onSaveInstanceState writes
        // under the key from StringLookup.get(20773).
        val key = StringLookup.get(20767)
        if (savedInstanceState != null) {
            // A missing saved value falls back to an empty config; returning here keeps a second
            // fragment from being stacked on the one the fragment manager restores.
            filterConfig = savedInstanceState.getParcelable<FilterConfig>(key) ?: FilterConfig.empty()
            // The fragment is restored by the fragment manager
            return
        }
        // On first launch the config comes from the intent extra, or is empty if the extra is
        // absent.
        filterConfig = intent.getParcelableExtra<FilterConfig>(key) ?: FilterConfig.empty()

        addGroupDetailsFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_outbox_filter, menu)
        val filterItem = menu.findItem(R.id.menu_item_outbox_filter)

        // An active filter gets the filled icon tinted white with SRC_IN; otherwise the outline
        // icon is tinted by tintMenuIcons.
        if (filterConfig.isActive()) {
            filterItem.setIcon(R.drawable.ic_filter_on)
            filterItem.icon?.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            filterItem.setIcon(R.drawable.ic_filter_off_24px)
            tintMenuIcons(menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_outbox_filter) {
            // Returning true consumes the tap even when there are no options, so nothing opens.
            val options = filterOptions ?: return true
            val intent = Intent(this, SelmeLorActivity::class.java)
            val optionsJson = JsonMappers.moshi()
                .adapter(GetFilterOptionsResponse::class.java).toJson(options)
            intent.putExtra(StringLookup.get(20770), optionsJson)
            val filterJson = JsonMappers.moshi()
                .adapter(FilterConfig::class.java).toJson(filterConfig)
            intent.putExtra(StringLookup.get(20771), filterJson)
            // Request code 1 is the value onActivityResult checks before applying a returned
            // filter.
            startActivityForResult(intent, 1)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, a missing intent or a missing JSON extra leaves the current filter
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra(StringLookup.get(20762))?.let { json ->
                val config = JsonMappers.moshi().adapter(FilterConfig::class.java).fromJson(json)!!
                filterConfig = config
                // Assumes the first fragment in the manager is the GroupDetailsFragment from
                // addGroupDetailsFragment; an empty list or another fragment type would throw
                // here.
                supportFragmentManager.fragments.first().let { fragment ->
                    (fragment as GroupDetailsFragment).onFilterApplied(filterConfig)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so it goes into the same bundle that onCreate later receives.
        outState.putParcelable(StringLookup.get(20773), filterConfig)
        super.onSaveInstanceState(outState)
    }

    private fun addGroupDetailsFragment() {
        // The activity's intent extras become the fragment's arguments, so the fragment sees the
        // same launch data, including the filter config.
        fun newFragment() =
            Fragment.instantiate(this, GroupDetailsFragment::class.java.name, intent.extras)

        // Uses replace, so any fragment already in fragment_container is removed first.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, newFragment())
            .commit()
    }
}
