/*
 * Sends an HTTP GET built from a base URL and a vector of key/value pairs, reads the whole reply
 * as text, and keeps it under a lock for getResult. The keys and values are escaped once, in
 * place, when the object is built. execute blocks until the request ends; a failure or a non-200
 * status leaves the result as an empty string. parseImage can then be given the reply, and it
 * pulls an image URL out of it and downloads that image.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

public final class RemoteRequest {

    private Vector params = null;
    private String url = "";
    private final Object lock;
    private String result = "";
    private Image image = null;

    public RemoteRequest(String url, Vector params) {
        lock = new Object();
        init(url, params);
    }

    /**
     * The KeyValue objects in the caller's vector are rewritten in place, so the caller sees the
     * escaped keys and values afterwards.
     */
    private void init(String url, Vector params) {
        this.params = params;
        this.url = url;
        for (int i=0; i < this.params.size(); i++) {
            KeyValue kv = (KeyValue) this.params.elementAt(i);
            kv.key = encodeParam(kv.key);
            kv.value = encodeParam(kv.value);
        }
    }

    public final void execute() {
        markStep(2);
        // Each rescan starts from the beginning, so "&amp;amp;" collapses to "&amp;" and then to
        // "&".
        String response = replaceAll("&amp;", "&", fetch());
        synchronized (lock) {
            result = response;
        }
    }

    /**
     * The closing tag is searched only after the opening tag. Whatever text lies between the two
     * tags is used as the image URL. If either tag is missing, image keeps its earlier value,
     * which is null at first.
     */
    public final void parseImage(String xml) {
        if (xml.indexOf("<tns:Image>") >=0 && xml.indexOf("</tns:Image>", xml.indexOf("<tns:Image>")) >=0)
            image = loadImage(xml.substring(xml.indexOf("<tns:Image>") + "<tns:Image>".length(),
                                                       xml.indexOf("</tns:Image>", xml.indexOf("<tns:Image>"))));
    }


    private void markStep(int step) {
        synchronized (lock) { }
    }


    public final String getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public final Image getImage() {
        return image;
    }

    /**
     * Each pass restarts the search at index 0, so newToken must not contain token or the loop
     * never ends; every call in this class meets that.
     */
    private static String replaceAll(String token, String newToken, String src) {
        while (src.indexOf(token) != -1) {
            int i = src.indexOf(token);
            src = src.substring(0, i) + newToken + src.substring(i + token.length());
        }
        return src;
    }

    /**
     * Each replacement yields "%XX", which holds none of the characters replaced later, so order
     * does not matter: "a b&c" becomes "a%20b%26c". A '%' already present passes through
     * unchanged.
     */
    private String encodeParam(String value) {
        value = replaceAll("+", "%2B", value);
        value = replaceAll("&", "%26", value);
        value = replaceAll(" ", "%20", value);
        value = replaceAll("!", "%21", value);
        value = replaceAll("$", "%24", value);
        value = replaceAll("/", "%2F", value);
        value = replaceAll("@", "%40", value);
        value = replaceAll("?", "%3F", value);
        value = replaceAll("*", "%2A", value);
        value = replaceAll(":", "%3A", value);
        value = replaceAll(";", "%3B", value);
        return value;
    }

    private String fetch() {
        HttpConnection connection = null;
        String result = "";
        try {
            // With no parameters the query is just "?", so the request goes to url + "?".
            String entity = "?";
            for (int i=0; i < params.size(); i++) {
                KeyValue kv = (KeyValue) params.elementAt(i);
                if (i > 0) entity = entity + "&";
                entity = entity + kv.key + "=" + kv.value;
            }

            connection = (HttpConnection) Connector.open(url + entity, Connector.READ_WRITE, true);
            connection.setRequestMethod(HttpConnection.GET);

            connection.setRequestProperty("User-Agent", "null");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            markStep(3);
            StringBuffer buffer =  new StringBuffer();
            // Each byte is cast straight to a char, so a multi-byte character in the reply turns
            // into several separate chars.
            InputStream is = connection.openInputStream();
            int ch;
            while((ch = is.read()) != -1) {
                buffer.append((char) ch);
            }
            is.close();

            // The body is read before the status is checked, so a non-200 reply is read in full
            // and then discarded as "".
            if (connection.getResponseCode() == HttpConnection.HTTP_OK) {
                result = buffer.toString();
            }

            markStep(4);
        } catch (Throwable e) {
            result = "";
            markStep(5);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (Exception ex) {
                }
            }
        }
        return result;
    }

    /**
     * Reads the body in 1024-byte chunks into memory and then decodes it. Any failure while
     * connecting, reading or decoding returns null.
     */
    private static Image loadImage(String imageURL) {
        HttpConnection c = null;
        DataInputStream dis = null;
        Image result = null;
        try {
            c = (HttpConnection) Connector.open(imageURL);

            dis = new DataInputStream(c.openInputStream());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = dis.read(chunk)) != -1) {
                bos.write(chunk, 0, n);
            }
            byte[] raw = bos.toByteArray();
            result = Image.createImage(raw, 0, raw.length);
        }
        catch (Throwable e) { result = null;  }
        finally {
            if (c != null) {
                try { c.close(); }
                catch (IOException e) { e.printStackTrace(); }
            }
            if (dis != null) {
                try { dis.close(); }
                catch (IOException e) { e.printStackTrace(); }
            }
        }
        return result;
    }
}
