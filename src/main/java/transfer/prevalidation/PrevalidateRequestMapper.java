package transfer.prevalidation;

import app.core.DateFormats;
import app.payment.transfer.FeeDetail;
import dk.weldabex.android.mb1.feature.payment.common.model.AlternativeSender;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateUnsignedTransferRequest;

import belnora.StringLookup;

import form.TransferForm;

/**
 * Builds the transfer's prevalidation requests from the filled-in form: the simple one (accounts,
 * amount, date, texts, fee type), the full one (also the standing order and the recipient's name
 * and address) and the one for a transfer that needs no signing.
 */
public final class PrevalidateRequestMapper {

    public PrevalidateRequestMapper() {
    }

    public final PrevalidateTransferRequest buildSimpleTransferRequest(TransferForm form) {
        return new PrevalidateTransferRequest(StringLookup.get(4544), fromAccountId(form), toAccountId(form),
                amount(form), date(form.getPaymentDate()), form.getOwnText(), form.getRecipientText(),
                form.getFeeType(), null, null, null, true, null, null, null, null);
    }

    public final PrevalidateTransferRequest buildTransferRequest(TransferForm form) {
        PrevalidateTransferRequest request = buildSimpleTransferRequest(form);
        if (form.isRecurring()) {
            request.setDate(date(form.getFirstPaymentDate()));
            request.setFrequency(form.getFrequency() != null ? form.getFrequency().getFrequencyId() : null);
            if (form.getDuration() != null) {
                request.setNumberOfRepeats(form.getDuration().getNumberOfRepeats());
                request.setEndDate(form.getDuration().getEndDate() != null
                        ? DateFormats.formatter.formatForRequest(form.getDuration().getEndDate()) : null);
            }
            request.setSender(form.getSender());
        }
        request.setRecipientName(form.getRecipientName());
        if (form.isSenderInfoRequired() && form.getRecipientName() != null && form.getRecipientCity() != null
                && form.getRecipientCountryCode() != null) {
            request.setAlternativeSender(new AlternativeSender(form.getRecipientName(), form.getRecipientAddress(),
                    null, form.getRecipientPostalCode(), form.getRecipientCity(), form.getRecipientCountryCode()));
        }
        return request;
    }

    public final PrevalidateUnsignedTransferRequest buildUnsignedTransferRequest(TransferForm form) {
        PrevalidateTransferRequest full = buildTransferRequest(form);
        return new PrevalidateUnsignedTransferRequest(full.getAccountFrom(), full.getAccountTo(), full.getAmount(),
                full.getDate(), full.getTextOwn(), full.getTextReceiver(), full.getFeeType(), full.getFrequency(),
                full.getNumberOfRepeats(), full.getEndDate(), true);
    }

    private static String fromAccountId(TransferForm form) {
        return form.getFromAccount() != null ? form.getFromAccount().getAccountId() : null;
    }

    private static String toAccountId(TransferForm form) {
        return form.getRecipientAccount() != null ? form.getRecipientAccount().getAccountId() : null;
    }

    private static String amount(TransferForm form) {
        return form.getAmount() != null ? form.getAmount().toPlainString() : null;
    }

    private static String date(FeeDetail detail) {
        return detail != null && detail.getDate() != null ? DateFormats.formatter.formatForRequest(detail.getDate()) : null;
    }
}
