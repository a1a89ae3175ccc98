/*
 * Jade-type setting that keeps one boolean at key 16897 for isEnabled.
 */
package belnora;

public class JadeSetting extends SettingsBase {
    private JadeSetting(boolean m) {

     super(SettingType.Jade);
        this.values.put(16897, m);

    }

    public boolean isEnabled() {
        return getBoolean(16897);
    }
}
