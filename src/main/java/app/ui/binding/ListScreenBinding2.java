/*
 * Binds the listScreen layout: a ConstraintLayout root holding a toolbar, an included sub-layout
 * bound through EmptyStateBinding, several text views, a footer, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the layout from app.res.LayoutIds.listScreen and passes its
 * root to bind. bind looks up the ids in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. The included view is bound as soon as it is found, before
 * the remaining lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belnora.StringLookup;

/**
 * ViewBinding for: app.res.LayoutIds.listScreen
 */
public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Binding made by EmptyStateBinding.bind from the view found at listScreenSearchBar; the field
     * holds that binding, not the raw view.
     */
    @NonNull
    public final EmptyStateBinding searchBar;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * The RecyclerView is only stored; bind sets nothing on it.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private ListScreenBinding2(
            @NonNull ConstraintLayout root, @NonNull Toolbar toolbar, @NonNull EmptyStateBinding searchBar, @NonNull TextView summaryText,
            @NonNull LinearLayout footer, @NonNull TextView countText, @NonNull TextView statusText, @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchBar = searchBar;
        this.summaryText = summaryText;
        this.footer = footer;
        this.countText = countText;
        this.statusText = statusText;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent has no nullness annotation; it may be null only when attachToParent is false, because
     * addView is then called on it.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(app.res.LayoutIds.listScreen, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return ListScreenBinding2.bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View root) {
        // Lookups run in this order: toolbar, search bar, summary, footer, count, status, list,
        // refresh layout; the first one missing decides the exception message.
        var id = app.res.SlotGroupH.listScreenToolbar;
        final var toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if(toolbar != null) {
            id = app.res.SlotGroupH.listScreenSearchBar;
            final var searchBar = ViewBindings.findChildViewById(root, id);
            if(searchBar != null) {
                // The included view is bound here, so EmptyStateBinding.bind runs before the rest
                // of this layout's ids are checked, and anything it throws ends this method at
                // this point.
                final var searchBarData = EmptyStateBinding.bind(searchBar);
                id = app.res.SlotGroupH.listScreenSummaryText;
                final var summaryText = (TextView) ViewBindings.findChildViewById(root, id);
                if(summaryText != null) {
                    id = app.res.SlotGroupH.listScreenFooter;
                    final var footer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if(footer != null) {
                        id = app.res.SlotGroupH.listScreenCountText;
                        final var countText = (TextView) ViewBindings.findChildViewById(root, id);
                        if(countText != null) {
                            id = app.res.SlotGroupH.listScreenStatusText;
                            final var statusText = (TextView) ViewBindings.findChildViewById(root, id);
                            if(statusText != null) {
                                id = app.res.SlotGroupH.listScreenList;
                                final var list = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                if(list != null) {
                                    id = app.res.SlotGroupH.listScreenRefreshLayout;
                                    final var refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                                    if(refreshLayout != null) {
                                        // The root is cast only at this point, after every child
                                        // has been found, so a wrong root type shows up as
                                        // ClassCastException here.
                                        return new ListScreenBinding2((ConstraintLayout) root, toolbar, searchBarData, summaryText, footer, countText, statusText, list, refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message is a looked-up string followed by the resource name of id; for example, if
        // the RecyclerView is absent, it ends with the name for listScreenList.
        throw new NullPointerException(StringLookup.resolveString(8093).concat(root.getResources().getResourceName(id)));
    }
}
