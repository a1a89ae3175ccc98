/*
 * Teal-type setting; key 769 holds the boolean that isEnabled returns.
 */
package belnora;

public class TealSetting extends SettingsBase {
    private TealSetting(boolean m) {

     super(SettingType.Teal);
        this.values.put(769, m);

    }

    public boolean isEnabled() {
        return getBoolean(769);
    }
}
