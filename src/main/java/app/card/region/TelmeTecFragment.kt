package app.card.region

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.cardlist.TelmeTecAdapter
import app.core.DateFormats
import app.res.ViewTags
import belnora.StringLookup
import callback.RequestCallback
import dialog.DialogBuilder
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.cardcategory.ui.CardCategoryActivity
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.TelmeTec
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusRequest
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusResponse
import dk.weldabex.android.mb1.feature.card.manage.ui.CardManageActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import regionstatus.UpdateRegionCardStatusTask

/**
 * One tab of the card management screen: the card's regions or its card functions, each with a
 * switch that opens or closes it. Tapping a row opens its category screen, with the open period
 * and, for a region, its countries.
 */
class TelmeTecFragment : Fragment() {

    private var items: List<TelmeTec> = emptyList()
    private var card: GetCardResponse? = null
    private var adapter: TelmeTecAdapter? = null
    private var categoryOpened = false
    private val requests = CompositeDisposable()

    /** Shows these rows for the card; called whenever the card's regions are (re)loaded. */
    fun showCards(items: List<TelmeTec>, card: GetCardResponse?) {
        this.items = items
        this.card = card
        adapter?.setItems(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.telme_tec_fragment, container, false) as ListView
        val rows = TelmeTecAdapter(requireContext()) { toggle, isChecked -> onToggled(toggle, isChecked) }
        rows.setItems(items)
        adapter = rows
        list.adapter = rows
        list.setOnItemClickListener { _, _, position, _ -> openCategory(rows.getItem(position) as TelmeTec) }
        return list
    }

    override fun onResume() {
        super.onResume()
        // Back from a category screen the statuses may have changed there.
        if (categoryOpened) {
            categoryOpened = false
            (activity as? CardManageActivity)?.reload()
        }
    }

    override fun onDestroyView() {
        requests.clear()
        adapter = null
        super.onDestroyView()
    }

    private fun openCategory(item: TelmeTec) {
        val card = card ?: return
        categoryOpened = true
        startActivity(
            Intent(requireContext(), CardCategoryActivity::class.java)
                .putExtra(StringLookup.resolveString(10020), item)
                .putExtra(StringLookup.resolveString(10021), card)
        )
    }

    /** Open (0) or closed (1), keeping the end date the row has. */
    private fun onToggled(toggle: CompoundButton, isChecked: Boolean) {
        val item = toggle.getTag(ViewTags.regionTag) as? TelmeTec ?: return
        val card = card ?: return
        val request = UpdateRegionCardStatusRequest(
            card.cardId, item.id, item.type, if (isChecked) 0 else 1, DateFormats.formatLocalDate(item.toDate)
        )
        requests.add(UpdateRegionCardStatusTask(requireContext(), request).execute(object : RequestCallback<UpdateRegionCardStatusResponse>() {
            override fun onSuccess(result: UpdateRegionCardStatusResponse) {
                item.status = result.status
                item.statusText = result.statusText
                item.toDate = result.toDate
                adapter?.notifyDataSetChanged()
            }

            override fun onError(error: Throwable) {
                // The row goes back to what the server has.
                adapter?.notifyDataSetChanged()
                DialogBuilder.forError(activity, error, false).show(parentFragmentManager, null)
            }
        }))
    }
}
