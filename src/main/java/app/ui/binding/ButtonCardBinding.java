/*
 * Binds a card layout whose root is a CardView holding a button, a ConstraintLayout and two text
 * views. inflate builds the tree from R.layout.button_card and hands it to bind, which looks up
 * each child by id and stops at the first one it cannot find. A binding exists only when all four
 * children were found. The three short-named fields share their view objects with the longer-named
 * ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import com.google.android.material.button.MaterialButton;
import belnora.StringLookup;

public final class ButtonCardBinding implements ViewBinding {
   private final CardView rootView;

   public final MaterialButton buttonCardButton;

   public final ConstraintLayout buttonCardLayout;

   public final TextView buttonCardText;

   public final TextView buttonCardText2;

   /** The contact rows' names: the name (first text), the phone number (second text), the button. */
   public final TextView primaryText;

   public final TextView secondaryText;

   public final MaterialButton button;

   private ButtonCardBinding(CardView rootView, MaterialButton buttonCardButton,
                             ConstraintLayout buttonCardLayout, TextView buttonCardText,
                             TextView buttonCardText2) {
      this.rootView = rootView;
      this.buttonCardButton = buttonCardButton;
      this.buttonCardLayout = buttonCardLayout;
      this.buttonCardText = buttonCardText;
      this.buttonCardText2 = buttonCardText2;
      // These three fields hold the same objects as buttonCardText, buttonCardText2 and
      // buttonCardButton, so a change made through either name reaches the same view.
      this.primaryText = buttonCardText;
      this.secondaryText = buttonCardText2;
      this.button = buttonCardButton;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static ButtonCardBinding bind(View rootView) {
      int id;
      // id keeps the id that was tried last, so after a break it names the missing view for the
      // exception below.
      missingId: {
         id = R.id.button_card_button;
         MaterialButton buttonCardButton = ViewBindings.findChildViewById(rootView, id);
         if (buttonCardButton == null) {
            break missingId;
         }

         id = R.id.card_layout;
         ConstraintLayout buttonCardLayout = ViewBindings.findChildViewById(rootView, id);
         if (buttonCardLayout == null) {
            break missingId;
         }

         id = R.id.button_card_text;
         TextView buttonCardText = ViewBindings.findChildViewById(rootView, id);
         if (buttonCardText == null) {
            break missingId;
         }

         id = R.id.button_card_text2;
         TextView buttonCardText2 = ViewBindings.findChildViewById(rootView, id);
         if (buttonCardText2 == null) {
            break missingId;
         }

         // The cast runs only after all four lookups succeed, and a root that is not a CardView
         // throws ClassCastException here.
         return new ButtonCardBinding((CardView) rootView, buttonCardButton, buttonCardLayout, buttonCardText, buttonCardText2);
      }
      // If button_card_text2 is missing, the message is the looked-up prefix followed by a name of
      // the form package:id/button_card_text2.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(17848).concat(missingId));
   }

   public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
      // Passing the parent with false lets the parent shape the root's layout parameters without
      // adding it. The add is then done by hand, so a null parent with true fails in addView.
      View root = inflater.inflate(R.layout.button_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
