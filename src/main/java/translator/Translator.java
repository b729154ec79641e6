/*
 * Builds a GET URL from the address read at each call and opens it with the same limit for
 * connecting and for reading. The translation is pulled out of responseData.translatedText in the
 * JSON answer. A non-200 status or an answer of another shape gives the failure text, other I/O
 * errors propagate, and the connection is disconnected in every case.
 */
package translator;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Translates text through an Apertium APY service over HTTP. The service's address is the setting
 * "translator.url" (a system property, such as http://127.0.0.1:2737). translate blocks until the
 * service answers, so callers run it off the main thread.
 */
public final class Translator {
    public static final String SETTING = "translator.url";

    // seconds to wait for the connection and for the answer
    private final int timeoutSeconds;

    public Translator(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Returns the translation of text from one language code to another, or "Fail to Translate"
     * when the service has no translation for that pair. An unset address or an unreachable
     * service throws IOException.
     */
    public String translate(String text, String from, String to) throws IOException {
        // The property is read on every call, so a changed address applies to the next translation
        // without a new Translator.
        String address = System.getProperty(SETTING);
        if (address == null || address.isEmpty()) {
            throw new IOException("The setting " + SETTING + " holds no translation service address");
        }
        // The pair is encoded together with its bar, so en and es become langpair=en%7Ces; spaces
        // in the text become +.
        URL url = new URL(address + "/translate?langpair=" + URLEncoder.encode(from + "|" + to, "UTF-8")
                + "&q=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Seconds become milliseconds; a value of 0 means waiting without a limit.
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        try {
            // APY answers 400 "That pair is not installed" for a pair it lacks
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Fail to Translate";
            }
            InputStream body = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = body.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            // A missing key or a body that is not JSON throws JSONException, which is caught
            // below.
            return new JSONObject(answer.toString("UTF-8")).getJSONObject("responseData").getString("translatedText");
        } catch (JSONException e) {
            return "Fail to Translate";
        } finally {
            connection.disconnect();
        }
    }
}
