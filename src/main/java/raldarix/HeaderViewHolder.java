/*
 * Binds a header item to a text-frame layout by writing the item's title into its titleText view.
 */
package raldarix;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.raldarix.model.HeaderItem;

import viewholders.FragmentViewHolder;

import app.ui.binding.FrameTextBinding;

public final class HeaderViewHolder extends FragmentViewHolder {

    public HeaderViewHolder(
            FragmentActivity fragment,
            FrameTextBinding binding
    ) {
        super(fragment, binding);
    }

    public void bind(HeaderItem model) {
        ((FrameTextBinding) getBinding()).titleText.setText(model.getTitle());
    }
}
