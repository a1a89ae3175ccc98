/*
 * Builds ZalneRiaArgs from a JSONObject and requires the id field. getString throws JSONException
 * when that field is absent, and that exception or any other makes fromJson return null.
 */
package launch;

import kotlin.jvm.internal.Intrinsics;

import app.core.JsonStrings;

import org.json.JSONObject;

import belnora.StringLookup;

public abstract class MfeArgsJson {
   public static final ZalneRiaArgs fromJson(JSONObject json) {
      Intrinsics.checkNotNullParameter(json, StringLookup.resolveString(22455));

      try {
         String uuid = json.getString(StringLookup.resolveString(22456));
         String parameters = JsonStrings.optNonNullString(json, StringLookup.resolveString(22457));
         Intrinsics.checkNotNull(uuid);
         return new ZalneRiaArgs(uuid, parameters);
      } catch (Exception e) {
         return null;
      }
   }
}
