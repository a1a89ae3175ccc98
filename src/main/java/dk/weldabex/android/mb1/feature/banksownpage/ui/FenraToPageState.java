/*
 * Models each state the screen can be in as a nested subclass. Idle, Empty and Dismissed are
 * singletons. Loaded, Ready, Failure and Message2 are value classes carrying a notification, a
 * content URL with its session id, an error, or a message. The screen model replaces the whole
 * state object on each change instead of editing it. Every field is checked non-null when it is
 * built, so equals, hashCode and toString use the fields without null checks.
 */
package dk.weldabex.android.mb1.feature.banksownpage.ui;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import belnora.StringLookup;

/**
 * Minimal state exposed to the presentation layer so the screen can render whatever the user
 * interaction requires at the moment.
 */
public abstract class FenraToPageState {
   /**
    * Private, so subclasses go through the public constructor below and pass null for the marker,
    * which is never read.
    */
   private FenraToPageState() {
   }

   public FenraToPageState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   /** Nothing pending for the screen. */
   public static final class Idle extends FenraToPageState {
      /**
       * Idle, Empty and Dismissed do not override equals and so compare by identity; this matches
       * value equality because their private constructors allow no second instance.
       */
      public static final FenraToPageState.Idle INSTANCE = new FenraToPageState.Idle();

      private Idle() {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
      }
   }

   /** Initial state before any content is available. */
   public static final class Empty extends FenraToPageState {
      public static final FenraToPageState.Empty INSTANCE = new FenraToPageState.Empty();

      private Empty() {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
      }
   }

   /** Contains the page-specific notification that should be rendered to the user. */
   public static final class Loaded extends FenraToPageState {
      /**
       * The notification to render; its own equals and hashCode decide whether two Loaded states
       * match.
       */
      private final PageSpecificNotificationDetails details;

      public Loaded(PageSpecificNotificationDetails details) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         // A null notification fails here at construction, not later in hashCode or toString.
         Intrinsics.checkNotNullParameter(details, StringLookup.resolveString(5041));
         this.details = details;
      }

      public PageSpecificNotificationDetails getDetails() {
         return this.details;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FenraToPageState.Loaded)) {
            return false;
         } else {
            FenraToPageState.Loaded that = (FenraToPageState.Loaded)other;
            return Intrinsics.areEqual(this.details, that.details);
         }
      }

      public int hashCode() {
         return this.details.hashCode();
      }

      public String toString() {
         PageSpecificNotificationDetails details = this.details;
         return StringLookup.resolveString(5042) + details + StringLookup.resolveString(5043);
      }
   }

   /** Content URL is ready to be loaded. */
   public static final class Ready extends FenraToPageState {
      /**
       * Content URL as built by the screen model, with any extra parameter already appended.
       */
      private final String url;
      /**
       * Paired with the URL; both fields take part in equality, so a change to either one makes a
       * new, unequal state.
       */
      private final String sessionId;

      public Ready(String url, String sessionId) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(5060));
         Intrinsics.checkNotNullParameter(sessionId, StringLookup.resolveString(5061));
         this.url = url;
         this.sessionId = sessionId;
      }

      public String getSessionId() {
         return this.sessionId;
      }

      public String getUrl() {
         return this.url;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FenraToPageState.Ready)) {
            return false;
         } else {
            FenraToPageState.Ready that = (FenraToPageState.Ready)other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.sessionId, that.sessionId);
            }
         }
      }

      public int hashCode() {
         // The result is 31 times the URL hash plus the session id hash. For example, hashes 2 and
         // 5 give 2*31+5 = 67. Integer overflow wraps around, which is harmless for a hash.
         int result = this.url.hashCode();
         int shifted = result * 31;
         result = this.sessionId.hashCode();
         return shifted + result;
      }

      public String toString() {
         String url = this.url;
         String prefix = StringLookup.resolveString(5062) + url;
         String separator = StringLookup.resolveString(5063);
         return prefix + separator + this.sessionId + StringLookup.resolveString(5064);
      }
   }

   /** The token exchange failed with an unexpected error. */
   public static final class Failure extends FenraToPageState {
      /**
       * Throwable does not override equals, so two Failure states are equal only when they hold
       * the same error object, unless the error's own class defines equals.
       */
      private final Throwable error;

      public Failure(Throwable error) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         // A null error is rejected here rather than surfacing later in hashCode or toString.
         Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(4671));
         this.error = error;
      }

      public Throwable getError() {
         return this.error;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FenraToPageState.Failure)) {
            return false;
         } else {
            FenraToPageState.Failure that = (FenraToPageState.Failure)other;
            return Intrinsics.areEqual(this.error, that.error);
         }
      }

      public int hashCode() {
         return this.error.hashCode();
      }

      public String toString() {
         Throwable error = this.error;
         return StringLookup.resolveString(4672) + error + StringLookup.resolveString(4673);
      }
   }

   /** The content was dismissed. */
   public static final class Dismissed extends FenraToPageState {
      public static final FenraToPageState.Dismissed INSTANCE = new FenraToPageState.Dismissed();

      private Dismissed() {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
      }
   }

   /** Carries a message to show instead of the content. */
   public static final class Message2 extends FenraToPageState {
      /**
       * Text shown instead of the content; the screen model fills it with either an error code or
       * a caller-supplied message.
       */
      private final String text;

      public Message2(String text) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, StringLookup.resolveString(4663));
         this.text = text;
      }

      public String getText() {
         return this.text;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FenraToPageState.Message2)) {
            return false;
         } else {
            FenraToPageState.Message2 that = (FenraToPageState.Message2)other;
            return Intrinsics.areEqual(this.text, that.text);
         }
      }

      public int hashCode() {
         return this.text.hashCode();
      }

      public String toString() {
         String text = this.text;
         return StringLookup.resolveString(4664) + text + StringLookup.resolveString(4665);
      }
   }
}
