/*
 * Binds a LinearLayout screen with a ViewPager2, a TabLayout and a toolbar. bind finds them in
 * that order and throws a NullPointerException naming the first one missing. When all three exist
 * it casts the root and stores the views. The constructor also assigns the pager and tabs to
 * second names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import belnora.StringLookup;

public final class TabPagerBinding2 implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    /** The pager and the tabs under the names the outbox screen reads. */
    public final ViewPager2 pager;

    public final TabLayout tabs;

    private TabPagerBinding2(LinearLayout linearLayout, ViewPager2 viewPager2, TabLayout tabLayout, Toolbar toolbar) {
        this.root = linearLayout;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        // pager and tabs get the same objects as viewPager and tabLayout, so either name reaches
        // the same widget.
        this.pager = viewPager2;
        this.tabs = tabLayout;
    }

    public static TabPagerBinding2 bind(View rootView) {
        // The pager is checked first, then the tabs, then the toolbar. With the pager present but
        // no tabs, id holds tab_pager_tabs at the throw and the message names it.
        int id = app.res.SlotGroupH.tab_pager_pager;
        ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 != null) {
            id = app.res.SlotGroupH.tab_pager_tabs;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = app.res.SlotGroupH.tab_pager_toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The LinearLayout cast comes after all three lookups, so a wrong root type is
                    // seen only when every child exists.
                    return new TabPagerBinding2((LinearLayout) rootView, viewPager2, tabLayout, toolbar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(8868).concat(resourceName));
    }

    public static TabPagerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false in the call so bind gets the LinearLayout itself. root must be
        // non-null when attachToRoot is true.
        View inflate = inflater.inflate(app.res.LayoutIds.tab_pager, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
