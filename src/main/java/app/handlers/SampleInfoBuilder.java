/*
 * Collects a name, a flag and a count, and build returns a SampleInfoImpl only once all three have
 * been set. Otherwise build throws IllegalStateException, with a message listing each missing
 * part.
 */
package app.handlers;

final class SampleInfoBuilder extends SampleInfoBuilderBase {

  private String name;
  private boolean flag;
  private int count;
  /**
   * Bit 1 records setFlag and bit 2 records setCount, because primitive fields cannot show being
   * unset; name uses null for that instead.
   */
  private byte flags;

  @Override
  public SampleInfoBuilderBase setFlag(boolean control) {
    flag = control;
    flags = (byte) (1 | flags);
    return this;
  }

  @Override
  public SampleInfoBuilderBase setCount(int card) {
    count = card;
    flags = (byte) (2 | flags);
    return this;
  }

  @Override
  public SampleInfo build() {
    // Setting either value again ORs in the same bit, so flags stays between 0 and 3.
    if (flags == 3 && name != null) {
      return new SampleInfoImpl(name, flag, count, null);
    }
    StringBuilder sb = new StringBuilder();
    if (name == null) {
      sb.append(belnora.StringLookup.resolveString(0x14A5));
    }
    // For example, after only setName and setFlag, flags is 1, so only the count part is appended.
    if ((flags & 1) == 0) {
      sb.append(belnora.StringLookup.resolveString(0x14A6));
    }
    if ((flags & 2) == 0) {
      sb.append(belnora.StringLookup.resolveString(0x14A7));
    }
    throw new IllegalStateException(belnora.StringLookup.resolveString(0x14A8) + sb);
  }

  public SampleInfoBuilderBase setName(String s) {
    if (s == null) {
      throw new NullPointerException(belnora.StringLookup.resolveString(0x14A9));
    }
    name = s;
    return this;
  }
}
