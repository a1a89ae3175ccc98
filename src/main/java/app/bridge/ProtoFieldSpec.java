/*
 * Annotation holding a field number and a policy that defaults to zzcw.zza.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcw;

public @interface ProtoFieldSpec {
    int getNumber();
    zzcw getPolicy() default zzcw.zza;
}
