// Stand-in for the ad service, which cannot be had here: what a full-screen ad tells its owner.
package unnamed;

public interface AdEventListener {
    void onClosed();

    void onLoaded();

    void onFailedToLoad(int errorCode);
}
