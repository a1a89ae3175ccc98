/*
 * Binds a ConstraintLayout panel holding four text views. The root itself is also kept as the
 * cardFourText field. bind has no inflate companion, so it receives a root the caller inflated. Of
 * the four texts, only the first three get a second, shorter name. The fourth is reachable only as
 * cardFourTextText4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class HeaderPanelBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ConstraintLayout cardFourText;

   public final TextView cardFourTextText1;

   public final TextView cardFourTextText2;

   public final TextView cardFourTextText3;

   public final TextView cardFourTextText4;

   /** The first three texts under the names the outbox list's footer uses (caption, total, approve button). */
   public final TextView valueOne;

   public final TextView labelOne;

   public final TextView labelTwo;

   /**
    * bind passes the root twice, first as rootView and again as cardFourText, so both fields point
    * to one object.
    */
   private HeaderPanelBinding(ConstraintLayout rootView, TextView cardFourTextText1,
                              TextView cardFourTextText2, ConstraintLayout cardFourText,
                              TextView cardFourTextText3, TextView cardFourTextText4) {
      this.rootView = rootView;
      this.cardFourTextText1 = cardFourTextText1;
      this.cardFourTextText2 = cardFourTextText2;
      this.cardFourText = cardFourText;
      this.cardFourTextText3 = cardFourTextText3;
      this.cardFourTextText4 = cardFourTextText4;
      // The aliases map text 1, 2 and 3 in that order. Nothing is mapped to text 4.
      this.valueOne = cardFourTextText1;
      this.labelOne = cardFourTextText2;
      this.labelTwo = cardFourTextText3;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static HeaderPanelBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.card_four_text_text_1;
         TextView cardFourTextText1 = ViewBindings.findChildViewById(rootView, id);
         if (cardFourTextText1 == null) {
            break missingId;
         }

         id = R.id.card_four_text_text_2;
         TextView cardFourTextText2 = ViewBindings.findChildViewById(rootView, id);
         if (cardFourTextText2 == null) {
            break missingId;
         }

         // The panel layout is taken from the root by a cast between the second and third lookups.
         // A wrong root type therefore throws ClassCastException before texts 3 and 4 are checked.
         ConstraintLayout cardFourText = (ConstraintLayout) rootView;

         id = R.id.card_four_text_text_3;
         TextView cardFourTextText3 = ViewBindings.findChildViewById(rootView, id);
         if (cardFourTextText3 == null) {
            break missingId;
         }

         id = R.id.card_four_text_text_4;
         TextView cardFourTextText4 = ViewBindings.findChildViewById(rootView, id);
         if (cardFourTextText4 == null) {
            break missingId;
         }

         return new HeaderPanelBinding(cardFourText, cardFourTextText1,
                 cardFourTextText2, cardFourText, cardFourTextText3, cardFourTextText4);
      }
      // The missing id left in the variable is turned into its package:id/name form and appended
      // to the StringLookup text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(17288).concat(missingId));
   }
}
