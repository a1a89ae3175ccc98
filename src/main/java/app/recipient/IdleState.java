/*
 * Shared singleton ViewState for the editable form. Its bankName and loading values persist
 * between updates.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdleState extends ViewState {
   public static final IdleState INSTANCE = new IdleState();

   private IdleState() {
      super((DefaultConstructorMarker)null);
   }
}
