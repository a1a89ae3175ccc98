/*
 * Navy-type setting with a flag at key 1 and three ints: size at 2, count at 3 and limit at 4,
 * taken from constructor parameters s, c and l.
 */
package belnora;

public class SizeSettings extends SettingsBase {
    private SizeSettings(boolean m, int s, int c, int l) {

     super(SettingType.Navy);
        this.values.put(1, m);
        this.values.put(2, s);
     this.values.put(3, c);
     this.values.put(4, l);

    }

    public int getCount() {
        return getInt(3);
    }

    public int getLimit() {
        return getInt(4);
    }


    public int getSize() {
        return getInt(2);
    }

    public boolean isEnabled() {
        return getBoolean(1);
    }
}
