package player.compat;

import java.lang.reflect.AccessibleObject;

/** Makes a member accessible through its own flag. */
class ModernReflectionAccess extends ReflectionAccess
{
	@Override
	public void makeAccessible(AccessibleObject object)
	{
		object.setAccessible(true);
	}
}
