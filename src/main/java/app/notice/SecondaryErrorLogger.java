/*
 * Rx error consumer for the account-repository clear in BaseActivity.initializeSdks. accept casts
 * the value to Throwable and logs it at debug level under BaseActivity's tag; nothing is rethrown.
 */
package app.notice;

import app.logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class SecondaryErrorLogger implements Consumer {
	public static final SecondaryErrorLogger INSTANCE = new SecondaryErrorLogger();

	public final void logSecondaryError(Throwable it) {
		Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(17857));
		AppLog.logDebug(BaseActivity.getTag(), StringLookup.resolveString(17858) + it);
	}

	@Override
	public void accept(Object value) {
		this.logSecondaryError((Throwable) value);
	}
}
