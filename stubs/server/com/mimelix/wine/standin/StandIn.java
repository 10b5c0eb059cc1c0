// Test stand-in for the shop's SOAP web service (jdws.asmx): HTTP, SOAP framing, pictures, pages and the app file.
package com.mimelix.wine.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class StandIn {

    /** One SOAP action: computes the JSON reply from the request and the store. */
    public interface Action {
        JsonObject run(Req r);
    }

    static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Action> actions = new HashMap<String, Action>();
    private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

    private StandIn(Store store) throws IOException {
        this.store = store;
        AccountActions.register(actions);
        ShopActions.register(actions);
        HomeActions.register(actions);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain", new byte[0]);
                } finally {
                    ex.close();
                }
            }
        });
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
    }

    public static StandIn start() throws IOException {
        return new StandIn(Store.load(SEED));
    }

    public String url() {
        return base() + "jdws.asmx";
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
        if ("POST".equals(ex.getRequestMethod()) && path.equals("/jdws.asmx")) {
            soap(ex, base);
        } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/") && path.endsWith(".png")) {
            String name = path.substring(5, path.length() - 4);
            byte[] b;
            synchronized (store) {
                b = store.uploads.get(name);
            }
            boolean jpeg = b != null && b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
            send(ex, 200, jpeg ? "image/jpeg" : "image/png", b != null ? b : picture(name));
        } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/page/") && path.endsWith(".html")) {
            send(ex, 200, "text/html; charset=utf-8", page(path.substring(6, path.length() - 5)).getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/app/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive",
                    ("stand-in package " + path.substring(5)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void soap(HttpExchange ex, String base) throws Exception {
        Req r;
        try {
            r = parse(readAll(ex.getRequestBody()), base);
        } catch (Exception e) {
            String h = ex.getRequestHeaders().getFirst("SOAPAction");
            h = h == null ? "" : h.replace("\"", "");
            r = new Req(h.substring(h.lastIndexOf('/') + 1).trim(), base, store);
        }
        JsonObject json;
        synchronized (store) {
            Action a = actions.get(r.action);
            if (a == null) {
                json = Req.fail("未知的操作: " + r.action);
            } else {
                try {
                    json = a.run(r);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    json = Req.fail("服务器繁忙，请稍后再试");
                }
            }
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + r.action + "Response xmlns=\"http://ws.example/\"><" + r.action + "Result>"
                + escape(GSON.toJson(json)) + "</" + r.action + "Result></" + r.action + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Action = local name of the Body's first element; each child element's text is a property. */
    private Req parse(byte[] body, String base) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Node bodyEl = doc.getElementsByTagNameNS("*", "Body").item(0);
        Element call = firstElement(bodyEl == null ? null : bodyEl.getFirstChild());
        Req r = new Req(call == null ? "" : local(call).trim(), base, store);
        for (Element p = call == null ? null : firstElement(call.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
            boolean nil = false;
            for (int k = 0; k < p.getAttributes().getLength(); k++) {
                Node at = p.getAttributes().item(k);
                String n = at.getLocalName() != null ? at.getLocalName() : at.getNodeName();
                if ((n.equals("null") || n.equals("nil")) && "true".equals(at.getNodeValue())) nil = true;
            }
            r.props.put(local(p), nil ? null : p.getTextContent());
        }
        return r;
    }

    private static Element firstElement(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return (Element) n;
    }

    private static String local(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A solid-colour PNG; names starting "long" give a tall picture (4500 px, cut into three by the app). */
    private byte[] picture(String name) throws IOException {
        synchronized (pictures) {
            byte[] b = pictures.get(name);
            if (b != null) return b;
            boolean tall = name.startsWith("long");
            BufferedImage img = new BufferedImage(tall ? 120 : 240, tall ? 4500 : 240, BufferedImage.TYPE_INT_RGB);
            float hue = (name.hashCode() & 0xffff) / 65536f;
            int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            pictures.put(name, b);
            return b;
        }
    }

    /** A plain HTML page: a culture article, or an info page titled by the advert naming it. */
    private String page(String name) {
        String title = name, text = "";
        synchronized (store) {
            for (Store.Article a : store.articles) {
                if ((name + ".html").equals(a.page)) {
                    title = a.title;
                    text = a.people + " " + a.date + "<br>" + (a.text == null ? "" : a.text);
                }
            }
            for (Store.Advert a : store.adverts) {
                if ((name + ".html").equals(a.note) && a.name != null) {
                    title = a.name;
                    text = a.name;
                }
            }
        }
        title = escape(title);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
