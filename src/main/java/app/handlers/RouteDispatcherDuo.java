/*
 * Singleton Firebase ObjectEncoder holding two static FieldDescriptors, named from the consecutive
 * resolveString keys 374 and 375 and tagged 1 and 2.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

final class RouteDispatcherDuo implements ObjectEncoder {

  /**
   * Created first during class initialisation, before either descriptor is assigned, so the
   * private constructor must not read route1 or route2.
   */
  static final RouteDispatcherDuo instance = new RouteDispatcherDuo();
  private static final FieldDescriptor route1;
  private static final FieldDescriptor route2;

  static {
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder(belnora.StringLookup.resolveString(374));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
    // The second field uses a separate TagBuilder, so the builder used for route1 is never set to
    // 2.
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder(belnora.StringLookup.resolveString(375));
    TagBuilder tag2 = new TagBuilder();
    tag2.setTag(2);
    route2 = builder2.withProperty(tag2.build()).build();
  }

  private RouteDispatcherDuo() {}

  @Override
  public void encode(Object obj, Object target) {
    android.support.v4.media.session.b_2.a(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
