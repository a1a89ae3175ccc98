/*
 * Turns a transfer prevalidation response into an optional SMS step. It returns a Maybe holding
 * SmsInfo when SMS confirmation is required and SMS details are present, and an empty Maybe
 * otherwise. TransferRepository.prevalidateTransfer flat-maps its response through it.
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

final class PrevalidateSmsMapper implements Function {
    public static final PrevalidateSmsMapper INSTANCE = new PrevalidateSmsMapper();

    private PrevalidateSmsMapper() {
    }

    @Override
    public Object apply(Object o) {
        return toSmsPrompt((PrevalidateTransferResponse) o);
    }

    public final MaybeSource toSmsPrompt(PrevalidateTransferResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(16790));
        if (response.getSmsConfirmation() && response.getSmsInfo() != null) {
            SmsInfoResponse smsInfoResponse = response.getSmsInfo();
            // The timeout is multiplied by 60, so 3 becomes 180, and the same value fills both the
            // third and fourth SmsInfo arguments. Very large timeouts overflow int.
            int timeoutSeconds = smsInfoResponse.getTimeout() * 60;
            return Maybe.just(new SmsInfo(smsInfoResponse.getPhoneNumber(), smsInfoResponse.getSmsNumber(), timeoutSeconds, timeoutSeconds));
        }
        return Maybe.empty();
    }
}
