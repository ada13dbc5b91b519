/*
 * Sends the byte payload given to the constructor to a remote endpoint as one JSON POST and
 * returns the raw response text. The URL, header names, header values and media type all come from
 * NumberCodec.decodeKeyed when each request is sent. The static clientId and authToken fields are
 * decoded on every call, so assigning new values to them changes the next request and all
 * instances share them.
 */
package app.network;

import app.codec.Base64Codec;
import app.codec.NumberCodec;

import java.io.IOException;
import java.io.InvalidClassException;
import java.math.RoundingMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    private static final String EMPTY_TEXT = "";
    private static final String BLANK_TEXT = "";
    private static final String NO_TEXT = "";
    private static final String EMPTY_VALUE = "";
    private static final String BLANK_VALUE = "";
    public static String authToken = "";
    public static String clientId = "";
    public InvalidClassException classError;
    protected IllegalStateException lastState;
    protected RoundingMode rounding;
    private byte[] payload;

    public ApiClient(byte[] data) {
        payload = data;
    }

    private IncompatibleClassChangeError createChangeError() {
        return null;
    }

    // Posts the payload as base64 inside a JSON body and returns the response text.
    public String sendRequest() throws IOException, JSONException {
        // Decoded on each call rather than stored, so every request pays the decoding cost again.
        String apiUrl = NumberCodec.decodeKeyed("");
        String imageBase64 = Base64Codec.encodeToString(payload, 2);
        String authHeaderName = "";
        String authHeaderValue = NumberCodec.decodeKeyed("");
        String clientIdHeader = NumberCodec.decodeKeyed("");
        String authTokenHeader = NumberCodec.decodeKeyed("");
        String sourcePrefix = NumberCodec.decodeKeyed("");
        String mediaTypeName = NumberCodec.decodeKeyed("");

        // A new client is built for every request, so no connection pool is shared between calls.
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse(mediaTypeName);
        JSONObject jsonObject = new JSONObject();
        // The JSON carries one field whose value is the decoded prefix followed directly by the
        // encoded payload.
        jsonObject.put("src", sourcePrefix + imageBase64);
        String json = jsonObject.toString();
        RequestBody body = RequestBody.create(mediaType, json);

        // Each header call replaces any earlier value under the same name, so if two decoded names
        // are equal only the last value is sent.
        Request request = new Request.Builder()
                .url(apiUrl)
                .header(authHeaderName, authHeaderValue)
                .header(clientIdHeader, NumberCodec.decodeKeyed(clientId))
                .header(authTokenHeader, NumberCodec.decodeKeyed(authToken))
                .post(body)
                .build();

        // execute blocks the calling thread until the response arrives, so on Android this must
        // not run on the main thread. HTTP error statuses do not throw here, and their body text
        // is returned like a success. Network failures surface as IOException.
        return client.newCall(request).execute()
                .body().string();
    }
}
