/*
 * Lets a scheduler be replaced, when it is created and when it is used, through two optional hook
 * functions, and falls back to the original when no hook is set. Failures from hooks and callables
 * are rethrown through Exceptions.propagate, and a null scheduler from a creation hook or a
 * callable becomes a NullPointerException.
 */
package app.rx.hooks;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

import static belnora.StringLookup.resolveString;

public abstract class RxHooks {
    /**
     * Volatile so that a hook set on one thread is seen by others; each entry point reads it once
     * into a local, so the null check and the call use the same function.
     */
    private static volatile Function initHook;
    private static volatile Function scheduleHook;

    static Object applyHook(Function hook, Object param) {
        try {
            return hook.apply(param);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    static Scheduler applyCallableHook(Function hook, Callable callable) {
        Scheduler result = (Scheduler) applyHook(hook, callable);
        if (result == null) {
            throw new NullPointerException(resolveString(366));
        }
        return result;
    }

    static Scheduler callDirectly(Callable callable) {
        try {
            // The NullPointerException thrown here is caught below and passed to
            // Exceptions.propagate, which rethrows runtime exceptions unchanged.
            Scheduler result = (Scheduler) callable.call();
            if (result == null) {
                throw new NullPointerException(resolveString(367));
            }
            return result;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException(resolveString(368));
        }
        Function hook = initHook;
        if (hook == null) {
            return callDirectly(defaultScheduler);
        }
        return applyCallableHook(hook, defaultScheduler);
    }

    public static Scheduler applyScheduleHook(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException(resolveString(369));
        }
        Function hook = scheduleHook;
        if (hook == null) {
            return scheduler;
        }
        return (Scheduler) applyHook(hook, scheduler);
    }
}
