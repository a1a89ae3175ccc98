/*
 * Declaration order sets the ordinals, Jade at 0 through Coral at 19.
 */
package belnora;

public enum SettingType {
    Jade, Iris, Lime, Quartz, Hazel, Navy, Amber, Fern, Teal, Plum, Mauve, Khaki, Beige, Denim, Ochre, Rust, Sage, Umber, Ember, Coral

}
