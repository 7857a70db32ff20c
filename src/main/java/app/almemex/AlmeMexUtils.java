/*
 * Static helpers that build Android ad services objects: a fresh builder for custom audience join
 * requests, and ad selection signals holding an empty JSON object. The other four methods have
 * empty bodies and return at once.
 */
package app.almemex;

import android.adservices.common.AdSelectionSignals;
import android.adservices.customaudience.JoinCustomAudienceRequest;

/** Utility methods for operating on ad selection types. */
public abstract class AlmeMexUtils {

  /** Creates a builder for custom audience join requests. */
  public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
    return new JoinCustomAudienceRequest.Builder();
  }

  /** Creates signals serialized as an empty JSON object. */
  public static AdSelectionSignals createEmptySignals() {
    return AdSelectionSignals.fromString("{}");
  }

  public static void noOp() {}

  public static void doNothing() {}

  public static void skip() {}

  public static void pass() {}
}
