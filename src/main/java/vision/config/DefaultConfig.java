/*
 * Holds one shared static default size; loading the class registers it with StringLookup.
 */
package vision.config;

import belnora.StringLookup;

public abstract class DefaultConfig {
   public static int defaultSize;
   
   static {
      StringLookup.registerClass(DefaultConfig.class, 103);
   }
}
