/*
 * Serializes an EventPayload into a Firebase encoders ObjectEncoderContext by writing 90 named,
 * tag-numbered field descriptors in one fixed sequence. Each descriptor is built once, in the
 * static initializer, from a name that StringLookup returns for an integer index and a property
 * made by TagAnnotationBuilder that carries the field's number. encode casts its two arguments and
 * walks the descriptors in declaration order. It fills tags 1, 2 and 50 from the payload's model
 * event, metadata and context, and passes null for the rest. Callers go through the single shared
 * INSTANCE, which holds only static final descriptors and keeps nothing between calls.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import belnora.StringLookup;

/**
 * Implements the raw ObjectEncoder type, so encode receives plain Objects and has to cast them
 * itself. Nothing checks at compile time that callers pass an EventPayload and an
 * ObjectEncoderContext; a mismatch shows up only as a ClassCastException inside encode. The class
 * is final and package-private, so only code in app.handlers can reach INSTANCE. It keeps no
 * instance fields, so the shared instance carries no state from one encode call into the next.
 */
final class MessageEncoder implements ObjectEncoder {
  /**
   * Static initializers run in text order, so this instance is created before the static block
   * assigns any descriptor. That is harmless only because the constructor is empty and reads no
   * field. If constructor logic that touched a descriptor were added, it would see null here.
   */
  final static MessageEncoder INSTANCE = new MessageEncoder();

  /**
   * The declaration order of these fields sets no wire order by itself. It matches the static
   * block and encode exactly, so the three lists can be checked side by side. The k-th field,
   * counting from zero, takes its name from StringLookup index 18510 plus k. For example, this
   * first field uses 18510 and the last, tag93Field, uses 18599.
   */
  private static final FieldDescriptor tag1Field;
  /**
   * This is the second declared field, so its name comes from index 18511. encode fills it from
   * getMetadata rather than null.
   */
  private static final FieldDescriptor tag2Field;
  /**
   * Tags are not declared in ascending order: tag 37 comes third, right after 1 and 2. Its lookup
   * index, 18512, follows from that third position, not from the value 37.
   */
  private static final FieldDescriptor tag37Field;
  private static final FieldDescriptor tag61Field;
  private static final FieldDescriptor tag3Field;
  private static final FieldDescriptor tag20Field;
  private static final FieldDescriptor tag4Field;
  private static final FieldDescriptor tag29Field;
  private static final FieldDescriptor tag5Field;
  private static final FieldDescriptor tag59Field;
  private static final FieldDescriptor tag6Field;
  private static final FieldDescriptor tag79Field;
  private static final FieldDescriptor tag7Field;
  private static final FieldDescriptor tag58Field;
  private static final FieldDescriptor tag48Field;
  private static final FieldDescriptor tag49Field;
  private static final FieldDescriptor tag18Field;
  private static final FieldDescriptor tag26Field;
  private static final FieldDescriptor tag27Field;
  private static final FieldDescriptor tag28Field;
  private static final FieldDescriptor tag44Field;
  private static final FieldDescriptor tag45Field;
  private static final FieldDescriptor tag19Field;
  private static final FieldDescriptor tag21Field;
  private static final FieldDescriptor tag22Field;
  /**
   * This field begins a run of ten consecutive tags, 8 through 17, that also take consecutive
   * lookup indices. Only within this run does index equal tag plus 18527.
   */
  private static final FieldDescriptor tag8Field;
  private static final FieldDescriptor tag9Field;
  private static final FieldDescriptor tag10Field;
  private static final FieldDescriptor tag11Field;
  private static final FieldDescriptor tag12Field;
  private static final FieldDescriptor tag13Field;
  private static final FieldDescriptor tag14Field;
  private static final FieldDescriptor tag15Field;
  private static final FieldDescriptor tag16Field;
  private static final FieldDescriptor tag17Field;
  private static final FieldDescriptor tag23Field;
  private static final FieldDescriptor tag24Field;
  private static final FieldDescriptor tag25Field;
  /**
   * Tag 38 falls between 37 and 39, but no descriptor here uses it. Tags 41 and 43 are likewise
   * taken by no descriptor in this class.
   */
  private static final FieldDescriptor tag39Field;
  private static final FieldDescriptor tag40Field;
  private static final FieldDescriptor tag30Field;
  private static final FieldDescriptor tag31Field;
  private static final FieldDescriptor tag32Field;
  private static final FieldDescriptor tag33Field;
  private static final FieldDescriptor tag34Field;
  private static final FieldDescriptor tag35Field;
  private static final FieldDescriptor tag36Field;
  private static final FieldDescriptor tag46Field;
  private static final FieldDescriptor tag47Field;
  private static final FieldDescriptor tag69Field;
  private static final FieldDescriptor tag42Field;
  /**
   * This is the 52nd declared field (k = 51), so its name comes from index 18510 + 51 = 18561. It
   * is the third and last descriptor that encode fills from the payload, via getContext.
   */
  private static final FieldDescriptor tag50Field;
  private static final FieldDescriptor tag51Field;
  private static final FieldDescriptor tag52Field;
  private static final FieldDescriptor tag53Field;
  private static final FieldDescriptor tag54Field;
  private static final FieldDescriptor tag60Field;
  /**
   * Tags 85 to 87 are declared between 60 and 55. Their indices, 18567 to 18569, come from that
   * position, not from their tag values.
   */
  private static final FieldDescriptor tag85Field;
  private static final FieldDescriptor tag86Field;
  private static final FieldDescriptor tag87Field;
  private static final FieldDescriptor tag55Field;
  private static final FieldDescriptor tag56Field;
  private static final FieldDescriptor tag57Field;
  private static final FieldDescriptor tag62Field;
  private static final FieldDescriptor tag63Field;
  private static final FieldDescriptor tag64Field;
  private static final FieldDescriptor tag65Field;
  private static final FieldDescriptor tag66Field;
  private static final FieldDescriptor tag67Field;
  private static final FieldDescriptor tag68Field;
  private static final FieldDescriptor tag70Field;
  private static final FieldDescriptor tag71Field;
  private static final FieldDescriptor tag72Field;
  private static final FieldDescriptor tag73Field;
  private static final FieldDescriptor tag74Field;
  private static final FieldDescriptor tag75Field;
  private static final FieldDescriptor tag76Field;
  private static final FieldDescriptor tag77Field;
  private static final FieldDescriptor tag78Field;
  private static final FieldDescriptor tag80Field;
  private static final FieldDescriptor tag81Field;
  private static final FieldDescriptor tag82Field;
  private static final FieldDescriptor tag83Field;
  private static final FieldDescriptor tag84Field;
  /**
   * The declarations end with the run 88 through 93, which take indices 18594 to 18599. Each tag
   * from 1 to 93 other than 38, 41 and 43 appears exactly once among these fields.
   */
  private static final FieldDescriptor tag88Field;
  private static final FieldDescriptor tag89Field;
  private static final FieldDescriptor tag90Field;
  private static final FieldDescriptor tag91Field;
  private static final FieldDescriptor tag92Field;
  private static final FieldDescriptor tag93Field;

