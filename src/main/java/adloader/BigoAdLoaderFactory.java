package adloader;

/**
 * Gives the loader for a kind of Bigo ad.
 */
public class BigoAdLoaderFactory {

    public enum AdType {
        BANNER, INTER, REWARD
    }

    public static BigoAdLoader getLoader(AdType adType) {
        return new BigoAdLoader(adType);
    }
}
