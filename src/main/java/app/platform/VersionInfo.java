package app.platform;

import android.os.Build;

/** The platform version the app runs on. */
public final class VersionInfo
{
	public static final int apiLevel = Build.VERSION.SDK_INT;

	private VersionInfo() {}
}
