/*
 * Counts idle minutes for an activity that must also implement SessionListener, and reports
 * warnings and a timeout to it. The constructor starts a single-thread scheduler whose tick, once
 * a minute after a one-minute delay, advances minutesElapsed. Each tick compares that count with
 * the minutes of the last markActivity call and the last warning. Once the activity is gone or
 * finishing, the next tick clears WebView cookies and shuts the scheduler down.
 */
package app.webbridge;

import android.app.Activity;
import android.webkit.CookieManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class SessionTimeoutMonitor {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Weak so the monitor does not keep the activity alive; ticks treat a cleared reference like a
    * finishing activity.
    */
   private final WeakReference activityRef;
   private   ScheduledThreadPoolExecutor executor;
   /**
    * Tick counter written by the scheduler thread; lastActivityAt and lastWarnedAt store values of
    * it, so all three are compared as minute numbers.
    */
   private   long minutesElapsed;
   private   long lastActivityAt = 0;

   private   long lastWarnedAt = 0;


   public SessionTimeoutMonitor(Activity activity) {
      super();
      this.activityRef = new WeakReference(activity);
      this.startMonitoring();
   }

   private final void startMonitoring() {
      this.executor = new ScheduledThreadPoolExecutor(1);
      ScheduledThreadPoolExecutor newExecutor = this.executor;
      Intrinsics.checkNotNull(newExecutor);
      // Ticks once a minute
      newExecutor.scheduleAtFixedRate((Runnable)(new Runnable() {
         public final void run() {
            SessionTimeoutMonitor.onTick(SessionTimeoutMonitor.this);
         }
      }), 60L, 60L, TimeUnit.SECONDS);
      WeakReference reference = this.activityRef;
      // The listener gets a warning immediately at start, before any tick; the counters are then
      // reset to zero.
      if ((reference != null ? (Activity)reference.get() : null) != null) {
         Intrinsics.checkNotNull(this.activityRef.get(), StringLookup.resolveString(7967));
         ((SessionListener)this.activityRef.get()).onSessionWarning();
      }

      this.minutesElapsed = 0L;
      this.lastActivityAt = 0L;
      this.lastWarnedAt = 0L;
   }
   private static final void onTick(SessionTimeoutMonitor monitor) {
      monitor.minutesElapsed += 1;
      Activity activity = (Activity) monitor.activityRef.get();
      SessionListener listener = (SessionListener) activity;
      if (listener == null || activity == null || activity.isFinishing()) {


         // Activity is gone or finishing: clear cookies and stop
         if (monitor.executor != null && !monitor.executor.isTerminating()) {

            CookieManager cookieManager = CookieManager.getInstance();
            if(cookieManager!=null) {
               cookieManager.removeSessionCookies(null);
               cookieManager.removeAllCookies(null);

            }
            // Stop this monitor
            monitor.executor.shutdown();

         }

         return;
      }

      // Timeout is checked before the warning. For example, markActivity at minute 5 leaves
      // 19-5=14 at the nineteenth tick, which ends the session and stops ticking.
      if (monitor.minutesElapsed - monitor.lastActivityAt >= 14) {
         // No activity marked for 14 minutes
         listener.onSessionTimeout();
         if (monitor.executor != null) {
            monitor.executor.shutdown();
         }
      } else if (monitor.minutesElapsed - monitor.lastWarnedAt >= 14) {
         // Notify the listener again every 14 minutes
         monitor.lastWarnedAt = monitor.minutesElapsed;
         listener.onSessionWarning();
      }
   }


   /**
    * Sets executor to null after shutdown, so a repeat call does nothing and the tick's null
    * checks skip the executor.
    */
   private final void shutdownExecutor() {
      if (this.executor != null) {
         Intrinsics.checkNotNull(this.executor);
         this.executor.shutdown();
         this.executor = null;
      }

   }

   public final void stopMonitoring() {
      this.shutdownExecutor();
   }

   public final void markActivity() {
      this.lastActivityAt = this.minutesElapsed;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }

      private Companion() {
      }
   }
}
