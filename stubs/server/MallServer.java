/*
 * Stand-in for the mall's backend (not a rebuilt backend): a small HTTP server on 127.0.0.1.
 * - <any prefix>/<name>.action (also .servlet/.html/.json or no suffix, e.g. getCurrentChat) answers the
 *   JSON file <data dir>/<name>.json if present, else {"error":false,"errorMessage":"","errorCode":0,"data":null}.
 *   The data dir is the system property "fenberen.server.data" (default stubs/server/data), read per request.
 *   Where two screens read one action in different shapes, <name>.<param>.json answers the requests that carry
 *   that parameter. A page (currentPage or page) N > 1 of <name> is <name>.<N>.json where that file exists; a page
 *   past the last one the data holds is the answer with every list emptied, so that a list's load-more ends.
 *   "{{param}}" in a file restates the value the request sent for that parameter (see fill).
 * - a SOAP 1.1 POST (path containing "imagewebservice", or an XML Envelope body) answers
 *   <methodResponse><return>upload/<n>.<arg2></return></methodResponse>: the stored image path the upload tasks read.
 * - every request is recorded (name + query/form params, SOAP: method + args) for tests: requests(), last(name).
 * The app is pointed here with System.setProperty("fenberen.server", "http://127.0.0.1:<port>/").
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class MallServer {
    public static final String DATA_PROPERTY = "fenberen.server.data";
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";
    private static final String EMPTY = "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":null}";
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** One received request: the action name (SOAP: the method name) and its parameters. */
    public static final class Request {
        public final String action;
        public final Map<String, String> params;

        Request(String action, Map<String, String> params) {
            this.action = action;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return action + params;
        }
    }

    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<Request>();
    private static final AtomicInteger UPLOADS = new AtomicInteger();
    private static HttpServer server;

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static List<Request> requests() {
        return new ArrayList<Request>(REQUESTS);
    }

    /** The latest request for the action, or null. */
    public static Request last(String action) {
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            if (REQUESTS.get(i).action.equals(action)) {
                return REQUESTS.get(i);
            }
        }
        return null;
    }

    public static void clearRequests() {
        REQUESTS.clear();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, "UTF-8");
        if ("POST".equals(exchange.getRequestMethod())
                && (path.toLowerCase().contains("imagewebservice") || text.contains("Envelope"))) {
            send(exchange, "text/xml;charset=utf-8", soap(body));
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.indexOf('.') >= 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text, params);
        }
        REQUESTS.add(new Request(name, params));
        File dir = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_DIR));
        File file = new File(dir, name + ".json");
        for (String param : params.keySet()) {
            if (new File(dir, name + "." + param + ".json").isFile()) {
                file = new File(dir, name + "." + param + ".json");
            }
        }
        String page = params.containsKey("currentPage") ? params.get("currentPage") : params.get("page");
        int last = 1;
        if (file.getName().equals(name + ".json")) {
            while (new File(dir, name + "." + (last + 1) + ".json").isFile()) {
                last++;
            }
            if (new File(dir, name + "." + page + ".json").isFile()) {
                file = new File(dir, name + "." + page + ".json");
            }
        }
        String json = file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : EMPTY;
        if (page != null && page.matches("\\d+") && Integer.parseInt(page) > last) {
            json = emptyLists(json);
        }
        send(exchange, "application/json;charset=utf-8", fill(json, params).getBytes("UTF-8"));
    }

    /** The answer of a page past the data's last: every array of the JSON emptied. */
    static String emptyLists(String json) {
        StringBuilder out = new StringBuilder();
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                    if (depth == 0) {
                        out.append(c).append(json.charAt(i));
                    }
                    continue;
                }
                inString = c != '"';
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' && depth++ == 0) {
                out.append('[');
            } else if (c == ']' && --depth == 0) {
                out.append(']');
                continue;
            }
            if (depth == 0) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Restates the request: "{{name}}" becomes the value sent for the parameter (a JSON string, or null when it was
     * not sent); {{name}} inside a longer string becomes the value, or nothing.
     */
    static String fill(String json, Map<String, String> params) {
        Matcher m = Pattern.compile("\"\\{\\{([\\w.]+)\\}\\}\"|\\{\\{([\\w.]+)\\}\\}").matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = params.get(m.group(1) != null ? m.group(1) : m.group(2));
            String escaped = value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
            String text = m.group(1) == null ? escaped : value == null ? "null" : "\"" + escaped + "\"";
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Reads the method element of the envelope's Body, records it and answers its Response with a path. */
    private static byte[] soap(byte[] body) throws IOException {
        String method = "upload";
        String ns = "";
        Map<String, String> args = new LinkedHashMap<String, String>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            Element call = firstElement(envelope.getElementsByTagNameNS(SOAP_NS, "Body").item(0));
            method = call.getLocalName();
            ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
            for (Element arg = firstElement(call); arg != null; arg = nextElement(arg)) {
                args.put(arg.getLocalName(), arg.getTextContent().trim());
            }
        } catch (Exception e) {
            args.put("parseError", String.valueOf(e));
        }
        REQUESTS.add(new Request(method, args));
        String suffix = args.containsKey("arg2") && !args.get("arg2").isEmpty() ? args.get("arg2") : "jpg";
        String result = "upload/" + UPLOADS.incrementAndGet() + "." + suffix;
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><S:Envelope xmlns:S=\"" + SOAP_NS + "\"><S:Body>"
                + "<ns2:" + method + "Response xmlns:ns2=\"" + ns + "\"><return>" + result + "</return></ns2:"
                + method + "Response></S:Body></S:Envelope>").getBytes("UTF-8");
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Command line: MallServer [port, default 8089]. Runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("MallServer on http://127.0.0.1:" + port + "/ data "
                + new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_DIR)).getAbsolutePath());
    }
}
