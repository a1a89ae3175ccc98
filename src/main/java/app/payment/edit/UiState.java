/*
 * Base of the presenter's states; every subclass shown uses the marker constructor, passing null.
 */
package app.payment.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiState {
   private UiState() {
   }

   public UiState(DefaultConstructorMarker $constructor_marker) {
      this();
   }
}
