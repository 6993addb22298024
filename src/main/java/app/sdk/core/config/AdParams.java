package app.sdk.core.config;

/**
 * Values shared by the SDK's server calls.
 */
public class AdParams {

    /** The game's app key, set by YouYi.init and sent with every server call. */
    public static String appKey;

    /** Base address of the game server; a run points it at the server it uses. */
    public static String serverUrl = "http://127.0.0.1:8080";
}
