/*
 * Binds the detail screen layout to typed fields. `inflate` creates the view tree from
 * `LayoutIds.detailScreen` and hands it to `bind`, which looks up each required child by its
 * `SlotGroupH` id and wraps included rows in `SettingRowBinding` or `ValueRowBinding`. The result
 * keeps the root `ConstraintLayout` plus one final reference per child, so callers reach views
 * without repeated searches. Lookups run in a fixed order, and the first absent id stops binding
 * with a `NullPointerException` naming that resource. A layout edit that drops an id therefore
 * fails here rather than later in screen code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import dk.weldabex.android.mb1.common.view.widget.Switch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belnora.StringLookup;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * The root is reachable only through `getRoot`; `bind` gets it by casting the view it was given
   * rather than by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Binding for an included setting row: `bind` finds the include's root by id and binds its
   * contents separately, so its children are reached through this object.
   */
  @NonNull
  public final SettingRowBinding sectionOne;

  @NonNull
  public final View separatorA;

  /**
   * `ValueRowBinding` fields are `rowA`, `rowBValue`, `rowD`, `rowEValue` and `rowFValue`; the
   * other row fields are `SettingRowBinding`, and both kinds are bound from an include root found
   * by id.
   */
  @NonNull
  public final ValueRowBinding rowA;

  @NonNull
  public final CardView cardA;

  @NonNull
  public final TextView titleA;

  @NonNull
  public final TextView subtitleA;

  @NonNull
  public final View dividerA;

  @NonNull
  public final ConstraintLayout panelA;

  /**
   * Typed as the imported `Switch` class, not the platform widget. `bind` assigns it from a
   * generic lookup, so a different widget class under this id fails with `ClassCastException` at
   * that assignment.
   */
  @NonNull
  public final Switch switchA;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final SettingRowBinding rowB;

  @NonNull
  public final ValueRowBinding rowBValue;

  @NonNull
  public final View dividerC;

  @NonNull
  public final SettingRowBinding rowC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final ValueRowBinding rowD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final SettingRowBinding rowE;

  @NonNull
  public final ValueRowBinding rowEValue;

  @NonNull
  public final SettingRowBinding rowF;

  @NonNull
  public final ValueRowBinding rowFValue;

  @NonNull
  public final CardView cardB;

  @NonNull
  public final TextView titleB;

  @NonNull
  public final TextView subtitleB;

  @NonNull
  public final View separatorB;

  @NonNull
  public final ConstraintLayout panelB;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final Switch switchB;

  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final CardView cardC;

  @NonNull
  public final View dividerF;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only `bind` calls this, after every lookup has succeeded, so no argument is null. Many
   * parameters share a type (`View`, `TextView`, `SettingRowBinding`, `ValueRowBinding`), so a
   * reordering of the argument list in `bind` would still compile but mislabel views.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SettingRowBinding sectionOne, @NonNull View separatorA, @NonNull ValueRowBinding rowA,
      @NonNull CardView cardA, @NonNull TextView titleA, @NonNull TextView subtitleA,
      @NonNull View dividerA, @NonNull ConstraintLayout panelA, @NonNull Switch switchA,
      @NonNull TextView labelA, @NonNull View dividerB, @NonNull SettingRowBinding rowB,
      @NonNull ValueRowBinding rowBValue, @NonNull View dividerC, @NonNull SettingRowBinding rowC,
      @NonNull View dividerD, @NonNull ValueRowBinding rowD, @NonNull View dividerE,
      @NonNull SettingRowBinding rowE, @NonNull ValueRowBinding rowEValue,
      @NonNull SettingRowBinding rowF, @NonNull ValueRowBinding rowFValue,
      @NonNull CardView cardB, @NonNull TextView titleB, @NonNull TextView subtitleB,
      @NonNull View separatorB, @NonNull ConstraintLayout panelB, @NonNull TextView labelB,
      @NonNull Switch switchB, @NonNull ScrollView scrollBody, @NonNull CardView cardC,
      @NonNull View dividerF, @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.sectionOne = sectionOne;
    this.separatorA = separatorA;
    this.rowA = rowA;
    this.cardA = cardA;
    this.titleA = titleA;
    this.subtitleA = subtitleA;
    this.dividerA = dividerA;
    this.panelA = panelA;
    this.switchA = switchA;
    this.labelA = labelA;
    this.dividerB = dividerB;
    this.rowB = rowB;
    this.rowBValue = rowBValue;
    this.dividerC = dividerC;
    this.rowC = rowC;
    this.dividerD = dividerD;
    this.rowD = rowD;
    this.dividerE = dividerE;
    this.rowE = rowE;
    this.rowEValue = rowEValue;
    this.rowF = rowF;
    this.rowFValue = rowFValue;
    this.cardB = cardB;
    this.titleB = titleB;
    this.subtitleB = subtitleB;
    this.separatorB = separatorB;
    this.panelB = panelB;
    this.labelB = labelB;
    this.switchB = switchB;
    this.scrollBody = scrollBody;
    this.cardC = cardC;
    this.dividerF = dividerF;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance on every call, the view `bind` received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no parent
   * to build params from. The caller must add `getRoot()` to a hierarchy itself.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false even when attaching, because with true the inflater returns the
    // parent rather than the new root. Passing `parent` still lets the root take layout params
    // from it.
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    // With `attachToParent` true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already in `parent`.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids. `rootView` must be a `ConstraintLayout`,
   * or the final cast throws `ClassCastException` after all lookups succeed.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labeled block is left either by returning the finished binding or by `break`. Code after
    // it runs only on the `break` path, with `id` still holding the lookup that failed.
    missingId: {
      // `id` is assigned before each search so it names the current lookup. For example, if
      // `detailRowB` is absent, the `break` leaves `id` equal to `SlotGroupH.detailRowB`, and the
      // views from `sectionOne` through `dividerB` that were already found are discarded.
      id = SlotGroupH.detailSectionOne;
      // `findChildViewById` searches below `rootView` and returns null when nothing has this id.
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, so its own binding work
      // runs before the outer lookups continue.
      SettingRowBinding binding_sectionOne = SettingRowBinding.bind(sectionOne);

      id = SlotGroupH.detailSeparatorA;
      View separatorA = ViewBindings.findChildViewById(rootView, id);
      if (separatorA == null) {
        break missingId;
      }

      id = SlotGroupH.detailRowA;
      View rowA = ViewBindings.findChildViewById(rootView, id);
      if (rowA == null) {
        break missingId;
      }
      ValueRowBinding binding_rowA = ValueRowBinding.bind(rowA);

      id = SlotGroupH.detailCardA;
      // The lookup is generic, so the declared local type sets the expected class without a
      // written cast.
      CardView cardA = ViewBindings.findChildViewById(rootView, id);
      if (cardA == null) {
        break missingId;
      }

      id = SlotGroupH.detailTitleA;
      TextView titleA = ViewBindings.findChildViewById(rootView, id);
      if (titleA == null) {
        break missingId;
      }

      id = SlotGroupH.detailSubtitleA;
      TextView subtitleA = ViewBindings.findChildViewById(rootView, id);
      if (subtitleA == null) {
        break missingId;
      }

      id = SlotGroupH.detailDividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = SlotGroupH.detailPanelA;
      ConstraintLayout panelA = ViewBindings.findChildViewById(rootView, id);
      if (panelA == null) {
        break missingId;
      }

      id = SlotGroupH.detailSwitchA;
      Switch switchA = ViewBindings.findChildViewById(rootView, id);
      if (switchA == null) {
        break missingId;
      }

      id = SlotGroupH.detailLabelA;
      TextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = SlotGroupH.detailDividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = SlotGroupH.detailRowB;
      View rowB = ViewBindings.findChildViewById(rootView, id);
      if (rowB == null) {
        break missingId;
      }
      SettingRowBinding binding_rowB = SettingRowBinding.bind(rowB);

      id = SlotGroupH.detailRowBValue;
      View rowBValue = ViewBindings.findChildViewById(rootView, id);
      if (rowBValue == null) {
        break missingId;
      }
      ValueRowBinding binding_rowBValue = ValueRowBinding.bind(rowBValue);

      id = SlotGroupH.detailDividerC;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = SlotGroupH.detailRowC;
      View rowC = ViewBindings.findChildViewById(rootView, id);
      if (rowC == null) {
        break missingId;
      }
      SettingRowBinding binding_rowC = SettingRowBinding.bind(rowC);

      id = SlotGroupH.detailDividerD;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      id = SlotGroupH.detailRowD;
      View rowD = ViewBindings.findChildViewById(rootView, id);
      if (rowD == null) {
        break missingId;
      }
      ValueRowBinding binding_rowD = ValueRowBinding.bind(rowD);

      id = SlotGroupH.detailDividerE;
      View dividerE = ViewBindings.findChildViewById(rootView, id);
      if (dividerE == null) {
        break missingId;
      }

      id = SlotGroupH.detailRowE;
      View rowE = ViewBindings.findChildViewById(rootView, id);
      if (rowE == null) {
        break missingId;
      }
      SettingRowBinding binding_rowE = SettingRowBinding.bind(rowE);

      id = SlotGroupH.detailRowEValue;
      View rowEValue = ViewBindings.findChildViewById(rootView, id);
      if (rowEValue == null) {
        break missingId;
      }
      ValueRowBinding binding_rowEValue = ValueRowBinding.bind(rowEValue);

      id = SlotGroupH.detailRowF;
      View rowF = ViewBindings.findChildViewById(rootView, id);
      if (rowF == null) {
        break missingId;
      }
      SettingRowBinding binding_rowF = SettingRowBinding.bind(rowF);

      id = SlotGroupH.detailRowFValue;
      View rowFValue = ViewBindings.findChildViewById(rootView, id);
      if (rowFValue == null) {
        break missingId;
      }
      ValueRowBinding binding_rowFValue = ValueRowBinding.bind(rowFValue);

      id = SlotGroupH.detailCardB;
      CardView cardB = ViewBindings.findChildViewById(rootView, id);
      if (cardB == null) {
        break missingId;
      }

      id = SlotGroupH.detailTitleB;
      TextView titleB = ViewBindings.findChildViewById(rootView, id);
      if (titleB == null) {
        break missingId;
      }

      id = SlotGroupH.detailSubtitleB;
      TextView subtitleB = ViewBindings.findChildViewById(rootView, id);
      if (subtitleB == null) {
        break missingId;
      }

      id = SlotGroupH.detailSeparatorB;
      View separatorB = ViewBindings.findChildViewById(rootView, id);
      if (separatorB == null) {
        break missingId;
      }

      id = SlotGroupH.detailPanelB;
      ConstraintLayout panelB = ViewBindings.findChildViewById(rootView, id);
      if (panelB == null) {
        break missingId;
      }

      id = SlotGroupH.detailLabelB;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = SlotGroupH.detailSwitchB;
      Switch switchB = ViewBindings.findChildViewById(rootView, id);
      if (switchB == null) {
        break missingId;
      }

      id = SlotGroupH.detailScrollBody;
      ScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = SlotGroupH.detailCardC;
      CardView cardC = ViewBindings.findChildViewById(rootView, id);
      if (cardC == null) {
        break missingId;
      }

      id = SlotGroupH.detailDividerF;
      View dividerF = ViewBindings.findChildViewById(rootView, id);
      if (dividerF == null) {
        break missingId;
      }

      id = SlotGroupH.detailFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = SlotGroupH.detailToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to `ConstraintLayout` is the only check made on `rootView`'s own type.
      return new DetailScreenBinding((ConstraintLayout) rootView, binding_sectionOne, separatorA,
          binding_rowA, cardA, titleA, subtitleA, dividerA, panelA, switchA, labelA, dividerB,
          binding_rowB, binding_rowBValue, dividerC, binding_rowC, dividerD, binding_rowD, dividerE,
          binding_rowE, binding_rowEValue, binding_rowF, binding_rowFValue, cardB, titleB,
          subtitleB, separatorB, panelB, labelB, switchB, scrollBody, cardC, dividerF, footerText, toolbar);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` name for the message,
    // and throws `Resources.NotFoundException` if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix from `StringLookup` followed by that name. Every missing view,
    // whichever it is, produces this same exception type.
    throw new NullPointerException(StringLookup.resolveString(3443).concat(missingId));
  }
}
