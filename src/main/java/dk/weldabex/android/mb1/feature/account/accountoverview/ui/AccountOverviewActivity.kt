/*
 * Hosts the account overview screen: createIntent builds the launch intent, and on a fresh start
 * onCreate reads a boolean extra from the launching intent and places a fragment built from it
 * into the layout's container.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.notice.BaseActivity
import app.res.LayoutIds
import app.res.SlotGroupH
import dk.weldabex.android.mb1.common.util.ActivityIntents
import belnora.StringLookup

class AccountOverviewActivity : BaseActivity()
{
	override fun onOptionsItemSelected(
		menuItem: MenuItem
	): Boolean
	{
		// Returning false leaves every menu selection unhandled here, so normal menu processing
		// continues.
		return false
	}

	companion object
	{
		/** The companion under the name the home's accounts card uses. */
		@JvmField
		val companion: Companion = this

		fun createIntent(
			activity: BaseActivity
		): Intent
		{
			// The !! throws NullPointerException if no intent is produced for this slot.
			val intent = ActivityIntents.create(SlotGroupH.accountOverview, activity)!!
			intent.putExtra(StringLookup.get(10038), false)

			return intent
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(LayoutIds.activity_account_overview)

		// Restored instances already have the fragment attached
		if (savedInstanceState != null)
		{
			return
		}

		// A missing extra reads as false.
		showOverview(
			intent.getBooleanExtra(
				StringLookup.get(2212),
				false
			)
		)
	}

	private fun showOverview(
		sortAccounts: Boolean
	)
	{
		val accountOverviewFragment = AccountOverviewFragment.newInstance(sortAccounts)
		// replace removes any fragment already in the container, and commit schedules the change
		// rather than running it at once.
		supportFragmentManager
			.beginTransaction()
			.replace(
				SlotGroupH.mbdefaultSettleMultipleLines,
				accountOverviewFragment
			)
			.commit()
	}
}
