/*
 * Keeps only Google wallet tokens whose token provider is non-null and non-blank, the tokens
 * CardMapper can look up.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

import dk.weldabex.android.mb1.feature.card.carddetails.model.WalletToken;

import kotlin.text.StringsKt;

import belnora.StringLookup;

final class GoogleTokenFilter implements Predicate {
	public static final GoogleTokenFilter INSTANCE = new GoogleTokenFilter();

	public final boolean isGoogleToken(WalletToken it) {
		Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(19610));
		// Stricter than the emptiness check in enrollmentStatusFor: a token provider made of
		// spaces passes that check but is rejected here.
		return it.getWalletProvider() == WalletToken.Provider.GOOGLE && it.getTokenProvider() != null && !StringsKt.isBlank(it.getTokenProvider());
	}

	@Override
	public boolean test(Object o) {
		return this.isGoogleToken((WalletToken) o);
	}
}
