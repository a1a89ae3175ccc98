/*
 * Binds the card_two_text layout: a CardView root with a button, a ConstraintLayout and two text
 * views, each reachable under two names. bind checks card_two_text_button, card_layout,
 * card_two_text_text_name and card_two_text_text_time in that order. It builds the binding only
 * once all four are found; otherwise it throws for the id it stopped at. inflate inflates against
 * the parent, optionally adds the root to it, then binds.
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

public final class CardTwoTextBinding implements ViewBinding {
   private final CardView rootView;

   public final MaterialButton cardTwoTextButton;

   public final ConstraintLayout cardTwoTextLayout;

   public final TextView cardTwoTextTextName;

   public final TextView cardTwoTextTextTime;

   // The names the pension list binds: title, body and link button of this card.
   public final TextView titleText;

   public final TextView bodyText;

   public final MaterialButton linkButton;

   /**
    * The parameter order follows the order of the lookups in bind. The last three assignments
    * reuse the name text, time text and button for the alias fields.
    */
   private CardTwoTextBinding(CardView rootView, MaterialButton cardTwoTextButton,
                              ConstraintLayout cardTwoTextLayout, TextView cardTwoTextTextName,
                              TextView cardTwoTextTextTime) {
      this.rootView = rootView;
      this.cardTwoTextButton = cardTwoTextButton;
      this.cardTwoTextLayout = cardTwoTextLayout;
      this.cardTwoTextTextName = cardTwoTextTextName;
      this.cardTwoTextTextTime = cardTwoTextTextTime;
      this.titleText = cardTwoTextTextName;
      this.bodyText = cardTwoTextTextTime;
      this.linkButton = cardTwoTextButton;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static CardTwoTextBinding bind(View rootView) {
      int id;
      // The labelled block lets every failed lookup jump straight to the shared error path with id
      // still set to the failing id.
      missingId: {
         id = R.id.card_two_text_button;
         MaterialButton cardTwoTextButton = ViewBindings.findChildViewById(rootView, id);
         if (cardTwoTextButton == null) {
            break missingId;
         }

         // card_layout is the same id that ButtonCardBinding and CardButtonTextBinding look up for
         // their layout child.
         id = R.id.card_layout;
         ConstraintLayout cardTwoTextLayout = ViewBindings.findChildViewById(rootView, id);
         if (cardTwoTextLayout == null) {
            break missingId;
         }

         id = R.id.card_two_text_text_name;
         TextView cardTwoTextTextName = ViewBindings.findChildViewById(rootView, id);
         if (cardTwoTextTextName == null) {
            break missingId;
         }

         id = R.id.card_two_text_text_time;
         TextView cardTwoTextTextTime = ViewBindings.findChildViewById(rootView, id);
         if (cardTwoTextTextTime == null) {
            break missingId;
         }

         // Reached only when no lookup broke out of the block. The root must be a CardView or the
         // cast throws.
         return new CardTwoTextBinding((CardView) rootView, cardTwoTextButton, cardTwoTextLayout,
                 cardTwoTextTextName, cardTwoTextTextTime);
      }
      // The message joins the StringLookup text with the resource name of the missing id, for
      // example package:id/card_two_text_text_time.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(17166).concat(missingId));
   }

   public static CardTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
      // With attachToParent false the parent is used only for layout parameters, and the root is
      // returned detached.
      View root = inflater.inflate(R.layout.card_two_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
