package ads;

import common.Holder;

/**
 * Stand-in for a banner's ad request.
 */
public final class BannerRequest {
    public BannerRequest(Holder builder) {
    }
}
