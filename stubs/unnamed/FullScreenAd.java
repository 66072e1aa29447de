// Stand-in for the ad service, which cannot be had here: a full-screen ad with nothing to show.
// load() makes it loaded at once; show() closes it again, as a user closing a shown ad would.
package unnamed;

import android.content.Context;

public class FullScreenAd {
    private AdEventListener listener;
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    public void setUnitId(String unitId) {
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load(AdLoadRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onClosed();
        }
    }
}
