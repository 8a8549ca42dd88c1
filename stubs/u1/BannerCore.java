package u1;

/**
 * Stand-in for a banner's core; loadedAd is the loaded ad, or null.
 */
public final class BannerCore {
    public LoadedBanner loadedAd;
}
