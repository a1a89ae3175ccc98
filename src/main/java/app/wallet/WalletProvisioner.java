/*
 * Wraps the TapAndPay client for wallet card provisioning and wallet app access. The constructor
 * builds one client from the application context. The methods that query the client turn each
 * returned Task into a Single through TaskBridge, subscribed on the io scheduler. Push tokenize
 * requests and token status lookups convert network and token service provider names into integer
 * codes, using two static case-insensitive tables. A static launcher opens the wallet app, or a
 * fallback intent when that app cannot be resolved.
 */
package app.wallet;

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;

import app.logging.TaskBridge;

import com.google.android.gms.tapandpay.issuer.UserAddress;

import dk.weldabex.android.mb1.feature.card.common.model.WalletStatus;
import dk.weldabex.android.mb1.feature.card.provisioning.model.Address;
import dk.weldabex.android.mb1.feature.card.provisioning.model.PushTokenizeData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.TuplesKt;

import kotlin.text.Charsets;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;

import belnora.StringLookup;

public final class WalletProvisioner {
    private final Context context;
    private final TapAndPayClient cardService;
    /**
     * Token service provider names mapped to codes, filled once in the static block.
     */
    private static final Map tspCodes;
    private static final Map cardNetworkCodes;
    /**
     * Status codes for which a token status lookup ends empty rather than failing.
     * SupportedErrorPredicate reads this list.
     */
    private static final List supportedErrorCodes;

    public static final WalletLauncher launcher = new WalletLauncher(null);

    public static final class WalletLauncher {
        private WalletLauncher() {
        }

