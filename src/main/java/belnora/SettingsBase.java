/*
 * Base for typed settings: a type tag plus a map from int keys to boxed values. The getters return
 * false, a zero-length string or 0 when a key is absent or maps to null.
 */
package belnora;

import java.util.HashMap;
import java.util.Map;

public class SettingsBase {

    // setting values keyed by numeric id
    protected Map values = new HashMap<>();
    protected SettingType type;

    public SettingType getType() {
        return type;
    }

    protected SettingsBase(SettingType m) {

        this.type = m;


    }

    protected boolean getBoolean(int k) {
        // The int key is boxed to Integer to match the keys subclasses put. A stored value of
        // another type throws ClassCastException at the cast.
        if(this.values.get(k) != null){
            return (boolean)this.values.get(k);
        }
        return  false;
    }
private static String empty;
    protected String getString(int k) {
        if(this.values.get(k) != null){
            return (String) this.values.get(k);
        }else{
            // The shared zero-length string is built lazily, once, and returned for every miss.
            if(empty == null){
                char[] chars = new char[0];
                empty = new String(chars).intern();
            }
        }
        return empty;
    }

    protected int getInt(int k) {
        if (this.values.get(k) != null) {
            return (int) this.values.get(k);
        }
        return 0;
    }

}
