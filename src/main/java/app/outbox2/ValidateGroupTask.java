/*
 * Runs a signing flow that validates a set of selected payments and then approves them.
 * buildRequest packs the ids, the filter values, a signing description and a deep link into a
 * ValidateGroupRequest. createRequest sends that request, and when a ValidateResponse arrives it
 * either chains an approvePayments call or fails the Single with a ValidationDateError or an
 * ErrorMessageThrowable. The draft and forceApproval values set in the constructor decide which
 * path a response takes.
 */
package app.outbox2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.res.StringIds;

import net.quanerel.DeepLinkDefaults;

import signing.SigningFlow;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity;
import dk.weldabex.android.mb1.feature.outbox.common.model.ApprovePaymentsRequest;
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidateResponse;
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidationDateError;
import dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model.ValidateGroupRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import java.util.Collection;
import java.util.HashSet;

import belnora.StringLookup;

public final class ValidateGroupTask extends SigningFlow {

    /**
     * This is a copy made in the constructor, so later changes to the caller's collection are not
     * seen and duplicate ids collapse. A null collection stays null.
     */
    private final HashSet selectedIds;
    /**
     * Null is sent as false in the request. Only TRUE skips the response checks.
     */
    private final Boolean forceApproval;
    /**
     * When set, a failed check never leads to approval, even if the response says the payments can
     * continue.
     */
    private final boolean draft;
    private final String customerId;
    private final String accountId;
    private final Integer statusNumber;

    public ValidateGroupTask(Boolean forceApproval, FragmentActivity fragment, Collection selectedIds, boolean draft, String customerId, String accountId, Integer statusNumber) {
        super(fragment);
        this.forceApproval = forceApproval;
        this.draft = draft;
        this.customerId = customerId;
        this.accountId = accountId;
        this.statusNumber = statusNumber;
        Intrinsics.checkNotNullParameter(fragment,
                StringLookup.resolveString(24448));
        this.selectedIds = selectedIds == null ? null : new HashSet(selectedIds);
    }

    @Override
    public FlowType getFlowType() {
        return FlowType.OUTBOX;
    }

    /**
     * The description is built from the current context, and a missing forceApproval becomes
     * false. The fixed looked-up string is sent as given.
     */
    public ValidateGroupRequest buildRequest() {
        SigningActivity.SigningIntents intents;
        Context context;
        String buildDescription;
        intents = SigningActivity.SigningIntents;
        context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(24450));
        buildDescription = intents.buildDescription(context);
        String deepLink = DeepLinkDefaults.INSTANCE.getDeepLink();
        Boolean forceApproval;
        return new ValidateGroupRequest(
                selectedIds,
                accountId,
                customerId,
                statusNumber,
                (forceApproval = this.forceApproval) != null ? forceApproval.booleanValue() : false,
                StringLookup.resolveString(10813),
                buildDescription,
                deepLink);
    }

    @Override
    public Single createRequest() {
        ValidateGroupRequest validateGroupRequest = buildRequest();
        // Validation always runs first, and approval is a second call made inside flatMap. An
        // error from validateGroup therefore ends the Single before any approval is attempted.
        Single single = getApi().validateGroup(validateGroupRequest)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return toSingle((ValidateResponse) obj);
                    }

                    public final SingleSource toSingle(ValidateResponse response) {
                        Intrinsics.checkNotNullParameter(response,
                                StringLookup.resolveString(659));
                        SigningActivity.SigningIntents intents = SigningActivity.SigningIntents;
                        Context context = getContext();
                        Intrinsics.checkNotNullExpressionValue(context,
                                StringLookup.resolveString(660));
                        ApprovePaymentsRequest approveRequest = new ApprovePaymentsRequest(intents.buildDescription(context),
                                DeepLinkDefaults.INSTANCE.getDeepLink());
                        // A forceApproval of true approves without checking
                        // the validation result.
                        if (Boolean.TRUE.equals(forceApproval)) {
                            return getApi().approvePayments(approveRequest);
                        }
                        // A date error, an other error or a false canContinue leads into the
                        // checks below. A response with none of these falls through to approval.
                        if (response.isDateError() || response.isOtherError() || !response.getCanContinue()) {
                            if (ValidateGroupTask.getDraft(ValidateGroupTask.this)) {
                                // A date error that the server still lets continue is surfaced as
                                // ValidationDateError, apart from hard failures.
                                if (response.isDateError() && response.getCanContinue()) {
                                    return Single.error(new ValidationDateError());
                                }
                                String errorMessage = getContext().getString(StringIds.draftValidationError);
                                ValidateGroupTask.Companion companion = ValidateGroupTask.companion;
                                return Single.error(new ErrorMessageThrowable(errorMessage, companion.getTag()));
                            } else {
                                if (response.isDateError() && response.getCanContinue()) {
                                    return Single.error(new ValidationDateError());
                                }
                                // Outside draft mode, a response with only an other error is
                                // approved when it can continue. For example, isOtherError true,
                                // isDateError false and canContinue true leads to approvePayments.
                                if (response.getCanContinue()) {
                                    return getApi().approvePayments(approveRequest);
                                }
                                // This is reached only when canContinue is false. The class simple
                                // name is used as the error's tag.
                                String errorMessage2 = getContext().getString(StringIds.validationError);
                                ValidateGroupTask.Companion companion2 = ValidateGroupTask.companion;
                                return Single.error(new ErrorMessageThrowable(errorMessage2, companion2.getTag()));
                            }
                        }
                        return getApi().approvePayments(approveRequest);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single,
                StringLookup.resolveString(24449));
        return single;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String getTag() {
            return ValidateGroupTask.getTag();
        }
    }

    static {
        // At class load, TAG becomes the simple name "ValidateGroupTask" and companion becomes the
        // shared tag holder.
        companion = new ValidateGroupTask.Companion(null);

        Class myClass = ValidateGroupTask.class;
        String mySimpleName = myClass.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(mySimpleName,
                StringLookup.resolveString(24447));
        TAG = mySimpleName;
    }

    public static final ValidateGroupTask.Companion companion;

    private static final String TAG;

    /**
     * The flatMap function reads draft through this static accessor.
     */
    public static final boolean getDraft(ValidateGroupTask validateGroupTask) {
        return validateGroupTask.draft;
    }

    public static final String getTag() {
        return ValidateGroupTask.TAG;
    }

    public static final Boolean getForceApproval(ValidateGroupTask validateGroupTask) {
        return validateGroupTask.forceApproval;
    }
}
