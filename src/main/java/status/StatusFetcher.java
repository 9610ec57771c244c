package status;

import com.cynovia.mgcommon.cleanframework.result.Status;

import java.io.IOException;

import sso.SsoTokenClient;

public final class StatusFetcher {
  private SsoTokenClient source;

  public StatusFetcher(SsoTokenClient source) {
    this.source = source;
  }

  /**
   * Runs two remote steps in order and returns the access code, or null if either step fails.
   * The builder ends up with the status of the last step run.
   */
  public final String fetchValue(Status.StatusBuilder builder) {
    String token = null;
    String accessCode = null;
    try {
      token = source.fetchPublicToken().getApiToken();
      builder.setRemoteOk();
    } catch (IOException e) {
      builder.setRemoteError(e);
      return null;
    }

    // Runs only after the token fetch succeeded. Its outcome overwrites the first step's status.
    try {
      accessCode = source.fetchAccessCode(token).getAccessCode();
      builder.setRemoteOk();
    } catch (IOException e) {
      builder.setRemoteError(e);
    }
    return accessCode;
  }
}
