/*
 * Singleton Firebase ObjectEncoder with one static FieldDescriptor, named by resolveString(6346)
 * and given tag 1 through a TagBuilder.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

final class RouteDispatcherSingle implements ObjectEncoder {

  /**
   * Assigned before route1 because static initialisers follow textual order, and the private
   * constructor prevents any other instance.
   */
  static final RouteDispatcherSingle instance = new RouteDispatcherSingle();
  private static final FieldDescriptor route1;

  static {
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6346));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
  }

  private RouteDispatcherSingle() {}

  @Override
  public void encode(Object obj, Object target) {
    android.support.v4.media.session.b_2.a(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
