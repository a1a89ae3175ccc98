package app.recipient;

import C9.f_2;

/**
 * A single shared instance, so bankName and loading set on it are seen by every holder of
 * IdleState.
 */
public final class IdleState extends ViewState {
   public static final IdleState INSTANCE = new IdleState();

   private IdleState() {
      super((f_2)null);
   }
}
