/*
 * Shows a screen whose headline and body texts come from a mortgage entry-point response passed in
 * the launching intent. createIntent stores the response under the same looked-up key that
 * onCreate reads back. onCreate then fills the binding's two text views and sets the content view.
 */
package dk.weldabex.android.mb1.feature.mortgage.nomyhome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.notice.BaseActivity
import app.res.StringIds
import app.ui.binding.LinearInfoBinding
import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.GetMortgageEntryPointResponse
import belnora.StringLookup

class NoMortgagesNoMyHomeActivity:BaseActivity() {

    private lateinit var binding: LinearInfoBinding
    private lateinit var noLoanText : GetMortgageEntryPointResponse.NoLoanTextWrapper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearInfoBinding.inflate(LayoutInflater.from(this))

        title = getString(StringIds.noMortgagesTitle)

        // Throws if the extra or its noLoanText is missing, so the activity must be started
        // through createIntent.
        noLoanText = intent.getParcelableExtra<GetMortgageEntryPointResponse>(StringLookup.lookup(24605))?.noLoanText!!

        // Must run after noLoanText is assigned, since reading an unset lateinit property throws.
        bindNoLoanTexts()
        setContentView(binding.root)
    }

    private fun bindNoLoanTexts() {
        binding.valueText.text = noLoanText.headline
        binding.nameText.text = noLoanText.body
    }


    companion object {
        fun createIntent(context:Context, noLoanResponse:GetMortgageEntryPointResponse):Intent =
            Intent(context,NoMortgagesNoMyHomeActivity::class.java)
                .putExtra(StringLookup.lookup(24605), noLoanResponse)
    }
}
