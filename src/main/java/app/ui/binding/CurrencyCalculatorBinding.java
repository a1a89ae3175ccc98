/*
 * Gives typed access to the views of the currency calculator layout. inflate builds the view tree
 * from LayoutIds.currencyCalculator and hands its root to bind. bind looks up each required child
 * by its SlotGroupH id and passes them all to the private constructor. The views are fetched once
 * and kept in final fields, so callers read them directly instead of searching the tree again. If
 * any child is absent, bind stops at the first miss and throws a NullPointerException naming that
 * id's resource, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import dk.weldabex.android.mb1.feature.currency.ui.calculator.CurrencyAmountEditText;
import belnora.StringLookup;

public final class CurrencyCalculatorBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout to fill this field,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyAmountEditText amountInput;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputTwoLayout;

  @NonNull
  public final TextInputEditText inputTwoText;

  @NonNull
  public final TextView rateLabel;

  /**
   * Only bind calls this, passing arguments in parameter order. Several parameters share a type,
   * such as the TextView labels and the two TextInputLayout and TextInputEditText pairs, so
   * swapping two of them would still compile but attach the wrong view to a field.
   */
  private CurrencyCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyAmountEditText amountInput, @NonNull TextView balanceLabel,
      @NonNull TextView currencyLabel, @NonNull TextView feeLabel, @NonNull Flow flow,
      @NonNull TextView hintLabel, @NonNull AppCompatImageView icon,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputText,
      @NonNull TextInputLayout inputTwoLayout, @NonNull TextInputEditText inputTwoText,
      @NonNull TextView rateLabel) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.balanceLabel = balanceLabel;
    this.currencyLabel = currencyLabel;
    this.feeLabel = feeLabel;
    this.flow = flow;
    this.hintLabel = hintLabel;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.inputTwoLayout = inputTwoLayout;
    this.inputTwoText = inputTwoText;
    this.rateLabel = rateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it. The root is then added at most once, by the step below.
    View root = inflater.inflate(LayoutIds.currencyCalculator, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // was not found. Reaching the end of the block means every view was present.
    missingId: {
      id = SlotGroupH.calculatorAmountInput;
      CurrencyAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorCurrencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorRateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorBalanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorFeeLabel;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorHintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each text field is looked up before its enclosing layout. Because the search stops at the
      // first miss, this order decides which id is reported when both are absent.
      id = SlotGroupH.calculatorInputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorInputTwoText;
      TextInputEditText inputTwoText = ViewBindings.findChildViewById(rootView, id);
      if (inputTwoText == null) {
        break missingId;
      }

      id = SlotGroupH.calculatorInputTwoLayout;
      TextInputLayout inputTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTwoLayout == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It must already be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new CurrencyCalculatorBinding((ConstraintLayout) rootView, amountInput, balanceLabel,
          currencyLabel, feeLabel, flow, hintLabel, icon, inputLayout, inputText, inputTwoLayout,
          inputTwoText, rateLabel);
    }
    // Turns the int id into its resource name. For example, if the rate label is absent, id still
    // holds SlotGroupH.calculatorRateLabel and that id's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.resolveString(14963).concat(missingId));
  }
}
