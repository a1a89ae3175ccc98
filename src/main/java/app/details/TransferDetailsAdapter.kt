package app.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.feature.payment.transfer.model.UnsignedTransferLabelValuePair

/** The details of a transfer to approve, one label and value a row. */
class TransferDetailsAdapter :
    ListAdapter<UnsignedTransferLabelValuePair, TransferDetailsAdapter.DetailHolder>(Diff) {

    class DetailHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.requireViewById(R.id.labelText)
        val value: TextView = view.requireViewById(R.id.valueText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder =
        DetailHolder(LayoutInflater.from(parent.context).inflate(R.layout.transfer_detail_row, parent, false))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        val item = getItem(position)
        holder.label.text = item.label
        holder.value.text = item.value
    }

    private object Diff : DiffUtil.ItemCallback<UnsignedTransferLabelValuePair>() {
        override fun areItemsTheSame(a: UnsignedTransferLabelValuePair, b: UnsignedTransferLabelValuePair) = a.label == b.label
        override fun areContentsTheSame(a: UnsignedTransferLabelValuePair, b: UnsignedTransferLabelValuePair) = a == b
    }
}
