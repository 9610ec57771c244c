package player;

import android.media.MediaDrm;

import java.io.IOException;

/**
 * Carries a DRM session's provisioning and license (key) requests to their servers and returns the
 * servers' answers.
 */
public interface DrmRequestCallback {

    byte[] executeProvisionRequest(MediaDrm.ProvisionRequest request) throws IOException;

    byte[] executeKeyRequest(MediaDrm.KeyRequest request) throws IOException;
}
