/*
 * Hosts a widget fragment inside a card's FragmentContainerView. bind gives the container a
 * freshly generated view id. attachFragment adds the held widget under fragmentTag, first removing
 * any fragment already registered under that tag. detachFragment removes the held widget, clears
 * the widget and tag, and resets and hides the status view. Both use the activity's support
 * fragment manager and commit synchronously.
 */
package app.home.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import app.logging.AppLog;
import app.model.ModelItem;
import app.ui.binding.CardFragmentBinding;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaWidgetFragment;
import belnora.StringLookup;
import viewholders.FragmentViewHolder;

/**
 * Holds a micro frontend widget.
 */
public final class ZalneRiaWidgetHolder extends FragmentViewHolder {

    public static final Companion COMPANION = new Companion();

    private static final String TAG = ZalneRiaWidgetHolder.class.getSimpleName();

    private final FragmentContainerView container;
    private final TextView statusView;

    /**
     * The widget to show; attachFragment does nothing while this is null, and detachFragment
     * always sets it back to null.
     */
    @Nullable
    private ZalneRiaWidgetFragment widgetFragment;

    @Nullable
    private String fragmentTag;

    public ZalneRiaWidgetHolder(
            androidx.fragment.app.FragmentActivity fragment,
            CardFragmentBinding binding
    ) {
        super(fragment, binding);

        this.container = binding.fragmentContainer;
        this.statusView = binding.titleText;
    }

    public void bind(ModelItem model) {
        // A generated id keeps each recycled card's container distinct, so a transaction that adds
        // by container id lands in this card and not in another one inflated from the same layout.
        container.setId(View.generateViewId());

        Bundle fragmentArgs = new Bundle();
        throw null;
    }

    public void attachFragment() {
        AppLog.logDebug(TAG, StringLookup.get(17937) + container.getId() + StringLookup.get(17938) + fragmentTag);

        ZalneRiaWidgetFragment fragment = widgetFragment;
        if (fragment != null) {
            Fragment oldFragment = getFragment().getSupportFragmentManager().findFragmentByTag(fragmentTag);

            // If the container is not yet attached to a window, nothing is added; the widget stays
            // held, so a later call can still attach it.
            if (container.isAttachedToWindow()) {
                FragmentTransaction transaction = getFragment().getSupportFragmentManager().beginTransaction();

                // A fragment found under the same tag may still sit in another container, so it is
                // removed in the same transaction to avoid two fragments sharing one tag.
                if (oldFragment != null) {
                    View oldView = oldFragment.getView();
                    Integer oldViewId = oldView != null ? Integer.valueOf(oldView.getId()) : null;
                    AppLog.logDebug(TAG, StringLookup.get(17940) + fragmentTag + StringLookup.get(17941) + oldViewId + StringLookup.get(17942));

                    // Remove the old widget before adding the new one
                    transaction.remove(oldFragment);
                }

                transaction.add(container.getId(), fragment, fragmentTag);
                // commitNow applies the removal and addition before returning, so the widget is in
                // place when attachFragment returns.
                transaction.commitNow();
            }
        }
    }

    public void detachFragment() {
        AppLog.logDebug(TAG, StringLookup.get(17943) + container.getId() + StringLookup.get(17944) + fragmentTag);

        Fragment fragment = widgetFragment;
        // A fragment that is neither added nor detached has nothing to remove from the manager, so
        // the transaction is skipped but the fields below are still cleared.
        if (fragment != null && (fragment.isAdded() || fragment.isDetached())) {
            AppLog.logDebug(TAG, StringLookup.get(17945) + fragment.getTag() + StringLookup.get(17946) + fragment.isAdded() + StringLookup.get(17947) + fragment.isDetached() + StringLookup.get(17948));

            getFragment().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitNow();
        }

        // Clearing the tag as well means a later attach without a new bind finds no widget to add.
        widgetFragment = null;
        fragmentTag = null;

        // Reset and hide the status view
        statusView.setText(StringLookup.get(17949));
        statusView.setVisibility(View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
