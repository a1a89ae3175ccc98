/*
 * Binds the tabToolbar layout, a LinearLayout root with a TabLayout, a Toolbar and a ViewPager2,
 * to typed fields. Callers use either inflate overload or bind, and both paths end in bind. bind
 * looks up the tab layout, toolbar and pager in that order and builds the binding when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import res.ViewIds;
import belnora.StringLookup;

/** View binding class for layout tabToolbar. */
public final class TabToolbarBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    private TabToolbarBinding(LinearLayout rootView, TabLayout tabLayout, Toolbar toolbar,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root typed as LinearLayout; bind requires the inflated root to be one.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates a detached view with no parent and no attachment.
     */
    public static TabToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. It is added to only when
     * attachToParent is true, so a null parent is allowed only with false.
     */
    public static TabToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so a null result leaves the missing view's id in id for
     * the message below.
     */
    public static TabToolbarBinding bind(View rootView) {
        int id = ViewIds.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root cast to LinearLayout happens only after all three lookups succeed;
                    // another root type throws ClassCastException here.
                    return new TabToolbarBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
                }
            }
        }
        // Example: if the pager is missing, id equals ViewIds.viewPager, and its resource name
        // follows a StringLookup string fetched by a fixed key.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3211).concat(resourceName));
    }
}
