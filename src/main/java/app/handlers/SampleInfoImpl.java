/*
 * Immutable SampleInfo value holding a name, a flag and a count, with equality and hashing over
 * all three.
 */
package app.handlers;

final class SampleInfoImpl extends SampleInfo {

  private final String name;
  private final boolean flag;
  private final int count;

  SampleInfoImpl(String s, boolean control, int card, SampleInfoMarker marker) {
    name = s;
    flag = control;
    count = card;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean getFlag() {
    return flag;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Compares against any SampleInfo through its getters, and needs a non-null name, which
    // SampleInfoBuilder.setName enforces.
    if (other instanceof SampleInfo) {
      SampleInfo samplerinfo = (SampleInfo) other;
      if (name.equals(samplerinfo.getName()) && flag == samplerinfo.getFlag() && count == samplerinfo.getCount()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1000003 ^ name hash) * 1000003 ^ (1231 if true, 1237 if false)) * 1000003 ^
    // count, with int overflow wrapping; 0xf4243 equals 1000003.
    int int1 = 0xf4243;
    int int2 = name.hashCode();
    int int3 = (flag != true ? 1237 : 1231);
    int int4 = int1 ^ int2;
    int2 = int4 * 1000003;
    int3 = int2 ^ int3;
    int3 = int3 * 1000003 ^ count;
    return int3;
  }

  @Override
  public String toString() {
    // Joins the looked-up fragments with the three fields in the order name, flag, count.
    return belnora.StringLookup.resolveString(430) + name + belnora.StringLookup.resolveString(431) + flag + belnora.StringLookup.resolveString(432) + count + belnora.StringLookup.resolveString(433);
  }
}
