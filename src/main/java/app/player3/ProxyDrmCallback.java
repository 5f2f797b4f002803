/*
 * Answers ExoPlayer DRM key and provisioning requests from a DrmLicense held in memory. Each
 * request first notifies the listener, then returns the license's stored response bytes, or null
 * if reading them throws.
 */
package app.player3;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

import callbacks.DrmRequestMode;
import drm.DrmLicense;

public final class ProxyDrmCallback implements MediaDrmCallback {
   public final LicenseRequestListener licenseRequestListener;
   public final DrmLicense sessionLicense;

   public ProxyDrmCallback(DrmLicense sessionLicense, DrmRequestMode requestListener) {
      this.sessionLicense = sessionLicense;
      // A DrmRequestMode is stored as the listener, so it implements LicenseRequestListener.
      this.licenseRequestListener = requestListener;
   }

   @Override
   public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
      request.getData();
      this.licenseRequestListener.onLicenseRequested();

      try {
         return this.sessionLicense.getKeyResponse();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   @Override
   public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
      request.getData();
      this.licenseRequestListener.onLicenseRequested();

      try {
         return this.sessionLicense.getProvisionResponse();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
