/*
 * Declares a source for the directory that holds cached files.
 */
package app.network3;

import java.io.File;

public interface CacheDirProvider {
   File getCacheDir();
}