        public /* synthetic */ WalletLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent getWalletAppIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5055));
            // The launch intent is kept only if the package manager can resolve it to an activity.
            // Otherwise the fallback below is used.
            Intent walletIntent = context.getPackageManager().getLaunchIntentForPackage(StringLookup.resolveString(5056));
            if (walletIntent != null) {
                if (walletIntent.resolveActivity(context.getPackageManager()) == null) {
                    walletIntent = null;
                }
                if (walletIntent != null) {
                    return walletIntent;
                }
            }
            Intent fallbackIntent = new Intent(StringLookup.resolveString(5058), Uri.parse(StringLookup.resolveString(5057)));
            return fallbackIntent;
        }

        public final void launchWalletApp(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(5059));
            context.startActivity(getWalletAppIntent(context));
        }
    }

    public WalletProvisioner(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4801));
        this.context = context;
        // The application context is used so the client does not hold on to the caller's context.
        TapAndPayClient cardService = TapAndPay.getClient(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(cardService, StringLookup.resolveString(4802));
        this.cardService = cardService;
    }

    // The name the card details screen opens the wallet app by.
    public static final void open(Context context) {
        launcher.launchWalletApp(context);
    }

    public static final List getSupportedErrorCodes() {
        return supportedErrorCodes;
    }

    /**
     * Builds the request from the opaque payment card string encoded as UTF-8, the looked-up
     * network and token service provider codes, the two given strings and the converted address. A
     * name that is blank or unknown throws IllegalArgumentException.
     */
    private static final PushTokenizeRequest buildTokenRequest(PushTokenizeData pushTokenizeData, WalletProvisioner walletProvisioner, String str, String str2) {
        PushTokenizeRequest.Builder builder = new PushTokenizeRequest.Builder();
        byte[] bytes = pushTokenizeData.getOpc().getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringLookup.resolveString(4803));
        return builder.setOpaquePaymentCard(bytes).setNetwork(walletProvisioner.lookupCardNetwork(pushTokenizeData.getCardNetwork())).setTokenServiceProvider(walletProvisioner.lookupTspCode(pushTokenizeData.getTsp())).setLastDigits(str).setDisplayName(str2).setUserAddress(walletProvisioner.toUserAddress(pushTokenizeData.getAddress())).build();
    }

    private static final Integer tspCodeOf(WalletProvisioner walletProvisioner, String str) {
        return Integer.valueOf(walletProvisioner.lookupTspCode(str));
    }

    private final UserAddress toUserAddress(Address address) {
        UserAddress userAddress = UserAddress.newBuilder().setAddress1(address.getLine1()).setAddress2(address.getLine2()).setCountryCode(address.getCountry()).setLocality(address.getCity()).setName(address.getName()).setPhoneNumber(address.getPhone()).setPostalCode(address.getPostalCode()).build();
        Intrinsics.checkNotNullExpressionValue(userAddress, StringLookup.resolveString(4810));
        return userAddress;
    }

    public final Single tokenizeAsync(PushTokenizeData data, String deviceId, String accountId) {
        Intrinsics.checkNotNullParameter(data, StringLookup.resolveString(4811));
        Intrinsics.checkNotNullParameter(deviceId, StringLookup.resolveString(4812));
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(4813));
        // fromCallable defers the build until subscription, so lookup failures reach the
        // subscriber as onError instead of being thrown here.
        Single single = Single.fromCallable(() -> {
            return buildTokenRequest(data, this, accountId, deviceId);
        });
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(4814));
        return single;
    }

    public final Single loadCards() {
        // getActiveWalletId runs on the client. The Task is bridged to a Single and subscribed on
        // the io scheduler.
        Task cards = this.cardService.getActiveWalletId();
        Intrinsics.checkNotNullExpressionValue(cards, StringLookup.resolveString(4815));
        Single subscribeOn = TaskBridge.asTask(cards).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, StringLookup.resolveString(4816));
        return subscribeOn;
    }

    public final WalletStatus getWalletStatus() {
        Object systemService = this.context.getSystemService(StringLookup.resolveString(4817));
        Intrinsics.checkNotNull(systemService, StringLookup.resolveString(4818));
        NfcAdapter nfcAdapter = ((NfcManager) systemService).getDefaultAdapter();
        // With no NFC adapter the device cannot have a default payment service, so it reports
        // NO_DEFAULT_WALLET.
        if (nfcAdapter == null) {
            return WalletStatus.NO_DEFAULT_WALLET;
        }
        // Compares a fixed component against the default service for one card emulation category.
        // A match gives GOOGLE_DEFAULT_WALLET, and any other default gives OTHER_DEFAULT_WALLET.
        boolean isDefaultWallet = CardEmulation.getInstance(nfcAdapter).isDefaultServiceForCategory(
            new ComponentName(StringLookup.resolveString(4819), StringLookup.resolveString(4820)),
            StringLookup.resolveString(4821)
        );
        return isDefaultWallet ? WalletStatus.GOOGLE_DEFAULT_WALLET : WalletStatus.OTHER_DEFAULT_WALLET;
    }

    public final Intent createWalletIntent() {
        // Builds an intent that carries one string extra and a ComponentName extra. It starts
        // nothing itself.
        Intent intent = new Intent(StringLookup.resolveString(4822));
        intent.putExtra(StringLookup.resolveString(4823), StringLookup.resolveString(4824));
        ComponentName service = new ComponentName(StringLookup.resolveString(4825), StringLookup.resolveString(4826));
        intent.putExtra(StringLookup.resolveString(4827), service);
        return intent;
    }

    public final Single loadTokens() {
        // getStableHardwareId is bridged the same way as loadCards, on the io scheduler.
        Task tokens = this.cardService.getStableHardwareId();
        Intrinsics.checkNotNullExpressionValue(tokens, StringLookup.resolveString(4828));
        Single subscribeOn = TaskBridge.asTask(tokens).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, StringLookup.resolveString(4829));
        return subscribeOn;
    }

    public final TapAndPayClient getCardService() {
        return this.cardService;
    }

    // The name the provisioning screen reaches the wallet client by.
    public final TapAndPayClient getProvisioner() {
        return this.cardService;
    }

    public final Maybe getPaymentStatus(String tspName, String cardId) {
        Intrinsics.checkNotNullParameter(tspName, StringLookup.resolveString(4830));
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(4831));
        // The provider code is looked up inside fromCallable, so an unknown or blank name fails
        // the Maybe rather than the call. The code then feeds the status lookup.
        Maybe single = Single.fromCallable(() -> {
            return tspCodeOf(this, tspName);
        }).flatMapMaybe(new Function() {
            @Override // functions.Mapper
            public Object apply(Object value) {
                return createPrompt((Integer) value);
            }

            public final Maybe createPrompt(Integer tspCode) {
                TapAndPayClient cs = WalletProvisioner.this.getCardService();
                // The code comes from lookupTspCode through Integer.valueOf, so it is never null
                // here.
                Intrinsics.checkNotNull(tspCode);
                Task statusStream = cs.getTokenStatus(tspCode, cardId);
                Intrinsics.checkNotNullExpressionValue(statusStream, StringLookup.resolveString(5039));
                // retry resubscribes at most 2 more times, and only while the error matches
                // InternalErrorPredicate. A failure that remains afterwards, if its code is in
                // supportedErrorCodes, becomes an empty completion. Any other error is passed on.
                // Because retry sits before onErrorComplete, retries happen before an error is
                // turned into an empty result.
                Maybe statusUpdate = TaskBridge.asTask(statusStream)
                        .retry(2L, InternalErrorPredicate.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete(SupportedErrorPredicate.INSTANCE);
                return statusUpdate;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.resolveString(4832));
        return single;
    }

    /**
     * Example: a name that differs from a table key only in letter case finds that key and returns
     * its code. A null or blank name throws before the search.
     */
    private final int lookupCardNetwork(String network) {
        if (network == null || StringsKt.isBlank(network)) {
            throw new IllegalArgumentException(StringLookup.resolveString(4806));
        }
        String foundKey = null;
        for (Iterator iterator = cardNetworkCodes.keySet().iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            if (StringsKt.equals((String) next, network, true)) {
                foundKey = (String) next;
                break;
            }
        }
        // If no key matched, foundKey stays null, get returns null, and the method throws below
        // with the name in the message.
        Integer code = (Integer) cardNetworkCodes.get(foundKey);
        if (code != null) {
            return code.intValue();
        }
        StringBuilder sb = new StringBuilder()
                .append(StringLookup.resolveString(4804))
                .append(network)
                .append(StringLookup.resolveString(4805));
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Follows the same case-insensitive search as lookupCardNetwork, over tspCodes.
     */
    private final int lookupTspCode(String tspName) {
        if (tspName == null || StringsKt.isBlank(tspName)) {
            throw new IllegalArgumentException(StringLookup.resolveString(4809));
        }
        String foundKey = null;
        for (Iterator iterator = tspCodes.keySet().iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            if (StringsKt.equals((String) next, tspName, true)) {
                foundKey = (String) next;
                break;
            }
        }
        Integer code = (Integer) tspCodes.get(foundKey);
        if (code != null) {
            return code.intValue();
        }
        StringBuilder sb = new StringBuilder()
                .append(StringLookup.resolveString(4807))
                .append(tspName)
                .append(StringLookup.resolveString(4808));
        throw new IllegalArgumentException(sb.toString());
    }

    static {
        // Both tables hold the same two keys, mapped to 4 and 3.
        tspCodes = MapsKt.mapOf(new Pair[] {
                TuplesKt.to(StringLookup.resolveString(4799), 4),
                TuplesKt.to(StringLookup.resolveString(4800), 3)
        });
        cardNetworkCodes = MapsKt.mapOf(new Pair[] {
                TuplesKt.to(StringLookup.resolveString(4799), 4),
                TuplesKt.to(StringLookup.resolveString(4800), 3)
        });
        // Lists the five status codes that SupportedErrorPredicate accepts.
        supportedErrorCodes = CollectionsKt.listOf(new Integer[] { 15002, 15003, 15004, 15005, 15009 });
    }
}
