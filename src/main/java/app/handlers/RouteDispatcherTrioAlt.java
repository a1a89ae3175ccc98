/*
 * Singleton Firebase ObjectEncoder that builds three static FieldDescriptors at class load. They
 * are named from the resolveString keys 2927 to 2929, and each is tagged 1 to 3 in field order
 * through a separate TagBuilder.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

final class RouteDispatcherTrioAlt implements ObjectEncoder {

  /**
   * Initialised before the static block in textual order, so route1 to route3 are null while the
   * private constructor runs.
   */
  static final RouteDispatcherTrioAlt instance = new RouteDispatcherTrioAlt();
  private static final FieldDescriptor route1;
  private static final FieldDescriptor route2;
  private static final FieldDescriptor route3;

  static {
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder(belnora.StringLookup.resolveString(2927));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder(belnora.StringLookup.resolveString(2928));
    TagBuilder tag2 = new TagBuilder();
    tag2.setTag(2);
    route2 = builder2.withProperty(tag2.build()).build();
    // A key minus 2926 gives its tag; here key 2929 becomes tag 3 on route3.
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder(belnora.StringLookup.resolveString(2929));
    TagBuilder tag3 = new TagBuilder();
    tag3.setTag(3);
    route3 = builder3.withProperty(tag3.build()).build();
  }

  private RouteDispatcherTrioAlt() {}

  @Override
  public void encode(Object obj, Object target) {
    android.support.v4.media.session.b_2.a(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
