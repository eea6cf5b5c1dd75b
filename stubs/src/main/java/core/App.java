// Stand-in for Firebase's FirebaseApp (renamed core.App): the default app and its components.
package core;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

public class App {
    private static final App DEFAULT = new App();

    public final Components components = new Components();

    /**
     * Always returns an app, unlike FirebaseApp, which throws when uninitialized.
     */
    public static App getInstance() {
        return DEFAULT;
    }

    public void checkNotDeleted() {
        // The stand-in app is never deleted.
    }

    public static final class Components {
        private final Map<Class<?>, Object> byType = new HashMap<>();

        Components() {
            byType.put(RemoteConfigComponent.class, new RemoteConfigComponent());
        }

        public <T> T get(Class<T> type) {
            return type.cast(byType.get(type));
        }
    }
}
