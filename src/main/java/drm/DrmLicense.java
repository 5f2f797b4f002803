package drm;

/**
 * A playlist item's preset DRM answers: the key and provisioning responses the player uses
 * instead of asking a license server.
 */
public interface DrmLicense {
    byte[] getKeyResponse() throws Exception;

    byte[] getProvisionResponse() throws Exception;
}
