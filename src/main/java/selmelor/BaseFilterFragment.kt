/*
 * Base fragment that fills a filter summary view from a FilterConfig. An inactive config hides the
 * whole view. An active one shows the view, and shows each of customer, account and status with
 * its pair of views only when that part is present.
 */
package selmelor

import androidx.fragment.app.Fragment
import app.ui.binding.BarrierDetailBinding
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig

abstract class BaseFilterFragment : Fragment() {

    protected fun bindFilterConfig(
        filterConfig: FilterConfig,
        binding: BarrierDetailBinding,
    ) {
        // When the config is active, both branches end in return, so the final setVisibility runs
        // only for an inactive config, with 8 (View.GONE); 0 is View.VISIBLE.
        val visibility =
            if (filterConfig.isActive) {
                binding.root.setVisibility(0)
                val account = filterConfig.account
                val customer = filterConfig.customer
                val status = filterConfig.status
                if (customer != null) {
                    binding.valueOne.text = customer.name
                    binding.valueOne.visibility = 0
                    binding.valueTwo.visibility = 0
                } else {
                    binding.valueOne.visibility = 8
                    binding.valueTwo.visibility = 8
                }
                if (account != null) {
                    binding.labelOne.text = account.name
                    binding.labelOne.visibility = 0
                    binding.labelTwo.visibility = 0
                } else {
                    binding.labelOne.visibility = 8
                    binding.labelTwo.visibility = 8
                }
                // Status needs both a value and isNotClearItem true: a status whose isNotClearItem
                // is false hides valueThree and valueFour just like a null status.
                if (status == null || !status.isNotClearItem) {
                    binding.valueThree.visibility = 8
                    binding.valueFour.visibility = 8
                    return
                }
                binding.valueThree.text = status.statusName
                binding.valueThree.visibility = 0
                binding.valueFour.visibility = 0
                return
            } else {
                8
            }
        binding.root.setVisibility(visibility)
    }
}
