package app.player3;

import android.content.Context;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class AssetDataSourceFactory implements DataSource.Factory {
   public final Context context;
   public AssetDataSourceFactory(Context context) {
      this.context = context;
   }
   @Override
   public DataSource createDataSource() {
      return new AssetDataSource(this.context);
   }
}
