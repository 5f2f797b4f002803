/*
 * Each constant carries a display label, a module id and an indicator class name. isAvailable
 * resolves that class only when asked and remembers a positive result.
 */
package com.longtailvideo.jwplayer.utils;

import app.util2.MiscUtils;

/**
 * A known optional module. Its availability is checked by looking up its indicator class by name.
 */
public enum OptionalModule {
   IMA("IMA advertising", "jwplayer-ima", "com.longtailvideo.jwplayer.modules.ImaModuleIndicator"),
   CHROMECAST("Chromecast", "jwplayer-chromecast", "com.longtailvideo.jwplayer.modules" + ".ChromecastModuleIndicator");

   private final String displayName;
   private final String moduleId;
   private final String className;
   /**
    * Only a true result is cached. A miss leaves the flag false, so the lookup repeats on each
    * later call.
    */
   private boolean cachedAvailable;

   OptionalModule(String displayName, String moduleId, String className) {
      this.displayName = displayName;
      this.moduleId = moduleId;
      this.className = className;
   }

   public final boolean isAvailable() {
      if (!this.cachedAvailable) {
         boolean available;
         try {
            // Passing false loads the class without running its static initializers, using the
            // class loader that loaded MiscUtils.
            Class.forName(this.className, false, MiscUtils.class.getClassLoader());
            available = true;
         } catch (ClassNotFoundException e) {
            available = false;
         }

         this.cachedAvailable = available;
      }

      return this.cachedAvailable;
   }
}
