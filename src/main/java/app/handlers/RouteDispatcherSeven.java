/*
 * Singleton Firebase ObjectEncoder whose class initialisation builds seven static
 * FieldDescriptors. The names come from the resolveString keys 6324 through 6330, in order. Each
 * descriptor carries a tag from its own TagBuilder, set to 1 through 7 to match the field's
 * position. The private constructor means the instance field is the only way to reach the encoder.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

final class RouteDispatcherSeven implements ObjectEncoder {

  /**
   * Static initialisers run top to bottom, so this instance exists before the static block assigns
   * any route field, and the constructor must not depend on them.
   */
  static final RouteDispatcherSeven instance = new RouteDispatcherSeven();
  private static final FieldDescriptor route1;
  private static final FieldDescriptor route2;
  private static final FieldDescriptor route3;
  private static final FieldDescriptor route4;
  private static final FieldDescriptor route5;
  private static final FieldDescriptor route6;
  private static final FieldDescriptor route7;

  static {
    // Every step has the same shape: a builder from a looked-up name, a fresh TagBuilder, setTag,
    // and then withProperty and build.
    FieldDescriptor.Builder builder1 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6324));
    TagBuilder tag1 = new TagBuilder();
    tag1.setTag(1);
    route1 = builder1.withProperty(tag1.build()).build();
    FieldDescriptor.Builder builder2 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6325));
    TagBuilder tag2 = new TagBuilder();
    tag2.setTag(2);
    route2 = builder2.withProperty(tag2.build()).build();
    FieldDescriptor.Builder builder3 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6326));
    TagBuilder tag3 = new TagBuilder();
    tag3.setTag(3);
    route3 = builder3.withProperty(tag3.build()).build();
    FieldDescriptor.Builder builder4 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6327));
    TagBuilder tag4 = new TagBuilder();
    tag4.setTag(4);
    route4 = builder4.withProperty(tag4.build()).build();
    FieldDescriptor.Builder builder5 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6328));
    TagBuilder tag5 = new TagBuilder();
    tag5.setTag(5);
    route5 = builder5.withProperty(tag5.build()).build();
    FieldDescriptor.Builder builder6 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6329));
    TagBuilder tag6 = new TagBuilder();
    tag6.setTag(6);
    route6 = builder6.withProperty(tag6.build()).build();
    // Last pairing is key 6330 with tag 7 for route7. Keys and tags stay in step, since each key
    // minus 6323 gives its tag.
    FieldDescriptor.Builder builder7 = FieldDescriptor.builder(belnora.StringLookup.resolveString(6330));
    TagBuilder tag7 = new TagBuilder();
    tag7.setTag(7);
    route7 = builder7.withProperty(tag7.build()).build();
  }

  private RouteDispatcherSeven() {}

  @Override
  public void encode(Object obj, Object target) {
    android.support.v4.media.session.b_2.a(obj);
    ObjectEncoderContext encodingContext = (ObjectEncoderContext) target;
    // throw null raises a NullPointerException
    throw null;
  }
}
