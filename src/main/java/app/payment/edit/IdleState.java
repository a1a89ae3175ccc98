/*
 * Singleton UiState set before each request; INSTANCE is its only instance.
 */
package app.payment.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdleState extends UiState {
   public static final IdleState INSTANCE = new IdleState();

   private IdleState() {
      super((DefaultConstructorMarker)null);
   }
}
