/*
 * Iris-type setting with its single boolean stored under key 17664.
 */
package belnora;

public class IrisSetting extends SettingsBase {
    private IrisSetting(boolean m) {

     super(SettingType.Iris);
        this.values.put(17664, m);

    }

    public boolean isEnabled() {
        return getBoolean(17664);
    }
}
