/*
 * Beige-type setting holding a single boolean at key 1537, which isEnabled reads.
 */
package belnora;

public class BeigeSetting extends SettingsBase {
    private BeigeSetting(boolean m) {

     super(SettingType.Beige);
        this.values.put(1537, m);

    }

    public boolean isEnabled() {
        return getBoolean(1537);
    }
}
