package ads;

import common.Holder;

/**
 * Stand-in for a banner's ad request.
 */
public final class BannerRequest {
    public final Holder builder;

    public BannerRequest(Holder builder) {
        this.builder = builder;
    }
}
