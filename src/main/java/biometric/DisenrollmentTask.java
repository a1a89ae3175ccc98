/*
 * Wraps one disenrollment call. The request given at construction is stored, and each createSource
 * call passes it to the disenroll method of the PaymentApi service obtained from the base class.
 * The resulting Single is returned without being subscribed here.
 */
package biometric;

import android.content.Context;

import app.rxbase.AbstractErrorHandler;

import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentRequest;
import dk.weldabex.android.mb1.feature.biometric.model.DisenrollmentResponse;

import belnora.StringLookup;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import remote.api.PaymentApi;

public final class DisenrollmentTask extends AbstractErrorHandler {
    /**
     * The same request object is reused on every createSource call, so repeated sources send the
     * same content.
     */
    private final DisenrollmentRequest request;

    public DisenrollmentTask(Context context, DisenrollmentRequest disenrollmentRequest) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(12218));
        Intrinsics.checkNotNullParameter(disenrollmentRequest, StringLookup.resolveString(12219));
        this.request = disenrollmentRequest;
    }

    @Override
    public Single<DisenrollmentResponse> createSource() {
        Single<DisenrollmentResponse> disenroll = ((PaymentApi) getService(PaymentApi.class)).disenroll(this.request);
        Intrinsics.checkNotNullExpressionValue(disenroll, StringLookup.resolveString(12220));
        return disenroll;
    }
}
