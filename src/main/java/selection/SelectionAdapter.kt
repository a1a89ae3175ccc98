package selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The choices of a selection sheet, one text a row; a tap hands the choice on. */
class SelectionAdapter(
    context: Context,
    private val items: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.requireViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item
        holder.itemView.setOnClickListener { onSelected(item) }
    }

    /** Shows the items (notifyDataSetChanged). */
    fun p() = notifyDataSetChanged()
}
