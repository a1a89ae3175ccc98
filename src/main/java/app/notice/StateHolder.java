/*
 * View model base holding one state value in MutableLiveData. Subclasses change it through
 * applyUpdate or setState, which forwards to applyUpdate; the update function gets the current
 * value, and its result is logged at debug level, then published. Observers read it through
 * getState.
 */
package app.notice;

import app.logging.AppLog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import belnora.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateHolder<S> extends BaseViewModel {
    private final MutableLiveData state = new MutableLiveData();

    public StateHolder() {
        //NO_OP
    }

    public StateHolder(Object initialState) {
        this();
        // With a null argument no value is set, so the first update function receives null.
        if (initialState != null) {
            this.state.setValue(initialState);
        }
    }

    protected final void applyUpdate(Function1<S, S> update) {
        Intrinsics.checkNotNullParameter(update, StringLookup.resolveString(3050));
        Object invoke = ((Function1) update).invoke(this.state.getValue());
        StringBuilder sb = new StringBuilder(StringLookup.resolveString(3051));
        sb.append(invoke);
        String sb2 = sb.toString();
        String resolveString = StringLookup.resolveString(3052);
        AppLog.logDebug(resolveString, sb2);
        // LiveData.setValue must run on the main thread; observers are then notified with the new
        // value.
        this.state.setValue(invoke);
    }

    /** The name the mortgage overview's view model updates its state by: {@link #applyUpdate}. */
    protected final void setState(Function1<S, S> update) {
        applyUpdate(update);
    }

    public final LiveData<S> getState() {
        return this.state;
    }
}
