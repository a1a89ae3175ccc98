/*
 * Value pair of an alert id and an area id, with equality, hashing and text over both fields.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AlertKey {

  private String alertId;
  private String areaId;

  public AlertKey(String alertId, String areaId) {
    // Null ids are rejected here, which lets hashCode call hashCode on both fields without null
    // checks.
    Intrinsics.checkNotNullParameter(alertId, StringLookup.resolveString(15187));
    Intrinsics.checkNotNullParameter(areaId, StringLookup.resolveString(15188));
    this.alertId = alertId;
    this.areaId = areaId;
  }

  public final String getAlertId() {
    return this.alertId;
  }

  public final String getAreaId() {
    return this.areaId;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AlertKey)) {
      return false;
    } else {
      AlertKey alertKey = (AlertKey) other;
      // Equal only when both ids match; the area id is compared only after the alert ids agree.
      if (!Intrinsics.areEqual(this.alertId, alertKey.alertId)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.areaId, alertKey.areaId);
      }
    }
  }

  public int hashCode() {
    // Standard 31-multiplier mix; for example, field hashes 1 and 2 give 1 * 31 + 2 = 33.
    return this.alertId.hashCode() * 31 + this.areaId.hashCode();
  }

  public String toString() {
    String str1 = this.alertId;
    String str2 = this.areaId;
    // Puts both ids between looked-up text fragments.
    return StringLookup.resolveString(15189) + str1 + StringLookup.resolveString(15190) + str2
        + StringLookup.resolveString(15191);
  }
}