  static {
    // Each block follows the same three steps: make a fresh TagAnnotationBuilder, set its number,
    // and attach what build returns to a FieldDescriptor as a property. Because each block has its
    // own builder variable, removing or reordering a block leaves the other descriptors' numbers
    // alone. Tag values must stay unique across blocks if the receiving format tells fields apart
    // by number.
    TagAnnotationBuilder tag1 = new TagAnnotationBuilder();
    tag1.setTag(1);
    // FieldDescriptor.builder takes the field name, withProperty attaches the tag object, and the
    // final build fixes the descriptor. This runs once per class load. If resolveString or a
    // builder call throws here, class initialization fails, and every later use of MessageEncoder
    // fails with NoClassDefFoundError.
    tag1Field =
        FieldDescriptor.builder(StringLookup.resolveString(18510))
            .withProperty(tag1.build())
            .build();
    // Tag 2 sits in the second block and so takes index 18511. This is the metadata descriptor
    // encode fills on the second write.
    TagAnnotationBuilder tag2 = new TagAnnotationBuilder();
    tag2.setTag(2);
    tag2Field =
        FieldDescriptor.builder(StringLookup.resolveString(18511))
            .withProperty(tag2.build())
            .build();
    // Tag 37 takes index 18512 from its third position. A maintainer who guessed the index from
    // the tag would look for a much higher value and get the wrong name.
    TagAnnotationBuilder tag37 = new TagAnnotationBuilder();
    tag37.setTag(37);
    tag37Field =
        FieldDescriptor.builder(StringLookup.resolveString(18512))
            .withProperty(tag37.build())
            .build();
    TagAnnotationBuilder tag61 = new TagAnnotationBuilder();
    tag61.setTag(61);
    tag61Field =
        FieldDescriptor.builder(StringLookup.resolveString(18513))
            .withProperty(tag61.build())
            .build();
    // Tag 3 comes fifth, after 37 and 61, so its index is 18514. Here too the lookup index follows
    // block position, not the tag number.
    TagAnnotationBuilder tag3 = new TagAnnotationBuilder();
    tag3.setTag(3);
    tag3Field =
        FieldDescriptor.builder(StringLookup.resolveString(18514))
            .withProperty(tag3.build())
            .build();
    TagAnnotationBuilder tag20 = new TagAnnotationBuilder();
    tag20.setTag(20);
    tag20Field =
        FieldDescriptor.builder(StringLookup.resolveString(18515))
            .withProperty(tag20.build())
            .build();
    TagAnnotationBuilder tag4 = new TagAnnotationBuilder();
    tag4.setTag(4);
    tag4Field =
        FieldDescriptor.builder(StringLookup.resolveString(18516))
            .withProperty(tag4.build())
            .build();
    TagAnnotationBuilder tag29 = new TagAnnotationBuilder();
    tag29.setTag(29);
    tag29Field =
        FieldDescriptor.builder(StringLookup.resolveString(18517))
            .withProperty(tag29.build())
            .build();
    TagAnnotationBuilder tag5 = new TagAnnotationBuilder();
    tag5.setTag(5);
    tag5Field =
        FieldDescriptor.builder(StringLookup.resolveString(18518))
            .withProperty(tag5.build())
            .build();
    TagAnnotationBuilder tag59 = new TagAnnotationBuilder();
    tag59.setTag(59);
    tag59Field =
        FieldDescriptor.builder(StringLookup.resolveString(18519))
            .withProperty(tag59.build())
            .build();
    TagAnnotationBuilder tag6 = new TagAnnotationBuilder();
    tag6.setTag(6);
    tag6Field =
        FieldDescriptor.builder(StringLookup.resolveString(18520))
            .withProperty(tag6.build())
            .build();
    // Tag 79 is set far ahead of its numeric neighbours. Its index, 18521, comes from being the
    // twelfth block.
    TagAnnotationBuilder tag79 = new TagAnnotationBuilder();
    tag79.setTag(79);
    tag79Field =
        FieldDescriptor.builder(StringLookup.resolveString(18521))
            .withProperty(tag79.build())
            .build();
    TagAnnotationBuilder tag7 = new TagAnnotationBuilder();
    tag7.setTag(7);
    tag7Field =
        FieldDescriptor.builder(StringLookup.resolveString(18522))
            .withProperty(tag7.build())
            .build();
    TagAnnotationBuilder tag58 = new TagAnnotationBuilder();
    tag58.setTag(58);
    tag58Field =
        FieldDescriptor.builder(StringLookup.resolveString(18523))
            .withProperty(tag58.build())
            .build();
    TagAnnotationBuilder tag48 = new TagAnnotationBuilder();
    tag48.setTag(48);
    tag48Field =
        FieldDescriptor.builder(StringLookup.resolveString(18524))
            .withProperty(tag48.build())
            .build();
    TagAnnotationBuilder tag49 = new TagAnnotationBuilder();
    tag49.setTag(49);
    tag49Field =
        FieldDescriptor.builder(StringLookup.resolveString(18525))
            .withProperty(tag49.build())
            .build();
    TagAnnotationBuilder tag18 = new TagAnnotationBuilder();
    tag18.setTag(18);
    tag18Field =
        FieldDescriptor.builder(StringLookup.resolveString(18526))
            .withProperty(tag18.build())
            .build();
    TagAnnotationBuilder tag26 = new TagAnnotationBuilder();
    tag26.setTag(26);
    tag26Field =
        FieldDescriptor.builder(StringLookup.resolveString(18527))
            .withProperty(tag26.build())
            .build();
    TagAnnotationBuilder tag27 = new TagAnnotationBuilder();
    tag27.setTag(27);
    tag27Field =
        FieldDescriptor.builder(StringLookup.resolveString(18528))
            .withProperty(tag27.build())
            .build();
    TagAnnotationBuilder tag28 = new TagAnnotationBuilder();
    tag28.setTag(28);
    tag28Field =
        FieldDescriptor.builder(StringLookup.resolveString(18529))
            .withProperty(tag28.build())
            .build();
    TagAnnotationBuilder tag44 = new TagAnnotationBuilder();
    tag44.setTag(44);
    tag44Field =
        FieldDescriptor.builder(StringLookup.resolveString(18530))
            .withProperty(tag44.build())
            .build();
    TagAnnotationBuilder tag45 = new TagAnnotationBuilder();
    tag45.setTag(45);
    tag45Field =
        FieldDescriptor.builder(StringLookup.resolveString(18531))
            .withProperty(tag45.build())
            .build();
    TagAnnotationBuilder tag19 = new TagAnnotationBuilder();
    tag19.setTag(19);
    tag19Field =
        FieldDescriptor.builder(StringLookup.resolveString(18532))
            .withProperty(tag19.build())
            .build();
    TagAnnotationBuilder tag21 = new TagAnnotationBuilder();
    tag21.setTag(21);
    tag21Field =
        FieldDescriptor.builder(StringLookup.resolveString(18533))
            .withProperty(tag21.build())
            .build();
    TagAnnotationBuilder tag22 = new TagAnnotationBuilder();
    tag22.setTag(22);
    tag22Field =
        FieldDescriptor.builder(StringLookup.resolveString(18534))
            .withProperty(tag22.build())
            .build();
    // This starts the consecutive run from tag 8 (index 18535) to tag 17 (index 18544). For
    // example, tag 12 resolves to 18527 + 12 = 18539, which matches the block below.
    TagAnnotationBuilder tag8 = new TagAnnotationBuilder();
    tag8.setTag(8);
    tag8Field =
        FieldDescriptor.builder(StringLookup.resolveString(18535))
            .withProperty(tag8.build())
            .build();
    TagAnnotationBuilder tag9 = new TagAnnotationBuilder();
    tag9.setTag(9);
    tag9Field =
        FieldDescriptor.builder(StringLookup.resolveString(18536))
            .withProperty(tag9.build())
            .build();
    TagAnnotationBuilder tag10 = new TagAnnotationBuilder();
    tag10.setTag(10);
    tag10Field =
        FieldDescriptor.builder(StringLookup.resolveString(18537))
            .withProperty(tag10.build())
            .build();
    TagAnnotationBuilder tag11 = new TagAnnotationBuilder();
    tag11.setTag(11);
    tag11Field =
        FieldDescriptor.builder(StringLookup.resolveString(18538))
            .withProperty(tag11.build())
            .build();
    TagAnnotationBuilder tag12 = new TagAnnotationBuilder();
    tag12.setTag(12);
    tag12Field =
        FieldDescriptor.builder(StringLookup.resolveString(18539))
            .withProperty(tag12.build())
            .build();
    TagAnnotationBuilder tag13 = new TagAnnotationBuilder();
    tag13.setTag(13);
    tag13Field =
        FieldDescriptor.builder(StringLookup.resolveString(18540))
            .withProperty(tag13.build())
            .build();
    TagAnnotationBuilder tag14 = new TagAnnotationBuilder();
    tag14.setTag(14);
    tag14Field =
        FieldDescriptor.builder(StringLookup.resolveString(18541))
            .withProperty(tag14.build())
            .build();
    TagAnnotationBuilder tag15 = new TagAnnotationBuilder();
    tag15.setTag(15);
    tag15Field =
        FieldDescriptor.builder(StringLookup.resolveString(18542))
            .withProperty(tag15.build())
            .build();
    TagAnnotationBuilder tag16 = new TagAnnotationBuilder();
    tag16.setTag(16);
    tag16Field =
        FieldDescriptor.builder(StringLookup.resolveString(18543))
            .withProperty(tag16.build())
            .build();
    TagAnnotationBuilder tag17 = new TagAnnotationBuilder();
    tag17.setTag(17);
    tag17Field =
        FieldDescriptor.builder(StringLookup.resolveString(18544))
            .withProperty(tag17.build())
            .build();
    TagAnnotationBuilder tag23 = new TagAnnotationBuilder();
    tag23.setTag(23);
    tag23Field =
        FieldDescriptor.builder(StringLookup.resolveString(18545))
            .withProperty(tag23.build())
            .build();
    TagAnnotationBuilder tag24 = new TagAnnotationBuilder();
    tag24.setTag(24);
    tag24Field =
        FieldDescriptor.builder(StringLookup.resolveString(18546))
            .withProperty(tag24.build())
            .build();
    TagAnnotationBuilder tag25 = new TagAnnotationBuilder();
    tag25.setTag(25);
    tag25Field =
        FieldDescriptor.builder(StringLookup.resolveString(18547))
            .withProperty(tag25.build())
            .build();
    // Tags 39 and 40 come here, before the run 30 to 36, and take indices 18548 and 18549.
    TagAnnotationBuilder tag39 = new TagAnnotationBuilder();
    tag39.setTag(39);
    tag39Field =
        FieldDescriptor.builder(StringLookup.resolveString(18548))
            .withProperty(tag39.build())
            .build();
    TagAnnotationBuilder tag40 = new TagAnnotationBuilder();
    tag40.setTag(40);
    tag40Field =
        FieldDescriptor.builder(StringLookup.resolveString(18549))
            .withProperty(tag40.build())
            .build();
    TagAnnotationBuilder tag30 = new TagAnnotationBuilder();
    tag30.setTag(30);
    tag30Field =
        FieldDescriptor.builder(StringLookup.resolveString(18550))
            .withProperty(tag30.build())
            .build();
    TagAnnotationBuilder tag31 = new TagAnnotationBuilder();
    tag31.setTag(31);
    tag31Field =
        FieldDescriptor.builder(StringLookup.resolveString(18551))
            .withProperty(tag31.build())
            .build();
    TagAnnotationBuilder tag32 = new TagAnnotationBuilder();
    tag32.setTag(32);
    tag32Field =
        FieldDescriptor.builder(StringLookup.resolveString(18552))
            .withProperty(tag32.build())
            .build();
    TagAnnotationBuilder tag33 = new TagAnnotationBuilder();
    tag33.setTag(33);
    tag33Field =
        FieldDescriptor.builder(StringLookup.resolveString(18553))
            .withProperty(tag33.build())
            .build();
    TagAnnotationBuilder tag34 = new TagAnnotationBuilder();
    tag34.setTag(34);
    tag34Field =
        FieldDescriptor.builder(StringLookup.resolveString(18554))
            .withProperty(tag34.build())
            .build();
    TagAnnotationBuilder tag35 = new TagAnnotationBuilder();
    tag35.setTag(35);
    tag35Field =
        FieldDescriptor.builder(StringLookup.resolveString(18555))
            .withProperty(tag35.build())
            .build();
    TagAnnotationBuilder tag36 = new TagAnnotationBuilder();
    tag36.setTag(36);
    tag36Field =
        FieldDescriptor.builder(StringLookup.resolveString(18556))
            .withProperty(tag36.build())
            .build();
    TagAnnotationBuilder tag46 = new TagAnnotationBuilder();
    tag46.setTag(46);
    tag46Field =
        FieldDescriptor.builder(StringLookup.resolveString(18557))
            .withProperty(tag46.build())
            .build();
    TagAnnotationBuilder tag47 = new TagAnnotationBuilder();
    tag47.setTag(47);
    tag47Field =
        FieldDescriptor.builder(StringLookup.resolveString(18558))
            .withProperty(tag47.build())
            .build();
    // Tag 69 appears between 47 and 42, well before 68 and 70, with index 18559.
    TagAnnotationBuilder tag69 = new TagAnnotationBuilder();
    tag69.setTag(69);
    tag69Field =
        FieldDescriptor.builder(StringLookup.resolveString(18559))
            .withProperty(tag69.build())
            .build();
    TagAnnotationBuilder tag42 = new TagAnnotationBuilder();
    tag42.setTag(42);
    tag42Field =
        FieldDescriptor.builder(StringLookup.resolveString(18560))
            .withProperty(tag42.build())
            .build();
    // The context descriptor's block: tag 50, and index 18561 because it is the 52nd block.
    // Changing its tag number changes which numbered slot the context value goes into.
    TagAnnotationBuilder tag50 = new TagAnnotationBuilder();
    tag50.setTag(50);
    tag50Field =
        FieldDescriptor.builder(StringLookup.resolveString(18561))
            .withProperty(tag50.build())
            .build();
    TagAnnotationBuilder tag51 = new TagAnnotationBuilder();
    tag51.setTag(51);
    tag51Field =
        FieldDescriptor.builder(StringLookup.resolveString(18562))
            .withProperty(tag51.build())
            .build();
    TagAnnotationBuilder tag52 = new TagAnnotationBuilder();
    tag52.setTag(52);
    tag52Field =
        FieldDescriptor.builder(StringLookup.resolveString(18563))
            .withProperty(tag52.build())
            .build();
    TagAnnotationBuilder tag53 = new TagAnnotationBuilder();
    tag53.setTag(53);
    tag53Field =
        FieldDescriptor.builder(StringLookup.resolveString(18564))
            .withProperty(tag53.build())
            .build();
    TagAnnotationBuilder tag54 = new TagAnnotationBuilder();
    tag54.setTag(54);
    tag54Field =
        FieldDescriptor.builder(StringLookup.resolveString(18565))
            .withProperty(tag54.build())
            .build();
    TagAnnotationBuilder tag60 = new TagAnnotationBuilder();
    tag60.setTag(60);
    tag60Field =
        FieldDescriptor.builder(StringLookup.resolveString(18566))
            .withProperty(tag60.build())
            .build();
    // Tags 85, 86 and 87 are placed between 60 and 55, taking indices 18567 to 18569 by position.
    TagAnnotationBuilder tag85 = new TagAnnotationBuilder();
    tag85.setTag(85);
    tag85Field =
        FieldDescriptor.builder(StringLookup.resolveString(18567))
            .withProperty(tag85.build())
            .build();
    TagAnnotationBuilder tag86 = new TagAnnotationBuilder();
    tag86.setTag(86);
    tag86Field =
        FieldDescriptor.builder(StringLookup.resolveString(18568))
            .withProperty(tag86.build())
            .build();
    TagAnnotationBuilder tag87 = new TagAnnotationBuilder();
    tag87.setTag(87);
    tag87Field =
        FieldDescriptor.builder(StringLookup.resolveString(18569))
            .withProperty(tag87.build())
            .build();
    TagAnnotationBuilder tag55 = new TagAnnotationBuilder();
    tag55.setTag(55);
    tag55Field =
        FieldDescriptor.builder(StringLookup.resolveString(18570))
            .withProperty(tag55.build())
            .build();
    TagAnnotationBuilder tag56 = new TagAnnotationBuilder();
    tag56.setTag(56);
    tag56Field =
        FieldDescriptor.builder(StringLookup.resolveString(18571))
            .withProperty(tag56.build())
            .build();
    TagAnnotationBuilder tag57 = new TagAnnotationBuilder();
    tag57.setTag(57);
    tag57Field =
        FieldDescriptor.builder(StringLookup.resolveString(18572))
            .withProperty(tag57.build())
            .build();
    // From here, tags 62 to 68 and 70 to 78 run in order on consecutive indices 18573 to 18588,
    // with 69 already set earlier.
    TagAnnotationBuilder tag62 = new TagAnnotationBuilder();
    tag62.setTag(62);
    tag62Field =
        FieldDescriptor.builder(StringLookup.resolveString(18573))
            .withProperty(tag62.build())
            .build();
    TagAnnotationBuilder tag63 = new TagAnnotationBuilder();
    tag63.setTag(63);
    tag63Field =
        FieldDescriptor.builder(StringLookup.resolveString(18574))
            .withProperty(tag63.build())
            .build();
    TagAnnotationBuilder tag64 = new TagAnnotationBuilder();
    tag64.setTag(64);
    tag64Field =
        FieldDescriptor.builder(StringLookup.resolveString(18575))
            .withProperty(tag64.build())
            .build();
    TagAnnotationBuilder tag65 = new TagAnnotationBuilder();
    tag65.setTag(65);
    tag65Field =
        FieldDescriptor.builder(StringLookup.resolveString(18576))
            .withProperty(tag65.build())
            .build();
    TagAnnotationBuilder tag66 = new TagAnnotationBuilder();
    tag66.setTag(66);
    tag66Field =
        FieldDescriptor.builder(StringLookup.resolveString(18577))
            .withProperty(tag66.build())
            .build();
    TagAnnotationBuilder tag67 = new TagAnnotationBuilder();
    tag67.setTag(67);
    tag67Field =
        FieldDescriptor.builder(StringLookup.resolveString(18578))
            .withProperty(tag67.build())
            .build();
    TagAnnotationBuilder tag68 = new TagAnnotationBuilder();
    tag68.setTag(68);
    tag68Field =
        FieldDescriptor.builder(StringLookup.resolveString(18579))
            .withProperty(tag68.build())
            .build();
    TagAnnotationBuilder tag70 = new TagAnnotationBuilder();
    tag70.setTag(70);
    tag70Field =
        FieldDescriptor.builder(StringLookup.resolveString(18580))
            .withProperty(tag70.build())
            .build();
    TagAnnotationBuilder tag71 = new TagAnnotationBuilder();
    tag71.setTag(71);
    tag71Field =
        FieldDescriptor.builder(StringLookup.resolveString(18581))
            .withProperty(tag71.build())
            .build();
    TagAnnotationBuilder tag72 = new TagAnnotationBuilder();
    tag72.setTag(72);
    tag72Field =
        FieldDescriptor.builder(StringLookup.resolveString(18582))
            .withProperty(tag72.build())
            .build();
    TagAnnotationBuilder tag73 = new TagAnnotationBuilder();
    tag73.setTag(73);
    tag73Field =
        FieldDescriptor.builder(StringLookup.resolveString(18583))
            .withProperty(tag73.build())
            .build();
    TagAnnotationBuilder tag74 = new TagAnnotationBuilder();
    tag74.setTag(74);
    tag74Field =
        FieldDescriptor.builder(StringLookup.resolveString(18584))
            .withProperty(tag74.build())
            .build();
    TagAnnotationBuilder tag75 = new TagAnnotationBuilder();
    tag75.setTag(75);
    tag75Field =
        FieldDescriptor.builder(StringLookup.resolveString(18585))
            .withProperty(tag75.build())
            .build();
    TagAnnotationBuilder tag76 = new TagAnnotationBuilder();
    tag76.setTag(76);
    tag76Field =
        FieldDescriptor.builder(StringLookup.resolveString(18586))
            .withProperty(tag76.build())
            .build();
    TagAnnotationBuilder tag77 = new TagAnnotationBuilder();
    tag77.setTag(77);
    tag77Field =
        FieldDescriptor.builder(StringLookup.resolveString(18587))
            .withProperty(tag77.build())
            .build();
    TagAnnotationBuilder tag78 = new TagAnnotationBuilder();
    tag78.setTag(78);
    tag78Field =
        FieldDescriptor.builder(StringLookup.resolveString(18588))
            .withProperty(tag78.build())
            .build();
    // Tag 79 was set near the top, so this run moves from 78 straight to 80. Tags 80 to 84 take
    // indices 18589 to 18593.
    TagAnnotationBuilder tag80 = new TagAnnotationBuilder();
    tag80.setTag(80);
    tag80Field =
        FieldDescriptor.builder(StringLookup.resolveString(18589))
            .withProperty(tag80.build())
            .build();
    TagAnnotationBuilder tag81 = new TagAnnotationBuilder();
    tag81.setTag(81);
    tag81Field =
        FieldDescriptor.builder(StringLookup.resolveString(18590))
            .withProperty(tag81.build())
            .build();
    TagAnnotationBuilder tag82 = new TagAnnotationBuilder();
    tag82.setTag(82);
    tag82Field =
        FieldDescriptor.builder(StringLookup.resolveString(18591))
            .withProperty(tag82.build())
            .build();
    TagAnnotationBuilder tag83 = new TagAnnotationBuilder();
    tag83.setTag(83);
    tag83Field =
        FieldDescriptor.builder(StringLookup.resolveString(18592))
            .withProperty(tag83.build())
            .build();
    TagAnnotationBuilder tag84 = new TagAnnotationBuilder();
    tag84.setTag(84);
    tag84Field =
        FieldDescriptor.builder(StringLookup.resolveString(18593))
            .withProperty(tag84.build())
            .build();
    TagAnnotationBuilder tag88 = new TagAnnotationBuilder();
    tag88.setTag(88);
    tag88Field =
        FieldDescriptor.builder(StringLookup.resolveString(18594))
            .withProperty(tag88.build())
            .build();
    TagAnnotationBuilder tag89 = new TagAnnotationBuilder();
    tag89.setTag(89);
    tag89Field =
        FieldDescriptor.builder(StringLookup.resolveString(18595))
            .withProperty(tag89.build())
            .build();
    TagAnnotationBuilder tag90 = new TagAnnotationBuilder();
    tag90.setTag(90);
    tag90Field =
        FieldDescriptor.builder(StringLookup.resolveString(18596))
            .withProperty(tag90.build())
            .build();
    TagAnnotationBuilder tag91 = new TagAnnotationBuilder();
    tag91.setTag(91);
    tag91Field =
        FieldDescriptor.builder(StringLookup.resolveString(18597))
            .withProperty(tag91.build())
            .build();
    TagAnnotationBuilder tag92 = new TagAnnotationBuilder();
    tag92.setTag(92);
    tag92Field =
        FieldDescriptor.builder(StringLookup.resolveString(18598))
            .withProperty(tag92.build())
            .build();
    // This is the last block: tag 93, index 18599. Each descriptor field is static final, so a new
    // field must be declared above and assigned exactly once in this block, or the class won't
    // compile.
    TagAnnotationBuilder tag93 = new TagAnnotationBuilder();
    tag93.setTag(93);
    tag93Field =
        FieldDescriptor.builder(StringLookup.resolveString(18599))
            .withProperty(tag93.build())
            .build();
  }

