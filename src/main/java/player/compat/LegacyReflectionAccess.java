package player.compat;

import java.lang.reflect.AccessibleObject;

/** Makes a member accessible through the array form, which the oldest platforms also hold. */
class LegacyReflectionAccess extends ReflectionAccess
{
	@Override
	public void makeAccessible(AccessibleObject object)
	{
		AccessibleObject.setAccessible(new AccessibleObject[] { object }, true);
	}
}
