/*
 * Bridges the token stream in CardMapper to its per-token lookup: for each WalletToken it returns
 * the Single from CardMapper.tokenStatus on the mapper it was built with.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.WalletToken;

import belnora.StringLookup;

final class TokenStatusMapper implements Function {
	/**
	 * The mapper whose provisioner answers each lookup; fixed at construction.
	 */
	final CardMapper cardMapper;

	@Override
	public Object apply(Object o) {
		return this.toTokenStatus((WalletToken) o);
	}

	public final SingleSource toTokenStatus(WalletToken it) {
		Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(19802));
		return CardMapper.tokenStatus(this.cardMapper, it);
	}

	TokenStatusMapper(CardMapper cardMapper) {
		this.cardMapper = cardMapper;
	}
}
