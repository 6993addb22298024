/*
 * Sends one JSON body by HTTP POST to a path under AdParams.serverUrl and hands the parsed JSON
 * answer to a callback. Each call runs on a new thread, and the chosen reply is posted to the main
 * looper, so the callback may touch UI state. A 200 status gives onSuccess. Another status with a
 * JSON body gives onFailure with ERR_SERVER and that status, and an I/O or JSON parse error gives
 * ERR_NETWORK with code 0. json and put build the bodies from alternating key, value arguments.
 */
package app.sdk.core.net;

import android.os.Handler;
import android.os.Looper;

import app.sdk.core.config.AdParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the game server off the main thread and answers on the main thread.
 */
public class JsonHttp {

    /** The server answered, but refused the call. */
    public static final int ERR_SERVER = 1;
    /** The server could not be reached or its answer could not be read. */
    public static final int ERR_NETWORK = 2;

    /**
     * How post answers; both methods run on the main thread.
     */
    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int errType, int code, String msg);
    }

    /** Builds a JSON object from key, value pairs. */
    public static JSONObject json(Object... pairs) {
        return put(new JSONObject(), pairs);
    }

    /**
     * Adds the pairs to the given object and returns that same object, so a caller can extend a
     * base request. Keys must be Strings at even positions, and an odd count of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static JSONObject put(JSONObject object, Object... pairs) {
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                // A key already present is overwritten. With Android's org.json a null value
                // removes the key, so null fields are left out of the body.
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, such as one for a NaN double, becomes unchecked, so callers need no
            // try block.
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    public static void post(final String path, final JSONObject body, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable reply;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(AdParams.serverUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = connection.getResponseCode();
                    final JSONObject data;
                    // For a status of 400 or more the body is read from the error stream, so the
                    // server's error JSON and its "msg" still reach the callback.
                    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    // Only 200 counts as success; e.g. a 201 with a JSON body becomes
                    // onFailure(ERR_SERVER, 201, msg).
                    if (status == HttpURLConnection.HTTP_OK) {
                        reply = () -> callback.onSuccess(data);
                    } else {
                        // optString gives "" when the answer has no "msg".
                        reply = () -> callback.onFailure(ERR_SERVER, status, data.optString("msg"));
                    }
                } catch (IOException | JSONException e) {
                    // Code 0 marks that there is no HTTP status; String.valueOf turns a null
                    // message into the text "null".
                    reply = () -> callback.onFailure(ERR_NETWORK, 0, String.valueOf(e.getMessage()));
                }
                // The main looper runs posted replies in order. In the Robolectric tests they run
                // only when the main looper is idled.
                new Handler(Looper.getMainLooper()).post(reply);
            }
        }).start();
    }
}
