/*
 * Loads cached subjects on the IO scheduler, observes them on the main thread and turns each
 * outcome into a RateResult state through applyUpdate; storeRates writes a list back through the
 * same source. Both subscriptions are handed to bindDisposable, and getEvents exposes the
 * resulting state as LiveData.
 */
package app.rates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import app.core.RxExtensions;
import app.messages.cache.MessageSubjectSource;
import app.notice.StateHolder;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import belnora.StringLookup;

public final class RatesViewModel extends StateHolder {

   private final MessageSubjectSource source;

   public RatesViewModel(MessageSubjectSource source) {
      super();
      Intrinsics.checkNotNullParameter(source, StringLookup.resolveString(5087));
      this.source = source;
   }

   /** The name the calculator observes the loaded rates under: the view model's state. */
   public final LiveData<RateResult> getEvents() {
      return (LiveData<RateResult>) getState();
   }

   /**
    * Lets the anonymous consumers pass an update function to applyUpdate of the given view model.
    */
   public static final void dispatchResult(RatesViewModel viewModel, Function1 update) {
      viewModel.applyUpdate(update);
   }

   public final void loadRates() {
      Disposable disposable = RxExtensions.observeOnMain(RxExtensions.subscribeOnIo(this.source.loadCachedSubjects())).subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            // Bridge from the raw Consumer signature to the typed overload below.
            accept((List) value);
         }

         public final void accept(List subjects) {
            Intrinsics.checkNotNullParameter(subjects, StringLookup.resolveString(9564));
            // The update ignores the previous state and replaces it with a RatesLoaded of the
            // emitted list.
            RatesViewModel.dispatchResult(RatesViewModel.this, state -> {
               Intrinsics.checkNotNull(subjects);
               return new RatesLoaded(subjects);
            });
         }
      }, new Consumer() {
         @Override
         public void accept(Object value) {
            accept((Throwable) value);
         }

         public final void accept(Throwable it) {
            Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(9598));
            // Errors replace the state with a RateError instead of reaching Rx's global error
            // handler.
            RatesViewModel.dispatchResult(RatesViewModel.this, state -> new RateError(it));
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(5088));
      this.bindDisposable(disposable);
   }

   public final void storeRates(List rates) {
      Intrinsics.checkNotNullParameter(rates, StringLookup.resolveString(5089));
      this.bindDisposable(RxExtensions.subscribeWithLogOnMain(RxExtensions.observeCompletionOnMain(this.source.saveSubjects(rates))));
   }
}
