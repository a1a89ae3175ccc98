/*
 * asTask wraps a task in a lazily created Single, and each subscription runs dispatchCompletion.
 * That call either resolves the task at once or waits on its listeners, and every path ends in
 * resolveTask or cancelTask signalling the emitter.
 */
package app.logging;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.concurrent.CancellationException;

import belnora.StringLookup;

// Turns a task into a single that emits its result, its failure or a cancellation.
public abstract class TaskBridge {
   private static final void dispatchCompletion(Task task, SingleEmitter emitter) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, StringLookup.resolveString(27077));
      // A task that is already complete or canceled is resolved synchronously; otherwise both a
      // completion and a cancel listener are registered, since the task may end either way.
      if (!task.isComplete() && !task.isCanceled()) {
         task.addOnCompleteListener(completed -> onTaskComplete(emitter, completed));
         task.addOnCanceledListener(() -> cancelTask(emitter));
      } else {
         resolveTask(task, emitter);
      }
   }

   private static final void onTaskComplete(SingleEmitter emitter, Task task) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringLookup.resolveString(27078));
      kotlin.jvm.internal.Intrinsics.checkNotNull(emitter);
      resolveTask(task, emitter);
   }

   private static final void cancelTask(SingleEmitter emitter) {
      // tryOnError drops the error if the emitter has already terminated or been disposed, which
      // matters because a canceled task can also reach resolveTask through the completion
      // listener.
      emitter.tryOnError(new CancellationException(StringLookup.resolveString(27079)));
   }

   private static final void resolveTask(Task task, SingleEmitter emitter) {
      if (task.isCanceled()) {
         emitter.tryOnError(new CancellationException(StringLookup.resolveString(27081)));
      } else if (task.getException() != null) {
         Exception error = task.getException();
         kotlin.jvm.internal.Intrinsics.checkNotNull(error);
         emitter.onError(error);
      } else {
         // A null result is reported as IllegalStateException, since a Single cannot emit null;
         // getResult can throw, and the catch turns that into onError too.
         try {
            if (task.getResult() != null) {
               Object res = task.getResult();
               kotlin.jvm.internal.Intrinsics.checkNotNull(res);
               emitter.onSuccess(res);
            } else {
               emitter.onError(new IllegalStateException(StringLookup.resolveString(27080)));
            }
         } catch (Exception e) {
            emitter.onError(e);
         }
      }
   }

   public static final Single asTask(Task task) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringLookup.resolveString(27075));
      Single single = Single.create(emitter -> dispatchCompletion(task, emitter));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(27076));
      return single;
   }
}
