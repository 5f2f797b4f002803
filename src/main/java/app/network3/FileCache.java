/*
 * Saves downloaded data as files in a cache directory supplied by a Lottie cache provider.
 * buildFileName derives a file name from a URL and a file extension. writeToFile asks
 * ensureCacheDir for the directory, creating it if needed, then copies an input stream into a file
 * with the temporary suffix. It closes both streams even when the copy fails.
 */
package app.network3;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileCache {
   public final LottieNetworkCacheProvider dirProvider;

   public FileCache(LottieNetworkCacheProvider dirProvider) {
      this.dirProvider = dirProvider;
   }

   public static String buildFileName(String url, FileExtension extension, boolean temporary) {
      String suffix;
      if(temporary) {
         suffix = extension.tempExtension();
      } else {
         suffix = extension.extension;
      }

      String name = url.replaceAll("\\W+", "");
      // Names longer than this are hashed, so the stripped name plus suffix stays within 242
      // characters.
      int maxLength = 242 - suffix.length();
      // Names that are too long are replaced by their MD5 hex digest.
      if(name.length() > maxLength) {
         MessageDigest digest;
         try {
            digest = MessageDigest.getInstance("MD5");
         } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the name is cut to the limit instead of hashed.
            String truncated = name.substring(0, maxLength);
            return "lottie_cache_" + truncated + suffix;
         }

         byte[] hash = digest.digest(name.getBytes());
         StringBuilder hex = new StringBuilder();

         for(int index = 0; index < hash.length; ++index) {
            // Each byte becomes two lowercase hex digits, so the 16-byte digest yields a
            // 32-character name.
            hex.append(String.format("%02x", new Object[]{Byte.valueOf(hash[index])}));
         }

         name = hex.toString();
      }

      return "lottie_cache_" + name + suffix;
   }

   public final File ensureCacheDir() {
      File dir = this.dirProvider.getCacheDir();
      // A plain file at the directory path is deleted so the directory can be made there; the
      // results of delete and mkdirs are not checked.
      if(dir.isFile()) {
         dir.delete();
      }

      if(!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   public final File writeToFile(String url, InputStream input, FileExtension extension) throws IOException {
      // The file always gets the extension's temporary suffix, and an existing file of that name
      // is overwritten.
      String fileName = buildFileName(url, extension, true);
      File file = new File(this.ensureCacheDir(), fileName);

      try {
         OutputStream output = new FileOutputStream(file);

         try {
            byte[] buffer = new byte[1024];

            while(true) {
               // Copies in 1024-byte chunks until read returns -1 at end of stream.
               int read = input.read(buffer);
               if(read == -1) {
                  output.flush();
                  break;
               }

               output.write(buffer, 0, read);
            }
         } finally {
            output.close();
         }
      } finally {
         input.close();
      }

      return file;
   }
}
