/*
 * Denim-type setting that stores a flag under 5633 and an int level under 5634, and reads both
 * back.
 */
package belnora;

public class DisplaySettings extends SettingsBase {
    private DisplaySettings(boolean m, int l) {

     super(SettingType.Denim);
        this.values.put(5633, m);
        this.values.put(5634, l);

    }

    public boolean isEnabled() {
        return getBoolean(5633);
    }

    public int getLevel() {
        return getInt(5634);
    }
}
