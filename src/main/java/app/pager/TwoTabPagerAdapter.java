package app.pager;

import adapter.FragmentAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.card.region.TelmeTecFragment;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Fixed two-page adapter that always returns the same two fragment instances it was given, instead
 * of building new ones.
 */
public final class TwoTabPagerAdapter extends FragmentAdapter {
   private TelmeTecFragment firstFragment;
   private TelmeTecFragment secondFragment;

   public TwoTabPagerAdapter(FragmentActivity fragmentManager, TelmeTecFragment firstFragment, TelmeTecFragment secondFragment) {
      super(fragmentManager);
      Intrinsics.checkNotNullParameter(fragmentManager, StringLookup.resolveString(3669));
      Intrinsics.checkNotNullParameter(firstFragment, StringLookup.resolveString(3670));
      Intrinsics.checkNotNullParameter(secondFragment, StringLookup.resolveString(3671));
      this.firstFragment = firstFragment;
      this.secondFragment = secondFragment;
   }

   /**
    * Only positions 0 and 1 are valid; any other value throws, which matches getItemCount
    * returning 2.
    */
   @Override
   public Fragment createFragment(int position) {
      TelmeTecFragment fragment;
      switch (position) {
         case 0 -> fragment = this.firstFragment;
         case 1 -> fragment = this.secondFragment;
         default -> throw new IndexOutOfBoundsException(StringLookup.resolveString(3672));
      }
      return fragment;
   }

   /**
    * Has to stay in step with the cases in createFragment.
    */
   @Override
   public int getItemCount() {
      return 2;
   }
}
