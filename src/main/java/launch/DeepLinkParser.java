/*
 * Turns a Base64 string into ZalneRiaArgs in two stages. First, parse decodes the outer string to
 * UTF-8 query text. Then parseQuery reads two query parameters from that text, the second of which
 * is itself Base64. Both stages return null instead of throwing when the input cannot be used.
 */
package launch;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import belnora.StringLookup;

// Decodes a Base64-encoded query string into micro-frontend arguments.
public final class DeepLinkParser {
   public static final DeepLinkParser instance = new DeepLinkParser();

   private DeepLinkParser() {
   }

   public final ZalneRiaArgs parse(String b64Intent) {
      ZalneRiaArgs args = null;
      if (b64Intent != null) {
         String query = null;
         try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which is
            // caught below, so parse then returns null.
            byte[] bytes = Base64.decode(b64Intent, 0);
            Intrinsics.checkNotNullExpressionValue(bytes, StringLookup.resolveString(22464));
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, StringLookup.resolveString(22465));
            query = new String(bytes, charset);
         } catch (Exception e) {
            // undecodable input yields no result
         }

         if (query != null) {
            args = instance.parseQuery(query);
         }
      }

      return args;
   }

   private final ZalneRiaArgs parseQuery(String query) {
      // Building a Uri with only an encoded query lets getQueryParameter split the text on & and =
      // and percent-decode the values.
      Uri uri = (new Uri.Builder()).encodedQuery(query).build();
      String uuid = uri.getQueryParameter(StringLookup.resolveString(22460));
      String base64Params = uri.getQueryParameter(StringLookup.resolveString(22461));
      String parameters = null;
      if (uuid != null) {
         if (base64Params != null) {
            try {
               byte[] bytes = Base64.decode(base64Params, 0);
               Intrinsics.checkNotNullExpressionValue(bytes, StringLookup.resolveString(22462));
               Charset charset = StandardCharsets.UTF_8;
               Intrinsics.checkNotNullExpressionValue(charset, StringLookup.resolveString(22463));
               parameters = new String(bytes, charset);
            } catch (Exception e) {
               // undecodable parameters are left out
            }
         }

         // A present id is enough here. Missing or undecodable parameters give args with null
         // parameters, while a missing id makes the method return null.
         return new ZalneRiaArgs(uuid, parameters);
      }

      return null;
   }
}
