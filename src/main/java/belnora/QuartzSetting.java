/*
 * Quartz-type setting holding a single boolean under key 2049, which isEnabled reads.
 */
package belnora;

public class QuartzSetting extends SettingsBase {
    private QuartzSetting(boolean m) {

     super(SettingType.Quartz);
        this.values.put(2049, m);

    }

    public boolean isEnabled() {
        return getBoolean(2049);
    }
}
