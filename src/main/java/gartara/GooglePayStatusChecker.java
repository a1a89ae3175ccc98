/*
 * Reduces the per-card statuses from the fetch pipeline to one Boolean: true when any status is
 * ENROLLMENT_AVAILABLE. If any status is ENROLLMENT_UNKNOWN, it first reports one error to the
 * manager's callback, and this does not change the result.
 */
package gartara;

import io.reactivex.rxjava3.functions.Function;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

final class GooglePayStatusChecker implements Function {
    final GartaRaManager manager;

    GooglePayStatusChecker(GartaRaManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object o) {
        return hasEnrollmentAvailable((List) o);
    }

    /**
     * Makes two separate passes, and each stops at its first match. For example,
     * [ENROLLMENT_UNKNOWN, ENROLLMENT_AVAILABLE] sends one callback and returns true, while an
     * empty list returns false with no callback.
     */
    public final Boolean hasEnrollmentAvailable(List<GooglePayStatus> statuses) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statuses, StringLookup.resolveString(15026));

        boolean any = false;
        boolean hasUnknownStatus = false;
        if (statuses != null && !statuses.isEmpty()) {
            final Iterator<GooglePayStatus> iterator = statuses.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                final GooglePayStatus status = iterator.next();
                if (status == GooglePayStatus.ENROLLMENT_UNKNOWN) {
                    hasUnknownStatus = true;
                    break;
                }
            } while (true);
        }
        if (hasUnknownStatus) {
            // Reads the callback through the manager's static accessor because the field is
            // private; with no callback set, the unknown status is silently ignored.
            final GartaRaCallback callback = GartaRaManager.getCallback(manager);
            if (callback != null) {
                callback.onError(StringLookup.resolveString(15027));
            }
        }

        if (statuses != null && !statuses.isEmpty()) {
            final Iterator<GooglePayStatus> iterator = statuses.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                final GooglePayStatus status = iterator.next();
                if (status == GooglePayStatus.ENROLLMENT_AVAILABLE) {
                    any = true;
                    break;
                }
            } while (true);
        }

        return any;
    }
}
