/*
 * Immutable AnnotationContract value that holds a priority and a source, and builds equals,
 * hashCode and toString from both fields.
 */
package app.handlers;

import com.google.android.gms.internal.mlkit_vision_common.zzah;

final class ProcessorAnnotation implements AnnotationContract {

  private final int priority;
  private final zzah source;


  ProcessorAnnotation(int priority, zzah source) {
    this.priority = priority;
    this.source = source;
  }

  @Override
  public final Class annotationType() {
    return AnnotationContract.class;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Accepts any AnnotationContract, not only this class, and compares it through its priority()
    // and source() accessors.
    if (!(other instanceof AnnotationContract)) {
      return false;
    }
    AnnotationContract contract = (AnnotationContract) other;
    return priority == contract.priority() && source.equals(contract.source());
  }

  @Override
  public final int hashCode() {
    // Each field is XORed with its own constant and the two results are added, so objects with
    // equal priority and equal source hash equal.
    return (priority ^ 0xde0d66) + (source.hashCode() ^ 0x79ad669e);
  }

  @Override
  public final String toString() {
    return new StringBuilder(belnora.StringLookup.resolveString(23417))
      .append(belnora.StringLookup.resolveString(23418))
      .append(priority)
      .append(belnora.StringLookup.resolveString(23419))
      .append(source)
      .append(')')
      .toString();
  }

  @Override
  public final zzah source() {
    return source;
  }

  @Override
  public final int priority() {
    return priority;
  }
}
