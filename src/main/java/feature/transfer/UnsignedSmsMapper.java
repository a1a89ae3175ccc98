/*
 * Maps an unsigned-transfer prevalidation response to an optional SMS step, as
 * TransferRepository.prevalidateUnsignedTransfer uses it. It returns SmsInfo wrapped in a Maybe
 * when SMS confirmation is flagged and SMS details exist, or an empty Maybe so the chain completes
 * without a value.
 */
package feature.transfer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfoResponse;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import belnora.StringLookup;

final class UnsignedSmsMapper implements Function {
    public static final UnsignedSmsMapper INSTANCE = new UnsignedSmsMapper();

    private UnsignedSmsMapper() {
    }

    @Override
    public Object apply(Object o) {
        return toSmsPrompt((PrevalidateTransferResponse) o);
    }

    public final MaybeSource toSmsPrompt(PrevalidateTransferResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(16818));
        if (response.getSmsConfirmation() && response.getSmsInfo() != null) {
            SmsInfoResponse smsInfoResponse = response.getSmsInfo();
            // Both conditions above are needed, so with the flag set but no details the result is
            // empty. Example: a timeout of 2 gives 120 for both SmsInfo arguments.
            int timeoutSeconds = smsInfoResponse.getTimeout() * 60;
            return Maybe.just(new SmsInfo(smsInfoResponse.getPhoneNumber(), smsInfoResponse.getSmsNumber(), timeoutSeconds, timeoutSeconds));
        }
        return Maybe.empty();
    }
}
