package app.logging;

import D2.j_2;

import T8.o_2;
import T8.p_2;

import java.util.concurrent.CancellationException;

import belnora.StringLookup;

// Turns a task into a single that emits its result, its failure or a cancellation.
public abstract class TaskBridge {
   /**
    * A task that is not yet complete or cancelled gets listeners; one that is already finished is
    * resolved right away.
    */
   private static final void dispatchCompletion(j_2 task, p_2 emitter) {
      C9.j_2.e(emitter, StringLookup.resolveString(27077));
      if (!task.o() && !task.n()) {
         task.c(completed -> onTaskComplete(emitter, completed));
         task.a(() -> cancelTask(emitter));
      } else {
         resolveTask(task, emitter);
      }
   }

   private static final void onTaskComplete(p_2 emitter, j_2 task) {
      C9.j_2.e(task, StringLookup.resolveString(27078));
      C9.j_2.b(emitter);
      resolveTask(task, emitter);
   }

   private static final void cancelTask(p_2 emitter) {
      emitter.a(new CancellationException(StringLookup.resolveString(27079)));
   }

   private static final void resolveTask(j_2 task, p_2 emitter) {
      // Cancellation is checked first, then the error, then the result, so a cancelled task never
      // emits a value.
      if (task.n()) {
         emitter.a(new CancellationException(StringLookup.resolveString(27081)));
      } else if (task.k() != null) {
         Exception error = task.k();
         C9.j_2.b(error);
         emitter.a(error);
      } else {
         try {
            // A null result becomes an IllegalStateException because a single cannot emit null.
            if (task.l() != null) {
               Object res = task.l();
               C9.j_2.b(res);
               emitter.c(res);
            } else {
               emitter.a(new IllegalStateException(StringLookup.resolveString(27080)));
            }
         } catch (Exception e) {
            // Exceptions thrown while the result is read go to the emitter as failures.
            emitter.a(e);
         }
      }
   }

   public static final o_2 asTask(j_2 task) {
      C9.j_2.e(task, StringLookup.resolveString(27075));
      // The task is inspected only when the single is subscribed, once for each subscriber.
      o_2 single = o_2.e(emitter -> dispatchCompletion(task, emitter));
      C9.j_2.d(single, StringLookup.resolveString(27076));
      return single;
   }
}
