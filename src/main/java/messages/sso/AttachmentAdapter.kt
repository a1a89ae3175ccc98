package messages.sso

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.weldabex.android.mb1.feature.message.messagedetails.model.Attachment

/** The attachments of a message, one row each with its file name (the platform's one-text row). */
class AttachmentAdapter(
    private val activity: Activity,
    var attachments: List<Attachment>
) : RecyclerView.Adapter<AttachmentAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = attachments[position].fileName
    }

    override fun getItemCount(): Int = attachments.size
}
