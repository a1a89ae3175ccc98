/*
 * Holds typed references to the views of app.res.LayoutIds.tabbedPager, a LinearLayout root
 * containing a Toolbar, a Spinner, an ImageView, a TabLayout, a ViewPager2 and two LinearLayout
 * containers. Both inflate overloads end in bind, and the one-argument form inflates without a
 * parent and attaches nothing. bind resolves the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Nothing here connects the TabLayout to
 * the ViewPager2; the binding only holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import belnora.StringLookup;

public final class TabbedPagerBinding implements ViewBinding {
  private final LinearLayout root;

  public final Spinner spinner;

  public final LinearLayout headerContainer;

  public final ImageView logoImage;

  public final Toolbar toolbar;

  public final LinearLayout bottomContainer;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private TabbedPagerBinding(LinearLayout root, Spinner spinner, LinearLayout headerContainer,
      ImageView logoImage, Toolbar toolbar, LinearLayout bottomContainer, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.root = root;
    this.spinner = spinner;
    this.headerContainer = headerContainer;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.bottomContainer = bottomContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached, and its XML layout_
   * attributes get no LayoutParams.
   */
  public static TabbedPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so the parent only provides layout parameters; when
   * attachToParent is true, addView attaches the view and parent must not be null.
   */
  public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.tabbedPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run spinner, headerContainer, logoImage, toolbar, bottomContainer, tabLayout,
   * viewPager, with id updated before each. If, say, toolbar and viewPager were both missing, the
   * error would name toolbar, the earlier of the two.
   */
  public static TabbedPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = res.ViewIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = res.ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = res.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = res.ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = res.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = res.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all seven children are found, so a
      // wrong root type shows up as ClassCastException, not as a missing-view error.
      return new TabbedPagerBinding((LinearLayout) rootView, spinner, headerContainer, logoImage,
          toolbar, bottomContainer, tabLayout, viewPager);
    }
    // The resource name of the id that broke out of the block is appended to a looked-up message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(5821).concat(missingId));
  }
}
