/*
 * Pairs an EnrollmentRequest with its EnrollmentExtras and gives the pair value semantics: two
 * instances are equal when both parts are equal, and the hash and the text form are built from the
 * same two parts.
 */
package app.enrollment;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentExtras;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;

import belnora.StringLookup;

public final class EnrollmentParams {

   private EnrollmentRequest request;

   private EnrollmentExtras extras;

   /**
    * Both arguments are rejected when null, which lets hashCode call request.hashCode() and
    * extras.hashCode() without a null guard.
    */
   public EnrollmentParams(EnrollmentRequest request, EnrollmentExtras extras) {
      Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(7365));
      Intrinsics.checkNotNullParameter(extras, StringLookup.resolveString(7366));
      this.request = request;
      this.extras = extras;
   }

   public final EnrollmentExtras getExtras() {
      return this.extras;
   }

   public final EnrollmentRequest getRequest() {
      return this.request;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EnrollmentParams)) {
         return false;
      } else {
         EnrollmentParams that = (EnrollmentParams)other;
         if (!Intrinsics.areEqual(this.request, that.request)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extras, that.extras);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as request * 31 + extras, so pairs that equals accepts always hash
      // alike.
      return this.request.hashCode() * 31 + this.extras.hashCode();
   }

   @Override
   public String toString() {
      EnrollmentRequest request = this.request;
      EnrollmentExtras extras = this.extras;
      return StringLookup.resolveString(7367) + request + StringLookup.resolveString(7368) + extras + StringLookup.resolveString(7369);
   }
}
