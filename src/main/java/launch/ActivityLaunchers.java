/*
 * Turns bridge launch actions into started activities and sends each activity's result code back
 * to a callback. The shared LauncherFactory in launchers has one register method per action type.
 * Each register method registers a matching ActivityResultContract on a fragment and returns the
 * launcher. When a launcher is launched with an action, the contract's createIntent builds an
 * explicit Intent for the target screen from the action's config. When that screen finishes,
 * parseResult reduces the outcome to its integer result code, which a private handler checks and
 * forwards to the ResultCallback; any data Intent the screen returns is ignored.
 */
package launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.manage.ui.CardManageActivity;
import dk.weldabex.android.mb1.feature.card.provisioning.ui.PushProvisioningActivity;
import dk.weldabex.android.mb1.feature.card.wallet.ui.WalletActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterActivity;
import dk.weldabex.android.mb1.feature.raldarix.ui.EnvelopeOverviewActivity;
import dk.weldabex.android.oui.bridge.model.launch.LaunchAction;

import expenditure.adapters.ResultCallback;

import belnora.StringLookup;

import app.wallet.VerifyCardIntents;

public abstract class ActivityLaunchers {
   /**
    * Single shared factory. It holds no state, so all callers can use this one instance, and each
    * register call yields an independent launcher.
    */
   public static final ActivityLaunchers.LauncherFactory launchers = new ActivityLaunchers.LauncherFactory((DefaultConstructorMarker)null);

   public static final class LauncherFactory {
      private LauncherFactory() {
      }

