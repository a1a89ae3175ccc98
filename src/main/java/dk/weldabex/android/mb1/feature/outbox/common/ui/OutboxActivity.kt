/*
 * Hosts the outbox tab fragment and keeps two filter sets, one for the sent side and one for the
 * other side, each with its options and current config. The fragment pushes the loaded options and
 * the selected side through the public setters, and each setter recomputes whether the filter menu
 * item shows and rebuilds the menu. The filter item opens SelmeLorActivity with the selected
 * side's options and config as JSON, and the returned config replaces that side's config. Both
 * configs are saved as JSON in the instance state and read back on recreation.
 */
package dk.weldabex.android.mb1.feature.outbox.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.notice.BaseActivity
import color.ColorResources
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.filter.ui.SelmeLorActivity
import network.moshi.JsonMappers
import selmelor.OutboxTabsFragment
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.LayoutResources
import res.MenuResources
import belnora.StringLookup

class OutboxActivity : BaseActivity() {

    companion object

    /**
     * Starts true, so the filter item shows until updateFilterReadiness first runs.
     */
    private var filterMenuVisible = true

    private var sentFilterOptions: GetFilterOptionsResponse? = null
    private var otherFilterOptions: GetFilterOptionsResponse? = null

    /**
     * Chooses which pair of options and config every menu, launch and result step uses; false
     * means the other side.
     */
    private var sentSelected: Boolean = false

    private var sentFilterConfig: FilterConfig = FilterConfig.createDefault()
    private var otherFilterConfig: FilterConfig = FilterConfig.createDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutResources.outboxActivity)

        if (savedInstanceState != null) {
            // A JSON config is parsed for each side, with a fallback string if the key is absent;
            // the !! throws if parsing yields null.
            sentFilterConfig = JsonMappers.moshi().adapter(FilterConfig::class.java).fromJson(savedInstanceState.getString(StringLookup.get(10520), StringLookup.get(10521)))!!
            otherFilterConfig = JsonMappers.moshi().adapter(FilterConfig::class.java).fromJson(savedInstanceState.getString(StringLookup.get(10522), StringLookup.get(10521)))!!
            // Returning here skips showOutboxList, because the fragment manager restores the
            // existing fragment after recreation.
            return
        }

        showOutboxList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.menuOutbox, menu)

        val filterMenuItem = menu.findItem(LayoutIds.actionFilter)
        filterMenuItem.isVisible = filterMenuVisible
        tintMenuIcons(menu)

        // Set the right icon depending on whether the filter is active or not
        if ((this.sentSelected && sentFilterConfig.isActive) || (!this.sentSelected && otherFilterConfig.isActive))
        {
            filterMenuItem.setIcon(DrawableResources.filterActive)
            // SRC_IN keeps the icon's shape but paints it in the tint colour.
            filterMenuItem.icon?.setColorFilter(ContextCompat.getColor(this, ColorResources.iconTint), PorterDuff.Mode.SRC_IN)
        }
        else {
            filterMenuItem.setIcon(DrawableResources.filterInactive)
            tintMenuIcons(menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            LayoutIds.actionFilter -> {
                val filterActivity = Intent(this, SelmeLorActivity::class.java)

                // Bruger $sentSelected informationen til at vælge rigtigt filter
                filterActivity.putExtra(StringLookup.get(10525), JsonMappers.moshi().adapter(GetFilterOptionsResponse::class.java).toJson(if (sentSelected) sentFilterOptions else otherFilterOptions))
                filterActivity.putExtra(StringLookup.get(10526), JsonMappers.moshi().adapter(FilterConfig::class.java).toJson(if (sentSelected) sentFilterConfig else otherFilterConfig))

                // Request code 1 matches the only branch in onActivityResult.
                startActivityForResult(filterActivity, 1)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(StringLookup.get(10528), JsonMappers.moshi().adapter(FilterConfig::class.java).toJson(sentFilterConfig))
        outState.putString(StringLookup.get(10529), JsonMappers.moshi().adapter(FilterConfig::class.java).toJson(otherFilterConfig))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A cancelled result or missing data leaves both configs unchanged.
            1 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val filterConfigJson = data.getStringExtra(StringLookup.get(10519))
                if (filterConfigJson != null) {
                    val filterConfig = JsonMappers.moshi().adapter(FilterConfig::class.java).fromJson(filterConfigJson)!!

                    // The config goes to whichever side is selected when the result arrives, not
                    // when the filter screen was launched.
                    if (this.sentSelected) sentFilterConfig = filterConfig
                    else otherFilterConfig = filterConfig

                    // This rebuilds the menu, so the icon switches between active and inactive to
                    // match the new config.
                    this.updateFilterReadiness()
                }
            }
        }
    }

    private fun showOutboxList() {
        // The fragment receives this activity's intent extras as its arguments.
        val outboxListFragment = Fragment.instantiate(this, OutboxTabsFragment::class.java.name, intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(LayoutIds.fragmentContainer, outboxListFragment)
            .commit()
    }

    /**
     * Passing null hides the filter item while the sent side is selected.
     */
    fun setSentFilterOptions(sentFilterOptions: GetFilterOptionsResponse?) {
        this.sentFilterOptions = sentFilterOptions
        this.updateFilterReadiness()
    }

    fun setOtherFilterOptions(otherFilterOptions: GetFilterOptionsResponse?) {
        this.otherFilterOptions = otherFilterOptions
        this.updateFilterReadiness()
    }

    fun setSentSelected(sentSelected: Boolean) {
        this.sentSelected = sentSelected
        this.updateFilterReadiness()
    }

    /**
     * For example, if sentSelected is true and sentFilterOptions is null, the item is hidden even
     * when otherFilterOptions is set.
     */
    private fun updateFilterReadiness() {
        setFilterMenuVisible((this.sentSelected && sentFilterOptions != null) || (!this.sentSelected && otherFilterOptions != null))
    }

    @JvmName("showFilterMenu") // the property's own setter has the plain name
    private fun setFilterMenuVisible(filterMenuVisible: Boolean) {
        this.filterMenuVisible = filterMenuVisible
        // This makes onCreateOptionsMenu run again, which applies the new visibility and picks the
        // icon.
        invalidateOptionsMenu()
    }

    /**
     * Returns the stored reference itself, so the caller sees the config that the last filter
     * result set.
     */
    fun getSentFilterConfig(): FilterConfig {
        return sentFilterConfig
    }

    fun getOtherFilterConfig(): FilterConfig {
        return otherFilterConfig
    }
}
