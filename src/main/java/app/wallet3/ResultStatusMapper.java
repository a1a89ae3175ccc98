/*
 * Turns a successful token-status lookup into a GooglePayStatus.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import com.google.android.gms.tapandpay.issuer.TokenStatus;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

final class ResultStatusMapper implements Function {
	public static final ResultStatusMapper INSTANCE = new ResultStatusMapper();

	@Override
	public Object apply(Object o) {
		return this.toStatus((TokenStatus) o);
	}

	public final GooglePayStatus toStatus(TokenStatus statusResult) {
		Intrinsics.checkNotNullParameter(statusResult, StringLookup.resolveString(21973));
		// Token state 3 gives PENDING_VERIFICATION; any other state value gives ALREADY_ENROLLED.
		return statusResult.getTokenState() == 3 ? GooglePayStatus.PENDING_VERIFICATION : GooglePayStatus.ALREADY_ENROLLED;
	}
}