      /**
       * Public constructor that only delegates to the private one. The marker argument is not
       * used, and launchers is built through this constructor with null.
       */
      public LauncherFactory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Receives the Integer produced by GeoSecurityContract.parseResult and passes it on
       * unchanged. The null check throws NullPointerException with a message resolved through
       * StringLookup, but parseResult boxes a plain int, so the check cannot fire for results from
       * this contract. The five handlers below have the same shape for their own contracts.
       */
      private static void onGeoSecurityResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24531));
         callback.onResult(result);
      }

      private static void onZalneRiaResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24532));
         callback.onResult(result);
      }

      private static void onSigningRoomResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24533));
         callback.onResult(result);
      }

      private static void onTokenizeCardResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24534));
         callback.onResult(result);
      }

      private static void onVerifyTokenizedCardResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24535));
         callback.onResult(result);
      }

      private static void onWalletResult(ResultCallback callback, Integer result) {
         Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(24536));
         callback.onResult(result);
      }

      /**
       * Registers GeoSecurityContract on the fragment and routes its result code to callback.
       * AndroidX requires this registration during the fragment's initialization, before the
       * fragment is created; a later call throws IllegalStateException. Keep the returned launcher
       * and call launch with a LaunchActionGeographicalSecurity to open the card management
       * screen.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionGeographicalSecurity> registerGeoSecurity(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24537));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24538));
         // The lambda's parameter has the contract's declared Object output type, so it is cast to
         // Integer. The cast holds because parseResult returns an Integer.
         ActivityResultLauncher<LaunchAction.LaunchActionGeographicalSecurity> launcher = fragment.registerForActivityResult(new GeoSecurityContract(),
               result -> onGeoSecurityResult(callback, (Integer) result));
         // Throws NullPointerException if registerForActivityResult ever returned null, so callers
         // can rely on getting a non-null launcher.
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24539));
         return launcher;
      }

      /**
       * Same registration pattern as registerGeoSecurity, wired to ZalneRiaContract, whose intent
       * carries the config's id and parameters in a ZalneRiaArgs.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionRunZalneRia> registerZalneRia(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24540));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24541));
         ActivityResultLauncher<LaunchAction.LaunchActionRunZalneRia> launcher = fragment.registerForActivityResult(new ZalneRiaContract(),
               result -> onZalneRiaResult(callback, (Integer) result));
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24542));
         return launcher;
      }

      /**
       * Same pattern for SigningRoomContract. The action's contents play no part in building the
       * intent.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionSigningRoom> registerSigningRoom(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24543));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24544));
         ActivityResultLauncher<LaunchAction.LaunchActionSigningRoom> launcher = fragment.registerForActivityResult(new SigningRoomContract(),
               result -> onSigningRoomResult(callback, (Integer) result));
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24545));
         return launcher;
      }

      /**
       * Same pattern for TokenizeCardContract, which passes the card id, last numbers and card
       * name to PushProvisioningActivity.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionTokenizeCard> registerTokenizeCard(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24546));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24547));
         ActivityResultLauncher<LaunchAction.LaunchActionTokenizeCard> launcher = fragment.registerForActivityResult(new TokenizeCardContract(),
               result -> onTokenizeCardResult(callback, (Integer) result));
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24548));
         return launcher;
      }

      /**
       * Same pattern for VerifyTokenizedCardContract. As with the signing room, only the context
       * shapes the intent.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionVerifyTokenizedCard> registerVerifyTokenizedCard(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24549));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24550));
         ActivityResultLauncher<LaunchAction.LaunchActionVerifyTokenizedCard> launcher = fragment.registerForActivityResult(new VerifyTokenizedCardContract(),
               result -> onVerifyTokenizedCardResult(callback, (Integer) result));
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24551));
         return launcher;
      }

      /**
       * Same pattern for WalletOverviewContract, which opens WalletActivity with no extras.
       */
      public final ActivityResultLauncher<LaunchAction.LaunchActionWalletOverview> registerWallet(Fragment fragment, ResultCallback callback) {
         Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(24552));
         Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(24553));
         ActivityResultLauncher<LaunchAction.LaunchActionWalletOverview> launcher = fragment.registerForActivityResult(new WalletOverviewContract(),
               result -> onWalletResult(callback, (Integer) result));
         Intrinsics.checkNotNullExpressionValue(launcher, StringLookup.resolveString(24554));
         return launcher;
      }

      /**
       * Contract for card tokenization. Like every contract here, it declares Object as its output
       * but overrides parseResult with an Integer return, which the register lambdas cast back.
       * The constructor is package-private, so only code in the launch package can create one.
       */
      public static final class TokenizeCardContract extends ActivityResultContract<LaunchAction.LaunchActionTokenizeCard, Object> {
         TokenizeCardContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            // Only the code reaches the callback; the returned Intent is not read. Example: if the
            // launched screen finishes with Activity.RESULT_OK, resultCode is -1 and the callback
            // receives -1. Leaving with back without setting a result gives RESULT_CANCELED, which
            // is 0.
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionTokenizeCard input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1465));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1466));
            // The three config values are passed to newIntent by position, so their order must
            // match its parameters: card id, then last numbers, then card name.
            return PushProvisioningActivity.companion.newIntent(context, input.getConfig().getCardId(), input.getConfig().getLastNumbers(), input.getConfig().getCardName());
         }
      }

      public static final class ZalneRiaContract extends ActivityResultContract<LaunchAction.LaunchActionRunZalneRia, Object> {
         ZalneRiaContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionRunZalneRia input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1492));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1493));
            // The micro-frontend id and its optional parameters travel wrapped in a Parcelable
            // ZalneRiaArgs. A null id fails the non-null check in the ZalneRiaArgs
            // constructor.
            return ZalneRiaRouterActivity.launcher.newIntent(context, new ZalneRiaArgs(input.getConfig().getMfeUuid(), input.getConfig().getMfeParameters()));
         }
      }

      public static final class VerifyTokenizedCardContract extends ActivityResultContract<LaunchAction.LaunchActionVerifyTokenizedCard, Object> {
         VerifyTokenizedCardContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionVerifyTokenizedCard input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1482));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1483));
            // The input is checked for null but not otherwise used, so every verify action opens
            // the same screen.
            return VerifyCardIntents.companion.newIntent(context);
         }
      }

      /**
       * Opens card management for the card named in the action and hands it a card response built
       * from the config.
       */
      public static final class GeoSecurityContract extends ActivityResultContract<LaunchAction.LaunchActionGeographicalSecurity, Object> {
         GeoSecurityContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionGeographicalSecurity input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1597));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1598));
            // setClass targets CardManageActivity in the package of the given context, which makes
            // the intent explicit.
            Intent intent = (new Intent()).setClass(context, CardManageActivity.class);
            // The action supplies only a card id and a card name, so the GetCardResponse put into
            // the intent is built from those two values alone.
            GetCardResponse response = CardResponseMapper.instance.toCardResponse(input.getConfig().getCardId(), input.getConfig().getCardName());
            // putExtra returns the same Intent, so result and intent are one object. The receiving
            // screen must read the extra under this same StringLookup-resolved key.
            Intent result = intent.putExtra(StringLookup.resolveString(1599), response);
            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(1600));
            return result;
         }
      }

      public static final class SigningRoomContract extends ActivityResultContract<LaunchAction.LaunchActionSigningRoom, Object> {
         SigningRoomContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionSigningRoom input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1498));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1499));
            // No extras are added, so the signing room screen opens the same way for every action.
            Intent intent = (new Intent()).setClass(context, EnvelopeOverviewActivity.class);
            Intrinsics.checkNotNullExpressionValue(intent, StringLookup.resolveString(1500));
            return intent;
         }
      }

      public static final class WalletOverviewContract extends ActivityResultContract<LaunchAction.LaunchActionWalletOverview, Object> {
         WalletOverviewContract() {
         }

         @Override
         public Integer parseResult(int resultCode, Intent intent) {
            return resultCode;
         }

         @Override
         public Intent createIntent(Context context, LaunchAction.LaunchActionWalletOverview input) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1447));
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(1448));
            // Plain explicit intent to WalletActivity. The action carries nothing that the intent
            // uses.
            Intent intent = (new Intent()).setClass(context, WalletActivity.class);
            Intrinsics.checkNotNullExpressionValue(intent, StringLookup.resolveString(1449));
            return intent;
         }
      }
   }
}
