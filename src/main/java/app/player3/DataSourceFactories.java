/*
 * Builds the data source factory used to load media. A user agent is assembled from the app's
 * version name and the Android release. That user agent feeds an HTTP factory, which is wrapped in
 * a DefaultDataSourceFactory that shares the same bandwidth meter.
 */
package app.player3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

public abstract class DataSourceFactories {
   public static DefaultDataSourceFactory createDataSourceFactory(
         Context context,
         Map requestProperties,
         DefaultBandwidthMeter bandwidthMeter,
         boolean allowCrossProtocolRedirects
   ) {
      // Stays "?" when the package lookup throws NameNotFoundException, so the user agent string
      // is still complete.
      String versionName = "?";
      try {
         String packageName = context.getPackageName();
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         versionName = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
      }
      String userAgent = String.format(
            "%s/%s (Linux;Android %s) %s", "ExoPlayerDemo", versionName, Build.VERSION.RELEASE, "ExoPlayerLib/2.14.0"
      );
      HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
            8000,
            8000,
            allowCrossProtocolRedirects);
      // With null properties the HTTP requests get no extra request properties set here.
      if (requestProperties != null) {
         httpDataSourceFactory.getDefaultRequestProperties().set(requestProperties);
      }
      return new DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory);
   }
}
