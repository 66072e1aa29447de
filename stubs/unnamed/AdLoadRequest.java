// Stand-in for the ad service, which cannot be had here: a request to load an ad. It carries
// nothing, since the stand-in fetches no ads.
package unnamed;

public class AdLoadRequest {

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
