/*
 * Immutable type node built from a capture status, a NewCapturedTypeConstructor, an optional
 * projection, attributes and two flags: markedNullable and projectionNotNull. Every change
 * produces a new CapturedType. b1 changes the nullability, f1_3 replaces the attributes, and Z0
 * refines both the constructor and the projection. The bridge overrides c1, d1 and e1_3 forward to
 * these methods. X0, Y0 and W0 return the stored constructor, nullability flag and attributes. w
 * always answers with an error scope of kind CAPTURED_TYPE_SCOPE.
 */
package types.checker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import Da.K_2;
import Da.S_2;
import Da.z_2;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import java.util.List;

import kotlin.collections.l_2;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.c_2;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.n_2;

import belnora.StringLookup;

public final class CapturedType extends z_2 implements Ha.b_2 {
    private final CaptureStatus captureStatus;
    private final n_2 attributes;
    private final boolean markedNullable;
    private final S_2 projection;
    private final boolean projectionNotNull;
    private final NewCapturedTypeConstructor typeConstructor;

    // Performs the argument checks that must run before delegating to the main constructor.
    private static final NewCapturedTypeConstructor checkedTypeConstructor(CaptureStatus captureStatus, K_2 typeProjection, TypeParameterDescriptor typeParameter) {
        Intrinsics.checkNotNullParameter(captureStatus, StringLookup.resolveString(26684));
        Intrinsics.checkNotNullParameter(typeProjection, StringLookup.resolveString(26685));
        Intrinsics.checkNotNullParameter(typeParameter, StringLookup.resolveString(26686));
        // The two null arguments together with the mask 6 are passed straight to
        // NewCapturedTypeConstructor's own defaulting constructor.
        return new NewCapturedTypeConstructor(typeProjection, null, null, typeParameter, 6, null);
    }

    public CapturedType(CaptureStatus captureStatus, NewCapturedTypeConstructor typeConstructor, S_2 projection, n_2 attributes, boolean markedNullable, boolean projectionNotNull, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit overrides one argument with a default: 8 gives attributes from n_2.g.i(),
        // 16 gives markedNullable false and 32 gives projectionNotNull false. For example, mask 56
        // (8+16+32) ignores all three values that were passed.
        this(captureStatus, typeConstructor, projection, (mask & 8) != 0 ? n_2.g.i() : attributes, (mask & 16) != 0 ? false : markedNullable, (mask & 32) != 0 ? false : projectionNotNull);
    }

    public final CaptureStatus getCaptureStatus() {
        return this.captureStatus;
    }

    @Override
    public NewCapturedTypeConstructor X0() {
        return this.typeConstructor;
    }

    public final S_2 getProjection() {
        return this.projection;
    }

    public final boolean isProjectionNotNull() {
        return this.projectionNotNull;
    }

    @Override
    public boolean Y0() {
        return this.markedNullable;
    }

    /**
     * Rejects a null status, constructor or attributes; the projection alone may be null.
     */
    public CapturedType(CaptureStatus captureStatus, NewCapturedTypeConstructor typeConstructor, S_2 projection, n_2 attributes, boolean markedNullable, boolean projectionNotNull) {
        Intrinsics.checkNotNullParameter(captureStatus, StringLookup.resolveString(26687));
        Intrinsics.checkNotNullParameter(typeConstructor, StringLookup.resolveString(26688));
        Intrinsics.checkNotNullParameter(attributes, StringLookup.resolveString(26689));
        this.captureStatus = captureStatus;
        this.typeConstructor = typeConstructor;
        this.projection = projection;
        this.attributes = attributes;
        this.markedNullable = markedNullable;
        this.projectionNotNull = projectionNotNull;
    }

    @Override
    public n_2 W0() {
        return this.attributes;
    }

    @Override
    public S_2 c1(c_2 refiner) {
        return Z0(refiner);
    }

    @Override
    public S_2 d1(n_2 newAttributes) {
        return f1_3(newAttributes);
    }

    @Override
    public z_2 e1_3(boolean nullable) {
        // Forwards to b1, so both names produce the same copy.
        return b1(nullable);
    }

    @Override
    public CapturedType b1(boolean nullable) {
        // Mask 32 resets projectionNotNull to false in the copy, whereas f1_3 keeps the current
        // flag.
        return new CapturedType(this.captureStatus, X0(), this.projection, W0(), nullable, false, 32, (DefaultConstructorMarker) null);
    }

    @Override
    public CapturedType Z0(c_2 refiner) {
        Intrinsics.checkNotNullParameter(refiner, StringLookup.resolveString(26691));
        CaptureStatus captureStatus = this.captureStatus;
        // The constructor is refined through its own y method and is not reused as it is.
        NewCapturedTypeConstructor refinedConstructor = X0().y(refiner);
        S_2 projection = this.projection;
        // Refines the projection only when there is one; a null projection stays null in the copy.
        S_2 refinedProjection = projection != null ? refiner.h_5(projection).a1() : null;
        n_2 attributes = W0();
        boolean markedNullable = Y0();
        // Attributes and nullability carry over unchanged, while mask 32 again sets
        // projectionNotNull to false.
        return new CapturedType(captureStatus, refinedConstructor, refinedProjection, attributes, markedNullable, false, 32, (DefaultConstructorMarker) null);
    }

    public CapturedType(CaptureStatus captureStatus, S_2 projection, K_2 typeProjection, TypeParameterDescriptor typeParameter) {
        // Mask 56 replaces the null attributes with n_2.g.i() and sets both flags to false, so a
        // newly captured type starts with markedNullable and projectionNotNull both false.
        this(captureStatus, checkedTypeConstructor(captureStatus, typeProjection, typeParameter), projection, (n_2) null, false, false, 56, (DefaultConstructorMarker) null);
    }

    @Override
    public List V0() {
        return l_2.k();
    }

    @Override
    public MemberScope w() {
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public z_2 f1_3(n_2 newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, StringLookup.resolveString(26690));
        // Calls the six-argument constructor directly, so no mask applies and projectionNotNull is
        // kept.
        return new CapturedType(this.captureStatus, X0(), this.projection, newAttributes, Y0(), this.projectionNotNull);
    }
}
