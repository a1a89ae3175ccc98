package statements;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.common.sso.netbank.model.BelsaVexResponse;

import belnora.StringLookup;

/**
 * Source of account statements, per account and optional period.
 */
public interface StatementSource {

    Single fetchStatements(String accountId, String period);

    /** A signed-on netbank address (where a message's attachments are opened). */
    Single<BelsaVexResponse> fetchNetbankSso();

    // Default-argument bridge: bit 2 of the mask leaves the period unset.
    static Single fetchStatements$default(StatementSource source, String accountId, String period, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringLookup.resolveString(12094));
        }
        // Mask 2 drops the given period and sends null instead.
        if ((mask & 2) != 0) {
            period = null;
        }
        return source.fetchStatements(accountId, period);
    }
}