  /**
   * Private, so INSTANCE stays the only instance. Since it has no instance state to set up, the
   * body is empty.
   */
  private MessageEncoder() {}

  // Only the event, metadata and context fields carry values; every other field is written as null.
  @Override
  public final void encode(Object message, Object messageWriter) throws IOException {
    // A null message passes the cast and then fails with NullPointerException on the getModelEvent
    // call below. A message of the wrong type fails here with ClassCastException, before anything
    // has been written.
    EventPayload interopMessage = (EventPayload) message;
    // Every add below goes to this context. The context, not this class, decides how each non-null
    // value's type is serialized and what a null value produces in the output.
    ObjectEncoderContext writer = (ObjectEncoderContext) messageWriter;
    // The model event goes out first under tag 1. Any IOException from the context leaves encode
    // at once, so later fields are not written for this message.
    writer.add(tag1Field, interopMessage.getModelEvent());
    // Metadata goes out second under tag 2, taken straight from the payload without any checks.
    writer.add(tag2Field, interopMessage.getMetadata());
    // From here on, each remaining descriptor gets an explicit null in declaration order, apart
    // from tag 50 further down. Each of the 90 descriptors is written exactly once per call.
    writer.add(tag37Field, null);
    writer.add(tag61Field, null);
    writer.add(tag3Field, null);
    writer.add(tag20Field, null);
    writer.add(tag4Field, null);
    writer.add(tag29Field, null);
    writer.add(tag5Field, null);
    writer.add(tag59Field, null);
    writer.add(tag6Field, null);
    writer.add(tag79Field, null);
    writer.add(tag7Field, null);
    writer.add(tag58Field, null);
    writer.add(tag48Field, null);
    writer.add(tag49Field, null);
    writer.add(tag18Field, null);
    writer.add(tag26Field, null);
    writer.add(tag27Field, null);
    writer.add(tag28Field, null);
    writer.add(tag44Field, null);
    writer.add(tag45Field, null);
    writer.add(tag19Field, null);
    writer.add(tag21Field, null);
    writer.add(tag22Field, null);
    // These null writes for tags 8 to 17 follow the same order as their declarations and static
    // blocks.
    writer.add(tag8Field, null);
    writer.add(tag9Field, null);
    writer.add(tag10Field, null);
    writer.add(tag11Field, null);
    writer.add(tag12Field, null);
    writer.add(tag13Field, null);
    writer.add(tag14Field, null);
    writer.add(tag15Field, null);
    writer.add(tag16Field, null);
    writer.add(tag17Field, null);
    writer.add(tag23Field, null);
    writer.add(tag24Field, null);
    writer.add(tag25Field, null);
    writer.add(tag39Field, null);
    writer.add(tag40Field, null);
    // Tags 30 to 36 are written after 39 and 40, which keeps this sequence matched to the
    // declaration list.
    writer.add(tag30Field, null);
    writer.add(tag31Field, null);
    writer.add(tag32Field, null);
    writer.add(tag33Field, null);
    writer.add(tag34Field, null);
    writer.add(tag35Field, null);
    writer.add(tag36Field, null);
    writer.add(tag46Field, null);
    writer.add(tag47Field, null);
    writer.add(tag69Field, null);
    writer.add(tag42Field, null);
    // The only non-null value in the middle of the sequence: the payload's context under tag 50.
    // Because it sits in its declared position, moving this call would change the order the
    // context sees fields in.
    writer.add(tag50Field, interopMessage.getContext());
    writer.add(tag51Field, null);
    writer.add(tag52Field, null);
    writer.add(tag53Field, null);
    writer.add(tag54Field, null);
    writer.add(tag60Field, null);
    // Tags 85 to 87 are written here, between 60 and 55, matching their declared position rather
    // than numeric order.
    writer.add(tag85Field, null);
    writer.add(tag86Field, null);
    writer.add(tag87Field, null);
    writer.add(tag55Field, null);
    writer.add(tag56Field, null);
    writer.add(tag57Field, null);
    writer.add(tag62Field, null);
    writer.add(tag63Field, null);
    writer.add(tag64Field, null);
    writer.add(tag65Field, null);
    writer.add(tag66Field, null);
    writer.add(tag67Field, null);
    writer.add(tag68Field, null);
    writer.add(tag70Field, null);
    writer.add(tag71Field, null);
    writer.add(tag72Field, null);
    writer.add(tag73Field, null);
    writer.add(tag74Field, null);
    writer.add(tag75Field, null);
    writer.add(tag76Field, null);
    writer.add(tag77Field, null);
    writer.add(tag78Field, null);
    // The 78-to-80 jump matches the declarations, since tag 79 was already written near the start.
    writer.add(tag80Field, null);
    writer.add(tag81Field, null);
    writer.add(tag82Field, null);
    writer.add(tag83Field, null);
    writer.add(tag84Field, null);
    writer.add(tag88Field, null);
    writer.add(tag89Field, null);
    writer.add(tag90Field, null);
    writer.add(tag91Field, null);
    writer.add(tag92Field, null);
    // This is the last of the 90 writes. encode returns nothing and does not finish or flush the
    // context, so whatever handles the writer after this call controls the output.
    writer.add(tag93Field, null);
  }
}
