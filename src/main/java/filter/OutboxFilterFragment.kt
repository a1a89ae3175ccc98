package filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belnora.StringLookup
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.outbox.common.model.GetFilterOptionsResponse
import dk.weldabex.android.mb1.feature.outbox.filter.model.Account
import dk.weldabex.android.mb1.feature.outbox.filter.model.Customer
import dk.weldabex.android.mb1.feature.outbox.filter.model.FilterConfig
import dk.weldabex.android.mb1.feature.outbox.filter.model.Status
import filter.adapter.AccountAdapter
import filter.adapter.BaseFilterAdapter
import filter.adapter.CustomerAdapter
import filter.adapter.StatusAdapter
import network.moshi.JsonMappers

/**
 * The outbox filter: one choice each of customer, account and status from the options the list
 * screen got from the bank, starting from its current config. "Use" hands the new config back as
 * JSON (RESULT_OK); leaving with back keeps the old one.
 */
class OutboxFilterFragment : Fragment() {

    private var customer: Customer? = null
    private var account: Account? = null
    private var status: Status? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.outbox_filter_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle()
        val options = firstString(args, OPTIONS_KEYS)?.let {
            JsonMappers.moshi().adapter(GetFilterOptionsResponse::class.java).fromJson(it)
        }
        val config = firstString(args, CONFIG_KEYS)?.let {
            JsonMappers.moshi().adapter(FilterConfig::class.java).fromJson(it)
        } ?: FilterConfig.createDefault()
        customer = config.customer
        account = config.account
        status = config.status

        lateinit var customers: CustomerAdapter
        lateinit var accounts: AccountAdapter
        lateinit var statuses: StatusAdapter
        customers = CustomerAdapter(options?.customers ?: emptyList<Customer>(), BaseFilterAdapter.OnItemClickListener {
            customer = it as Customer
            customers.setSelected(it)
        })
        accounts = AccountAdapter(options?.accounts ?: emptyList<Account>(), BaseFilterAdapter.OnItemClickListener {
            account = it as Account
            accounts.setSelected(it)
        })
        statuses = StatusAdapter(options?.statuses ?: emptyList<Status>(), BaseFilterAdapter.OnItemClickListener {
            status = it as Status
            statuses.setSelected(it)
        })
        bindList(view, R.id.outboxFilterCustomers, customers)
        bindList(view, R.id.outboxFilterAccounts, accounts)
        bindList(view, R.id.outboxFilterStatuses, statuses)
        customers.setSelected(customer)
        accounts.setSelected(account)
        statuses.setSelected(status)

        view.findViewById<Button>(R.id.outboxFilterApply)!!.setOnClickListener { apply() }
    }

    private fun bindList(view: View, id: Int, adapter: BaseFilterAdapter) {
        val list = view.findViewById<RecyclerView>(id)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    /** A chosen "clear" item (the options' first row) means no filter on that field. */
    private fun apply() {
        val config = FilterConfig(
            account?.takeUnless { it.isClearItem },
            customer?.takeUnless { it.isClearItem },
            status ?: FilterConfig.createDefault().status,
        )
        val json = JsonMappers.moshi().adapter(FilterConfig::class.java).toJson(config)
        val result = Intent()
        RESULT_KEYS.forEach { result.putExtra(StringLookup.get(it), json) }
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    private fun firstString(args: Bundle, ids: IntArray): String? =
        ids.asSequence().mapNotNull { args.getString(StringLookup.get(it)) }.firstOrNull()

    private companion object {
        // The keys the outbox list and the group details screen put the options and the config
        // under, and read the result by.
        val OPTIONS_KEYS = intArrayOf(10525, 20770)
        val CONFIG_KEYS = intArrayOf(10526, 20771)
        val RESULT_KEYS = intArrayOf(10519, 20762)
    }
}
