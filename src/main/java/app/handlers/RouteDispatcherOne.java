package app.handlers;

import encoding.EncodingContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

/**
 * Stateless encoder shared through the single instance below; the private constructor keeps it the
 * only one.
 */
final class RouteDispatcherOne implements ValueEncoder {

  static final RouteDispatcherOne instance = new RouteDispatcherOne();
  private static final FieldSpec route1;

  static {
    FieldSpec.Builder builder1 = FieldSpec.builder(belnora.StringLookup.resolveString(7467));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
  }

  private RouteDispatcherOne() {}

  @Override
  public void encode(Object obj, Object target) {
    // The cast fails with ClassCastException when target is not an EncodingContext.
    android.support.v4.media.session.b_2.a(obj);
    EncodingContext encodingContext = (EncodingContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
