package app.telemetry;

/**
 * A config value: a String, or for type 2 (localized) a JSONObject keyed by locale, language and
 * "default". localeName and languageName are cached on the first localized read.
 */
public class ParamValue {
    /**
     * Static: one cached name is shared by every value.
     */
    public static String localeName;
    public static String languageName;
    public Object value;
    public int type;
}
