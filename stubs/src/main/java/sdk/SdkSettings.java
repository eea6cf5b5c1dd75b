// Stand-in for the Facebook SDK's UserSettingsManager (renamed); no live code reaches it.
package sdk;

public final class SdkSettings {
    public static final Setting autoLogSetting = new Setting();

    public static void load() {
    }

    public static final class Setting {
        public boolean isEnabled() {
            return false;
        }
    }
}
