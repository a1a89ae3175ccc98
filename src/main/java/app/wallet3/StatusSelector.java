/*
 * Reduces the statuses of a card's Google tokens to one GooglePayStatus, as the last step of the
 * token stream in CardMapper.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

final class StatusSelector implements Function {
	public static final StatusSelector INSTANCE = new StatusSelector();

	// Picks the most relevant status: pending, then enrolled, then unknown
	public final GooglePayStatus selectStatus(List statusList) {
		Intrinsics.checkNotNullParameter(statusList, StringLookup.resolveString(19791));
		// Each priority level scans the whole list, so order does not matter: [ALREADY_ENROLLED,
		// PENDING_VERIFICATION] gives PENDING_VERIFICATION.
		if (statusList == null || !statusList.isEmpty()) {
			Iterator pendingIterator = statusList.iterator();

			while (pendingIterator.hasNext()) {
				Object status = pendingIterator.next();
				if ((GooglePayStatus) status == GooglePayStatus.PENDING_VERIFICATION) {
					return GooglePayStatus.PENDING_VERIFICATION;
				}
			}
		}

		if (statusList == null || !statusList.isEmpty()) {
			Iterator enrolledIterator = statusList.iterator();

			while (enrolledIterator.hasNext()) {
				Object status = enrolledIterator.next();
				if ((GooglePayStatus) status == GooglePayStatus.ALREADY_ENROLLED) {
					return GooglePayStatus.ALREADY_ENROLLED;
				}
			}
		}

		// [ENROLLMENT_AVAILABLE, ENROLLMENT_UNKNOWN] reaches this scan and gives
		// ENROLLMENT_UNKNOWN.
		if (statusList == null || !statusList.isEmpty()) {
			Iterator unknownIterator = statusList.iterator();

			while (unknownIterator.hasNext()) {
				Object status = unknownIterator.next();
				if ((GooglePayStatus) status == GooglePayStatus.ENROLLMENT_UNKNOWN) {
					return GooglePayStatus.ENROLLMENT_UNKNOWN;
				}
			}
		}

		// Reached for an empty list, which CardMapper passes when GoogleTokenFilter drops every
		// token, or when no entry matched any of the three scans.
		return GooglePayStatus.ENROLLMENT_AVAILABLE;
	}

	@Override
	public Object apply(Object o) {
		return this.selectStatus((List) o);
	}
}
