// Stand-in for Firebase Remote Config's RemoteConfigComponent: holds the default instance.
package remoteconfig;

public class RemoteConfigComponent {
    private RemoteConfig defaultConfig;

    public synchronized RemoteConfig getDefault() {
        // Runs work on the calling thread, unlike Remote Config's background executor.
        if (defaultConfig == null) defaultConfig = new RemoteConfig(Runnable::run);
        return defaultConfig;
    }
}
