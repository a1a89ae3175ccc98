package app.recipient;

import C9.f_2;

/**
 * A single shared instance, set while a bank-name lookup is pending.
 */
public final class DoneState extends ViewState {
   public static final DoneState INSTANCE = new DoneState();

   private DoneState() {
      super((f_2)null);
   }
}
