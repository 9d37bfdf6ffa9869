/* Stand-in for the Bigo ad SDK (served by no registry here): the init settings. */
package sg.bigo.ads.api;

public class AdConfig {

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
