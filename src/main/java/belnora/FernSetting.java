/*
 * Fern-type setting holding one boolean under key 513, which isEnabled reads.
 */
package belnora;

public class FernSetting extends SettingsBase {
    private FernSetting(boolean m) {

     super(SettingType.Fern);
        this.values.put(513, m);

    }

    public boolean isEnabled() {
        return getBoolean(513);
    }
}
