/*
 * Singleton Firebase ObjectEncoder that defines four static FieldDescriptors at class load. Each
 * descriptor is named by resolveString with the keys 7492 to 7495. Each gets a tag from its own
 * TagBuilder, numbered 1 to 4 to match its position, and the private constructor leaves instance
 * as the only object.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

final class RouteDispatcherFour implements ObjectEncoder {

  /**
   * Static initialisers run in textual order, so this instance exists before the block below
   * assigns route1 to route4, and they are still null while the constructor runs.
   */
  static final RouteDispatcherFour instance = new RouteDispatcherFour();
  private static final FieldDescriptor route1;
  private static final FieldDescriptor route2;
  private static final FieldDescriptor route3;
  private static final FieldDescriptor route4;

  static {
    // Key, tag and field index advance together; for example, key 7494 pairs with tag 3 and
    // route3.
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder(belnora.StringLookup.resolveString(7492));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder(belnora.StringLookup.resolveString(7493));
    TagBuilder tag2 = new TagBuilder();
    tag2.setTag(2);
    route2 = builder2.withProperty(tag2.build()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder(belnora.StringLookup.resolveString(7494));
    TagBuilder tag3 = new TagBuilder();
    tag3.setTag(3);
    route3 = builder3.withProperty(tag3.build()).build();
    FieldDescriptor.Builder builder4 = FieldDescriptor.builder(belnora.StringLookup.resolveString(7495));
    TagBuilder tag4 = new TagBuilder();
    tag4.setTag(4);
    route4 = builder4.withProperty(tag4.build()).build();
  }

  private RouteDispatcherFour() {}

  @Override
  public void encode(Object obj, Object target) {
    android.support.v4.media.session.b_2.a(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
