/*
 * Plum-type setting with one boolean under key 16384, returned by isEnabled.
 */
package belnora;

public class PlumSetting extends SettingsBase {
    private PlumSetting(boolean m) {

     super(SettingType.Plum);
        this.values.put(16384, m);

    }

    public boolean isEnabled() {
        return getBoolean(16384);
    }
}
