/*
 * Amber-type setting that holds one boolean under key 257, which isEnabled returns.
 */
package belnora;

public class AmberSetting extends SettingsBase {
    private AmberSetting(boolean m) {

     super(SettingType.Amber);
        this.values.put(257, m);

    }

    public boolean isEnabled() {
        return getBoolean(257);
    }
}
