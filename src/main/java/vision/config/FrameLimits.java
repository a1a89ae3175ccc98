/*
 * Holds static minimum frame width and height; loading the class registers it with StringLookup.
 */
package vision.config;

import belnora.StringLookup;

public abstract class FrameLimits {
   public static int minWidth;
   public static int minHeight;
   
   static {
      StringLookup.registerClass(FrameLimits.class, 73);
   }
}
