/*
 * Stateless singleton Callable that returns null; BaseDetector schedules it as its startup call,
 * so that task has no result.
 */
package vision.convert;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
   public static final EmptyResultCallable INSTANCE;
   
   private EmptyResultCallable() {
      super();
   }
   
   @Override
   public final Object call() {
      int state = BaseDetector.INITIAL_STATE;
      return null;
   }
   
   static {
      INSTANCE = new EmptyResultCallable();
   }
}
