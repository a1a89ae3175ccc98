package app.handlers;

import encoding.EncodingContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

/**
 * Stateless encoder shared through one instance; its three field specs carry tags 1, 2 and 3, in
 * declaration order.
 */
final class RouteDispatcherTriadAlt implements ValueEncoder {

  static final RouteDispatcherTriadAlt instance = new RouteDispatcherTriadAlt();
  private static final FieldSpec route1;
  private static final FieldSpec route2;
  private static final FieldSpec route3;

  static {
    FieldSpec.Builder builder1 = FieldSpec.builder(belnora.StringLookup.resolveString(1228));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
    FieldSpec.Builder builder2 = FieldSpec.builder(belnora.StringLookup.resolveString(1229));
    TagBuilder tag2 = new TagBuilder();
    tag2.setTag(2);
    route2 = builder2.withProperty(tag2.build()).build();
    FieldSpec.Builder builder3 = FieldSpec.builder(belnora.StringLookup.resolveString(1230));
    TagBuilder tag3 = new TagBuilder();
    tag3.setTag(3);
    route3 = builder3.withProperty(tag3.build()).build();
  }

  private RouteDispatcherTriadAlt() {}

  @Override
  public void encode(Object obj, Object target) {
    // The cast fails with ClassCastException when target is not an EncodingContext.
    android.support.v4.media.session.b_2.a(obj);
    EncodingContext encodingContext = (EncodingContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
