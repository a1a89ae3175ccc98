/*
 * Shows a list of MenuEntry values in a RecyclerView, with DiffCallback working out row changes
 * when a new list is submitted. getItemViewType maps each entry subtype to a ViewType ordinal.
 * onCreateViewHolder turns that ordinal back into a ViewType and inflates the matching binding.
 * onBindViewHolder fills only the two link holders; header, footer and space rows keep their
 * static layouts. Navigation rows run their own target on click, while MenuItemData rows pass the
 * clicked entry to the listener given to the constructor.
 */
package dk.weldabex.android.mb1.feature.menu.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerViewBinding
import app.ui.binding.FrameImageBinding
import app.ui.binding.ImageURLBinding
import app.ui.binding.PlaceholderBinding
import app.ui.binding.SimpleViewBinding
import clicks.setDebouncedOnClickListener
import core.setCollectionInfo
import design.ColorResources
import dk.weldabex.android.mb1.common.view.ImageURLView
import java.util.Observable

/**
 * The [MenuAdapter] is a [RecyclerView] adapter for the menu items.
 */
class MenuAdapter(
    private val context: Context,
    private val listener: (MenuEntry.MenuItemData) -> Unit
) : ListAdapter<MenuEntry, RecyclerView.ViewHolder>(DiffCallback) {

    // The index counts link entries only; headers, footers and spaces are skipped.
    private fun announceItemPosition(
        holder: RecyclerView.ViewHolder,
        item: MenuEntry
    ) {
        // Example: for the list [Back, Navigation A, MenuItemData B, Home], B gets index 1, not
        // its adapter position 2.
        val linksOnly = currentList.filter { it is MenuEntry.Navigation || it is MenuEntry.MenuItemData }
        // indexOf compares with equals, so equal entries share the first match, and an entry not
        // in the list gives -1.
        val index = linksOnly.indexOf(item)
        holder.itemView.setCollectionInfo(index)
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so MenuEntry must be closed to further subtypes, and a new subtype
        // has to be mapped here before this compiles.
        return when (getItem(position)) {
            is MenuEntry.Navigation -> ViewType.IN_APP_LINK.ordinal
            is MenuEntry.MenuItemData -> ViewType.EXTERNAL_LINK.ordinal
            is MenuEntry.Home -> ViewType.FOOTER.ordinal
            is MenuEntry.Logout -> ViewType.SPACE.ordinal
            is MenuEntry.Back -> ViewType.HEADER.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // This relies on getItemViewType returning ordinals of the same enum; any other integer
        // would throw an index error.
        return when (ViewType.entries[viewType]) {
            ViewType.IN_APP_LINK -> {
                val binding = FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The adapter's context is used for strings and colors, while the layout is
                // inflated with the parent's context.
                InAppLinkViewHolder(context, binding)
            }
            ViewType.EXTERNAL_LINK -> {
                val binding = ImageURLBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageItemViewHolder(binding, listener)
            }
            ViewType.HEADER -> {
                val binding = SimpleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            ViewType.FOOTER -> {
                val binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
            ViewType.SPACE -> {
                val binding = ContainerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SpaceViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder was created for this position's view type, which
        // getItemViewType and onCreateViewHolder keep in step.
        when (val item = getItem(position)) {
            is MenuEntry.Navigation -> {
                announceItemPosition(holder, item)
                (holder as InAppLinkViewHolder).bind(item)
            }
            is MenuEntry.MenuItemData -> {
                announceItemPosition(holder, item)
                (holder as ImageItemViewHolder).bind(item)
            }
            is MenuEntry.Back,
            is MenuEntry.Home,
            is MenuEntry.Logout -> Unit
        }
    }

    /**
     * Fills a row for an in-app link: a title, an icon and an optional tint.
     */
    private inner class InAppLinkViewHolder(
        private val context: Context,
        binding: FrameImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val root = binding.root
        private val titleView: TextView = binding.labelText
        private val iconView: AppCompatImageView = binding.iconImage

        private fun onItemClick(item: MenuEntry.Navigation) {
            // The target is called with the row's root view as its argument.
            item.target(root)
        }

        fun bind(item: MenuEntry.Navigation) {
            // A non-null label wins; otherwise count is read as a string resource id.
            val title = item.label ?: context.getString(item.count)
            // The listener is set again on every bind, so a recycled row always acts on its
            // current item.
            root.setDebouncedOnClickListener { onItemClick(item) }

            titleView.text = title
            // kind is used as a drawable resource id.
            iconView.setImageResource(item.kind)
            // An index of -1 skips tinting; any other value is read as a color resource id and
            // applied to both the icon and the title.
            if (item.index != -1) {
                val color = ContextCompat.getColor(context, item.index)
                iconView.setColorFilter(color)
                titleView.setTextColor(color)
            }
        }
    }

    /**
     * Fills a row for a store-driven menu item: a title and a bitmap, and the click is handed to
     * the adapter's listener.
     */
    private inner class ImageItemViewHolder(
        binding: ImageURLBinding,
        private val listener: (MenuEntry.MenuItemData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val root = binding.root
        private val titleView: TextView = binding.titleView
        private val imageView: ImageURLView = binding.imageURL
        private val progressBar: ProgressBar = binding.progressBar

        /**
         * A null image hides both views and returns early. Otherwise the view's change callback is
         * registered before the bitmap is set, and the image is then tinted with the accent color.
         */
        private fun bindImage(imageUrlView: ImageURLView, progressBar: ProgressBar, image: Bitmap?) {
            if (image == null) {
                // INVISIBLE keeps the image's layout space, while the progress bar is removed from
                // the layout with GONE.
                imageUrlView.visibility = View.INVISIBLE
                progressBar.visibility = View.GONE
                return
            }

            imageUrlView.setOnChangedNotify { source, arg -> onImageChanged(imageUrlView, progressBar, source, arg) }
            imageUrlView.setImageBitmap(image)
            imageUrlView.setColorFilter(imageUrlView.context.resources.getColor(ColorResources.accent, null))
            imageUrlView.visibility = View.VISIBLE

            progressBar.visibility = View.GONE
        }

        /**
         * Whatever the source and argument, it shows the image and hides the progress bar.
         */
        private fun onImageChanged(
            imageURL: ImageURLView,
            progressBar: ProgressBar,
            source: Observable?,
            arg: Any?
        ) {
            imageURL.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }


        private fun onItemClick(item: MenuEntry.MenuItemData) {
            listener(item)
        }

        fun bind(item: MenuEntry.MenuItemData) {
            root.setDebouncedOnClickListener { onItemClick(item) }
            titleView.text = item.text

            // A null bitmap from the store ends up as a hidden image with no progress bar.
            bindImage(imageView, progressBar, item.image)
        }
    }

    class HeaderViewHolder(
        binding: SimpleViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(
        binding: PlaceholderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class SpaceViewHolder(
        binding: ContainerViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the ordinals are used as view type integers, and they are used the same way on both
     * sides, so the order here carries no meaning.
     */
    private enum class ViewType {
        IN_APP_LINK,
        EXTERNAL_LINK,
        HEADER,
        FOOTER,
        SPACE
    }

    /**
     * Two entries count as the same item when they share a subtype and key, and the contents are
     * compared only for entries that pass that test.
     */
    private object DiffCallback : DiffUtil.ItemCallback<MenuEntry>() {

        override fun areItemsTheSame(oldItem: MenuEntry,
                                     newItem: MenuEntry): Boolean {
            if (oldItem is MenuEntry.Navigation && newItem is MenuEntry.Navigation) {
                // A Navigation entry is keyed by label and count, so a change to kind or index
                // alone rebinds the existing row instead of replacing it.
                return oldItem.label == newItem.label && oldItem.count == newItem.count
            }
            if (oldItem is MenuEntry.MenuItemData && newItem is MenuEntry.MenuItemData) {
                // A MenuItemData entry is keyed by path only.
                return oldItem.path == newItem.path
            }
            // Home, Back and Logout carry no key, so any two entries of the same one of these
            // subtypes match.
            if (oldItem is MenuEntry.Home && newItem is MenuEntry.Home) {
                return true
            }
            if (oldItem is MenuEntry.Back && newItem is MenuEntry.Back) {
                return true
            }
            // Entries of different subtypes never match.
            return oldItem is MenuEntry.Logout && newItem is MenuEntry.Logout
        }

        override fun areContentsTheSame(oldItem: MenuEntry,
                                        newItem: MenuEntry): Boolean {
            if (oldItem is MenuEntry.Navigation && newItem is MenuEntry.Navigation) {
                return oldItem.label == newItem.label &&
                        oldItem.count == newItem.count &&
                        oldItem.kind == newItem.kind &&
                        oldItem.index == newItem.index
            }
            if (oldItem is MenuEntry.MenuItemData && newItem is MenuEntry.MenuItemData) {
                // The image is not compared, so a changed bitmap with the same path and text
                // counts as unchanged and the row is not rebound.
                return oldItem.path == newItem.path && oldItem.text == newItem.text
            }
            if (oldItem is MenuEntry.Home && newItem is MenuEntry.Home) {
                return true
            }
            if (oldItem is MenuEntry.Back && newItem is MenuEntry.Back) {
                return true
            }
            return oldItem is MenuEntry.Logout && newItem is MenuEntry.Logout
        }
    }
}
