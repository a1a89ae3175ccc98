/*
 * Binds the card_button_text layout: a CardView root with a button, a ConstraintLayout and two
 * text views. inflate attaches the inflated root only when asked, then calls bind. bind looks up
 * the children by the same four ids that ButtonCardBinding uses, so renaming one of those ids
 * affects both bindings. The first missing child ends the lookup and raises a NullPointerException
 * naming that id.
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

public final class CardButtonTextBinding implements ViewBinding {
   private final CardView rootView;

   public final MaterialButton cardButtonTextButton;

   public final ConstraintLayout cardButtonTextLayout;

   public final TextView cardButtonTextText1;

   public final TextView cardButtonTextText2;

   /** The contact rows' names: the name (first text), the phone number (second text), the button. */
   public final TextView primaryText;

   public final TextView secondaryText;

   public final MaterialButton button;

   private CardButtonTextBinding(CardView rootView, MaterialButton cardButtonTextButton,
                                 ConstraintLayout cardButtonTextLayout, TextView cardButtonTextText1,
                                 TextView cardButtonTextText2) {
      this.rootView = rootView;
      this.cardButtonTextButton = cardButtonTextButton;
      this.cardButtonTextLayout = cardButtonTextLayout;
      this.cardButtonTextText1 = cardButtonTextText1;
      this.cardButtonTextText2 = cardButtonTextText2;
      // The alias fields are filled from the same arguments as the long-named fields, so both
      // names refer to one view and neither can be reassigned.
      this.primaryText = cardButtonTextText1;
      this.secondaryText = cardButtonTextText2;
      this.button = cardButtonTextButton;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static CardButtonTextBinding bind(View rootView) {
      int id;
      // Each lookup writes its id before the search, so a break out of the block leaves id
      // pointing at the view that was not found.
      missingId: {
         id = R.id.button_card_button;
         MaterialButton cardButtonTextButton = ViewBindings.findChildViewById(rootView, id);
         if (cardButtonTextButton == null) {
            break missingId;
         }

         id = R.id.card_layout;
         ConstraintLayout cardButtonTextLayout = ViewBindings.findChildViewById(rootView, id);
         if (cardButtonTextLayout == null) {
            break missingId;
         }

         id = R.id.button_card_text;
         TextView cardButtonTextText1 = ViewBindings.findChildViewById(rootView, id);
         if (cardButtonTextText1 == null) {
            break missingId;
         }

         id = R.id.button_card_text2;
         TextView cardButtonTextText2 = ViewBindings.findChildViewById(rootView, id);
         if (cardButtonTextText2 == null) {
            break missingId;
         }

         // The root is cast only here, after every child was found, so a wrong root type surfaces
         // as ClassCastException instead of the missing-id error.
         return new CardButtonTextBinding((CardView) rootView, cardButtonTextButton,
                 cardButtonTextLayout, cardButtonTextText1, cardButtonTextText2);
      }
      // getResourceName turns the numeric id into its package:id/name form. That name is appended
      // to the text StringLookup returns for its key.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(17173).concat(missingId));
   }

   public static CardButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
      // The root is never attached by the inflater itself. addView below does that, and only when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.card_button_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
