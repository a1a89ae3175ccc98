/*
 * Singleton UiState the presenter publishes once an edit request completes successfully.
 */
package app.payment.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedState extends UiState {
   public static final SavedState INSTANCE = new SavedState();

   private SavedState() {
      super((DefaultConstructorMarker)null);
   }
}
