/*
 * Hazel-type setting holding a flag and five strings under keys 1793 to 1798. A string passed as
 * null reads back as a zero-length string, because getString replaces null.
 */
package belnora;

public class ConfigSettings extends SettingsBase {
    private ConfigSettings(boolean m, String n, String k, String d, String p, String x) {

     super(SettingType.Hazel);
        this.values.put(1793, m);
        this.values.put(1794, n);
        // Parameter order differs from key order here: k is stored at 1796 and d at 1795, and
        // getKey and getHost read those keys.
        this.values.put(1796, k);
        this.values.put(1795, d);
        this.values.put(1797, p);
        this.values.put(1798, x);
    }

    public String getLabel() {
        return getString(1794);
    }

    public String getHost() {
        return getString(1795);
    }

    public String getPath() {
        return getString(1797);
    }

    public String getToken() {
        return getString(1798);
    }

    public boolean isEnabled() {
        return getBoolean(1793);
    }

    public String getKey(){
        return getString(1796);
    }
}
