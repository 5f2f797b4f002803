package player.compat;

import java.lang.reflect.AccessibleObject;

import app.platform.VersionInfo;

/**
 * Platform-specific way to make reflected members accessible; callers share the one instance
 * picked by API level.
 */
public abstract class ReflectionAccess
{
    /** Makes the given method or field accessible.
     * @param object Method or Field to make accessible. */
	public abstract void makeAccessible(AccessibleObject object);

	////////////////////////////////////////////////////////////////////////////////////////////////

	// The legacy implementation is used below version 9
	public static final ReflectionAccess instance =
      VersionInfo.apiLevel < 9 ? new LegacyReflectionAccess() :
         new ModernReflectionAccess();
}
