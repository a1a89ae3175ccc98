/*
 * Supplies a two-page pager with a fixed pair of fragments, singles at position 0 and groups at
 * position 1, created once in the constructor and kept in a list. createFragment returns the
 * stored instance for a position, and getItemCount is the list size, 2; a position outside 0 to 1
 * makes List.get throw.
 */
package selmelor;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.ui.GroupsFragment;
import dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.ui.SinglesFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import static belnora.StringLookup.resolveString;

public final class TabPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, resolveString(4976));
        this.fragments = CollectionsKt.listOf(new Fragment[]{new SinglesFragment(), new GroupsFragment()});
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

}
