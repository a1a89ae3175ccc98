/*
 * Value object implementing the ProtoFieldSpec annotation interface by hand. It pairs a field
 * number with a zzcw policy and follows the annotation rules for equals and hashCode, so it
 * compares equal to any ProtoFieldSpec with the same number and policy.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

import belnora.StringLookup;

final class EncodedFieldKey implements ProtoFieldSpec {
    private final int value;
    private final zzcw kind;

    EncodedFieldKey(int i, zzcw zzcwVar) {
        this.value = i;
        this.kind = zzcwVar;
    }

    @Override
    public final Class annotationType() {
        // Reports ProtoFieldSpec as its annotation type, as a real annotation instance would.
        return ProtoFieldSpec.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoFieldSpec)) {
            return false;
        }
        ProtoFieldSpec protoFieldSpec = (ProtoFieldSpec) obj;
        // Accepts any ProtoFieldSpec implementation, not only this class, by comparing through its
        // getNumber and getPolicy.
        return this.value == protoFieldSpec.getNumber() && this.kind.equals(protoFieldSpec.getPolicy());
    }

    @Override
    public final int hashCode() {
        // Each member is XORed with a fixed constant and the two are summed, so equal number and
        // policy give equal hashes. For example, number 1 contributes 1 ^ 14552422 = 14552423.
        return (this.value ^ 14552422) + (this.kind.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringLookup.resolveString(1450)).append(StringLookup.resolveString(1451)).append(this.value).append(StringLookup.resolveString(1452)).append(this.kind).append(')').toString();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final zzcw getPolicy() {
        return this.kind;
    }
}
