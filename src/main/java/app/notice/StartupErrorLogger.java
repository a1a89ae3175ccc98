/*
 * Rx error consumer for the landing-page step of BaseActivity.initializeSdks. accept casts each
 * value to Throwable and only logs it at debug level with BaseActivity's tag.
 */
package app.notice;

import app.logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class StartupErrorLogger implements Consumer {
	public static final StartupErrorLogger INSTANCE = new StartupErrorLogger();

	public final void logStartupError(Throwable it) {
		Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(18234));
		AppLog.logDebug(BaseActivity.getTag(), StringLookup.resolveString(18235) + it);
	}

	@Override
	public void accept(Object value) {
		this.logStartupError((Throwable) value);
	}
}
