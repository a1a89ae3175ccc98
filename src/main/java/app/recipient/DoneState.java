/*
 * Stateless singleton ViewState, which RecipientViewModel sets just before starting a bank-name
 * lookup.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DoneState extends ViewState {
   public static final DoneState INSTANCE = new DoneState();

   private DoneState() {
      super((DefaultConstructorMarker)null);
   }
}
