/*
 * Stand-in for the mall's backend (not a rebuilt backend): a small HTTP/1.1 server on 127.0.0.1 (one request a
 * connection, answered with "Connection: close"), written on a plain ServerSocket so that the chat socket shares its port.
 * - <any prefix>/<name>.action (also .servlet/.html/.json or no suffix, e.g. getCurrentChat) answers the
 *   JSON file <data dir>/<name>.json if present, else {"error":false,"errorMessage":"","errorCode":0,"data":null}.
 *   The data dir is the system property "fenberen.server.data" (default stubs/server/data), read per request.
 *   Where two screens read one action in different shapes, <name>.<param>.json answers the requests that carry
 *   that parameter; <name>.<value>.json answers those that send that value (an item asked for by its id, or page N
 *   of a list). A later page (currentPage, page or cpn > 1) with no file of its own is the answer with every list
 *   emptied, so that a list's load-more ends. A typed word (k or keyWord) narrows each list of records to the
 *   entries with a string value that contains it (see narrow). A provinceId, cityId or modelHomeCityId sent keeps, of
 *   the entries of each list that carry that field, those with the value sent (see region).
 *   "{{param}}" in a file restates the value the request sent for that parameter, "{{a*b}}" the product of the values
 *   sent or numbers written, "{{a*b+c-d}}" such products added or taken away (see fill); 立即购买 (api_cdBuy, api_dsBuy)
 *   also restates the product asked (pid) in the spec chosen (minutiaId), and a request that names an order made by
 *   api_dsBuy, insertYakoolCoinOrder1010JSON or submitOrderForSerachsApp20220128 what made it (see chosen). A
 *   confirmation of cart rows (oipIds), or an order made from one, keeps the rows sent, its count and total their sums
 *   (see ticked). A request without a
 *   token is answered <name>.guest.json where that file exists, as the server answers a guest. A product's detail
 *   and specs (searchsAppProductDetailJSON, searchsAppListProductMinutiasJSON) asked for another product than their
 *   file's carry that one's id, name, picture and prices from the list or shop that offers it, and the shop whose
 *   product list offers it (see ownProduct).
 * - a path ending in .apk (the update's download) answers an empty zip archive as the package file.
 * - the chat socket (a WebSocket upgrade, e.g. /webSocket?senderCurrentId=..&sign=..&token=..) is accepted: its
 *   query is recorded as "webSocket", each text frame the app sends as "webSocket" {text=<frame>}; pings are
 *   answered and a close is returned. Nothing else is sent: the app shows a message as sent once the socket took it.
 * - a SOAP 1.1 POST (path containing "imagewebservice", or an XML Envelope body) answers
 *   <methodResponse><return>upload/<n>.<arg2></return></methodResponse>: the stored image path the upload tasks read.
 * - every request is recorded (name + query/form params, SOAP: method + args) for tests: requests(), last(name).
 * The app is pointed here with System.setProperty("fenberen.server", "http://127.0.0.1:<port>/").
 */
package server;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
    private static ServerSocket server;

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        server = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        final Socket connection = socket.accept();
                        Thread serving = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(connection);
                            }
                        });
                        serving.setDaemon(true);
                        serving.start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }
        }, "MallServer").start();
        return socket.getLocalPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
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

    /** Reads one request from the connection and answers it, or takes the connection over as the chat socket. */
    private static void serve(Socket connection) {
        try {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] request = line.split(" ");
            Map<String, String> headers = new HashMap<String, String>();
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            String path = request[1].contains("?") ? request[1].substring(0, request[1].indexOf('?')) : request[1];
            String query = request[1].contains("?") ? request[1].substring(request[1].indexOf('?') + 1) : null;
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                chat(connection, in, query, headers.get("sec-websocket-key"));
                return;
            }
            String length = headers.get("content-length");
            byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
            new DataInputStream(in).readFully(body);
            answer(connection.getOutputStream(), request[0], path, query, headers.get("content-type"), body);
        } catch (Exception e) {
            System.err.println("MallServer: " + e);
        } finally {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void answer(OutputStream out, String method, String path, String query, String type, byte[] body)
            throws IOException {
        String text = new String(body, "UTF-8");
        if ("POST".equals(method) && (path.toLowerCase().contains("imagewebservice") || text.contains("Envelope"))) {
            send(out, "text/xml;charset=utf-8", soap(body));
            return;
        }
        if (path.endsWith(".apk")) {
            byte[] emptyZip = new byte[22];
            emptyZip[0] = 'P';
            emptyZip[1] = 'K';
            emptyZip[2] = 5;
            emptyZip[3] = 6;
            send(out, "application/vnd.android.package-archive", emptyZip);
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.indexOf('.') >= 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(query, params);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text, params);
        }
        REQUESTS.add(new Request(name, params));
        File dir = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_DIR));
        File file = file(dir, name, params);
        String page = params.containsKey("currentPage") ? params.get("currentPage")
                : params.containsKey("page") ? params.get("page") : params.get("cpn");
        String json = file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : EMPTY;
        if (page != null && page.matches("\\d+") && Integer.parseInt(page) > 1 && !file.getName().equals(name + "." + page + ".json")) {
            json = emptyLists(json);
        }
        Map<String, String> values = chosen(dir, name, params);
        json = fill(json, values);
        json = ticked(json, values.get("oipIds"));
        json = ownProduct(dir, name, json, params.get("productId"));
        String word = params.containsKey("k") ? params.get("k") : params.get("keyWord");
        if (word != null && !word.isEmpty()) {
            json = narrow(json, word);
        }
        json = region(json, params);
        Matcher id = Pattern.compile("\"(purchaseOrderId|yakoolCoinOrderId)\": ?\"?(\\d+)").matcher(json);
        if ((name.equals("api_dsBuy") || name.equals("insertYakoolCoinOrder1010JSON")
                || name.equals("submitOrderForSerachsApp20220128")) && id.find()) {
            MADE.put(id.group(2), values);
        }
        send(out, "application/json;charset=utf-8", json.getBytes("UTF-8"));
    }

    /** The file that answers the action with these parameters: per parameter or value, for a guest, or the default. */
    private static File file(File dir, String name, Map<String, String> params) {
        File file = new File(dir, name + ".json");
        for (Map.Entry<String, String> param : params.entrySet()) {
            for (String key : new String[] {param.getKey(), param.getValue()}) {
                if (new File(dir, name + "." + key + ".json").isFile()) {
                    file = new File(dir, name + "." + key + ".json");
                }
            }
        }
        String token = params.get("token");
        if ((token == null || token.isEmpty()) && new File(dir, name + ".guest.json").isFile()) {
            file = new File(dir, name + ".guest.json");
        }
        return file;
    }

    /**
     * The orders made by api_dsBuy, insertYakoolCoinOrder1010JSON and submitOrderForSerachsApp20220128, by the id their
     * answer gave: what made them.
     */
    private static final Map<String, Map<String, String>> MADE = new ConcurrentHashMap<String, Map<String, String>>();

    /**
     * What a file restates: the parameters sent; those that made an order whose id one of them names (the order's
     * detail or payment restates what was bought); for 立即购买 (api_cdBuy, api_dsBuy) the productName, productPic, sku,
     * skuBrief, price and virtualNum of the product asked (pid) in the spec chosen (minutiaId), as the product's
     * detail and specs answer them (see ownProduct); for an order submitted from the cart's confirmation the
     * productNum and totalAmount (fen) of the rows sent, as their confirmation answered them (see ticked); for a
     * shop payment (insertYakoolCoinOrder1010JSON) what the page takes off the amount (shopDiscount, fen) as it takes
     * it from the answer of the shop paid (the checkShopMemberPayJSON file naming shopMemberId): underDiscount (tenths)
     * off, at most the shop voucher's leftAmount, then the shop coupon chosen (voucherId: type 20810 its
     * voucherAmount off, 20811 its voucherDiscount in tenths of that, or of the amount unless isSaleOnSale), and what
     * counts as paid (paid, fen, at most what is left): the wallet's balance (useWallet 1 or 3) and the platform red
     * packet chosen (platformVoucherId, of that answer or of drawHongbaoJSON), its voucherAmount.
     */
    static Map<String, String> chosen(File dir, String name, Map<String, String> params) throws IOException {
        Map<String, String> values = new LinkedHashMap<String, String>(params);
        for (String value : params.values()) {
            if (MADE.containsKey(value)) {
                for (Map.Entry<String, String> made : MADE.get(value).entrySet()) {
                    values.putIfAbsent(made.getKey(), made.getValue());
                }
            }
        }
        if (name.equals("api_cdBuy") || name.equals("api_dsBuy")) {
            String pid = params.get("pid");
            String found = ownProduct(dir, "searchsAppListProductMinutiasJSON", read(dir, "searchsAppListProductMinutiasJSON"), pid);
            Matcher spec = Pattern.compile("\\{[^{}]*\"productMinutiaId\": ?" + params.get("minutiaId") + "\\b[^{}]*\\}").matcher(found);
            found = (spec.find() ? spec.group() : "") + ownProduct(dir, "searchsAppProductDetailJSON", read(dir, "searchsAppProductDetailJSON"), pid);
            Matcher m = Pattern.compile("\"(productName|productPic|sku|skuBrief|price|virtualNum)\": ?\"?([^\",}]*)").matcher(found);
            while (m.find()) {
                values.putIfAbsent(m.group(1), m.group(2));
            }
        } else if (name.equals("submitOrderForSerachsApp20220128")) {
            Map<String, String> sent = new LinkedHashMap<String, String>(params);
            sent.values().removeAll(Collections.singleton("0")); // ids the cart's order leaves at 0 (packageId) were not sent to its confirmation
            File confirmation = file(dir, "confirmOrderSearchsForApp20220128", sent);
            String rows = ticked(new String(Files.readAllBytes(confirmation.toPath()), "UTF-8"), params.get("oipIds"));
            for (Matcher m = Pattern.compile("\"(productNum|totalAmount)\": ?(\\d+)").matcher(rows); m.find(); ) {
                values.putIfAbsent(m.group(1), m.group(2));
            }
        } else if (name.equals("insertYakoolCoinOrder1010JSON") && params.get("payAmount") != null) {
            String shop = read(dir, "checkShopMemberPayJSON");
            for (File answer : dir.listFiles()) { // the answer of the shop paid: the one that names shopMemberId
                String text = answer.getName().startsWith("checkShopMemberPayJSON.") ? new String(Files.readAllBytes(answer.toPath()), "UTF-8") : "";
                shop = text.matches("(?s).*\"memberId\": ?" + Pattern.quote(String.valueOf(params.get("shopMemberId"))) + "\\b.*") ? text : shop;
            }
            Map<String, Double> coupon = new HashMap<String, Double>(), red = new HashMap<String, Double>();
            for (Matcher m = Pattern.compile("\\{[^{}]*\"voucherId\": ?(\\d+)[^{}]*\\}").matcher(shop + read(dir, "drawHongbaoJSON")); m.find(); ) {
                Map<String, Double> into = m.group(1).equals(params.get("voucherId")) ? coupon : m.group(1).equals(params.get("platformVoucherId")) ? red : null;
                for (Matcher f = Pattern.compile("\"(\\w+)\": ?([\\d.]+)[,}]").matcher(into == null ? "" : m.group()); f.find(); ) {
                    into.putIfAbsent(f.group(1), Double.valueOf(f.group(2)));
                }
            }
            Matcher under = Pattern.compile("\"underDiscount\": ?([\\d.]+)").matcher(shop);
            Matcher left = Pattern.compile("\"leftAmount\": ?(\\d+)").matcher(shop);
            Matcher wallet = Pattern.compile("\"searchswalletBalance\": ?([\\d.]+)").matcher(shop);
            double rate = under.find() ? Double.parseDouble(under.group(1)) / 10 : 1;
            long amount = Long.parseLong(params.get("payAmount"));
            long off = rate > 0 && rate < 1 ? Math.round(amount * (1 - rate)) : 0;
            long due = amount - Math.min(off, left.find() ? Long.parseLong(left.group(1)) : 0);
            double type = coupon.getOrDefault("type", 0d);
            due = type == 20810 ? due - Math.round(coupon.getOrDefault("voucherAmount", 0d)) : type != 20811 ? due
                    : Math.round((coupon.getOrDefault("isSaleOnSale", 0d) == 1 ? due : amount) * coupon.getOrDefault("voucherDiscount", 10d) / 10);
            long paid = Math.round(red.getOrDefault("voucherAmount", 0d)) + (params.get("useWallet") != null
                    && params.get("useWallet").matches("[13]") && wallet.find() ? Math.round(Double.parseDouble(wallet.group(1))) : 0);
            values.putIfAbsent("shopDiscount", String.valueOf(amount - due));
            values.putIfAbsent("paid", String.valueOf(Math.max(0, Math.min(paid, due))));
        }
        return values;
    }

    private static String read(File dir, String name) throws IOException {
        File file = new File(dir, name + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    /**
     * A confirmation of cart rows (oipIds sent), or an order made from one: its purchaseOrderItems keep those whose row
     * (one an item) was sent, and the order's productNum and totalAmount become their num and realUnitPrice summed.
     */
    static String ticked(String json, String oipIds) {
        int start = json.indexOf("\"purchaseOrderItems\":[");
        if (oipIds == null || start < 0) {
            return json;
        }
        start += "\"purchaseOrderItems\":".length();
        int end = skip(json, start);
        List<String> kept = new ArrayList<String>();
        String[] summed = {"productNum", "num", "totalAmount", "realUnitPrice"};
        long[] sums = new long[2];
        for (int i = start + 1; i < end - 1; i++) {
            if (json.charAt(i) == '{') {
                String item = json.substring(i, skip(json, i));
                Matcher row = Pattern.compile("\"orderItemProductId\": ?(\\d+)").matcher(item);
                if (row.find() && Arrays.asList(oipIds.split(",")).contains(row.group(1))) {
                    kept.add(item);
                    String own = item.replaceAll("(?s)\\[.*\\]", "");
                    for (int k = 0; k < sums.length; k++) {
                        Matcher sum = Pattern.compile("\"" + summed[2 * k + 1] + "\": ?(\\d+)").matcher(own);
                        sums[k] += sum.find() ? Long.parseLong(sum.group(1)) : 0;
                    }
                }
                i += item.length() - 1;
            }
        }
        String order = json.substring(0, start);
        for (int k = 0; k < sums.length; k++) {
            order = order.replaceFirst("\"" + summed[2 * k] + "\": ?\\d+", "\"" + summed[2 * k] + "\":" + sums[k]);
        }
        return order + "[" + String.join(",", kept) + "]" + json.substring(end);
    }

    /**
     * The lists that offer a product to open, their amounts in yuan as the product detail reads them, then the shops'
     * product lists (dealarSearchProductsJSON), their amounts in fen; each list's shop is its shop page's
     * (dealarIndexPageJSON of the same suffix) brand of the brandId listed.
     */
    private static final String[] PRODUCT_LISTS = {"wapProductListJSON", "appRecommendProductsJSON",
            "wapEPingFangSpaceDetailJSON", "showSpaceDetailsJSON", "listPackageByProductIdForApp",
            "dealarSearchProductsJSON.21", "dealarSearchProductsJSON.31", "dealarSearchProductsJSON.32",
            "dealarSearchProductsJSON"};

    /**
     * A product's detail and specs describe the product their file names; asked for another productId they restate
     * it and take its name, picture and prices from its first record in PRODUCT_LISTS (prices the record lacks are
     * dropped, 券可抵 is the price less 券后价, each spec's price is the product's, 开通会员本单再省 the price less the
     * member's price, or no such row without one). A product a shop's list offers names that shop: its supplierId,
     * brandId and brandName, which the detail's shop label and 店铺 read, are those of that list's shop.
     */
    static String ownProduct(File dir, String name, String json, String productId) throws IOException {
        Matcher own = Pattern.compile("\"productId\": ?(\\d+)").matcher(json);
        if (!name.equals("searchsAppProductDetailJSON") && !name.equals("searchsAppListProductMinutiasJSON")
                || productId == null || !productId.matches("\\d+") || !own.find() || own.group(1).equals(productId)) {
            return json;
        }
        json = json.replaceAll("\"productId\": ?" + own.group(1) + "\\b", "\"productId\":" + productId);
        Pattern record = Pattern.compile("\\{[^{}]*\"productId\": ?" + productId + "\\b[^{}]*\\}");
        String found = "";
        boolean fen = false;
        for (int i = 0; i < PRODUCT_LISTS.length && found.isEmpty(); i++) {
            File list = new File(dir, PRODUCT_LISTS[i] + ".json");
            Matcher m = record.matcher(list.isFile() ? new String(Files.readAllBytes(list.toPath()), "UTF-8") : "");
            found = m.find() ? m.group() : "";
            fen = PRODUCT_LISTS[i].startsWith("dealarSearchProductsJSON");
        }
        String keys = "productName|productPic|productPrice|memberShipPrice|promotionPrice|voucherDiscountPrice"
                + "|promoteSales|freeShipping|isDisplaySampleNum";
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (Matcher m = Pattern.compile("\"(" + keys + ")\": ?(\"[^\"]*\"|[-\\d.]+)").matcher(found); m.find(); ) {
            values.put(m.group(1), fen && m.group(1).endsWith("Price")
                    ? new BigDecimal(m.group(2)).movePointLeft(2).stripTrailingZeros().toPlainString() : m.group(2));
        }
        for (String list : PRODUCT_LISTS) {
            Matcher listed = record.matcher(list.startsWith("dealarSearchProductsJSON") ? read(dir, list) : "");
            Matcher brand = Pattern.compile("\"brandId\": ?(\\d+)").matcher(listed.find() ? listed.group() : "");
            if (brand.find() && !values.containsKey("supplierId")) {
                Matcher shop = Pattern.compile("\\{[^{}]*\"brandId\": ?" + brand.group(1) + "\\b[^{}]*\\}")
                        .matcher(read(dir, list.replace("dealarSearchProductsJSON", "dealarIndexPageJSON")));
                for (Matcher m = Pattern.compile("\"(supplierId|brandId|brandName)\": ?(\"[^\"]*\"|\\d+)")
                        .matcher(shop.find() ? shop.group() : ""); m.find(); ) {
                    values.put(m.group(1), m.group(2));
                }
            }
        }
        if (!values.containsKey("productPrice")) {
            return json;
        }
        String member = values.get("memberShipPrice");
        String saved = member == null ? "" : new BigDecimal(values.get("productPrice")).subtract(new BigDecimal(member))
                .stripTrailingZeros().toPlainString();
        json = json.replaceAll("(\"nonMemberFreeMoneyStr\": ?\")([^\"\\d]*)[\\d.]+([^\"]*)",
                member == null ? "$1" : "$1$2" + saved + "$3");
        double price = Double.parseDouble(values.get("productPrice"));
        String discounted = values.get("voucherDiscountPrice");
        if (discounted != null && Double.parseDouble(discounted) > 0) {
            values.put("useVoucherPrice", String.valueOf(price - Double.parseDouble(discounted)));
        }
        json = json.replaceAll("\"price\": ?[\\d.]+", "\"price\":" + values.get("productPrice"));
        int start = json.indexOf("\"product\":{");
        if (start < 0) {
            return json;
        }
        start += "\"product\":".length();
        int end = skip(json, start);
        StringBuilder product = new StringBuilder(json.substring(start, end - 1)
                .replaceAll(",\\s*\"(" + keys + "|useVoucherPrice"
                        + (values.containsKey("supplierId") ? "|supplierId|brandId|brandName" : "") + ")\": ?(\"[^\"]*\"|[^,}]*)", ""));
        for (Map.Entry<String, String> value : values.entrySet()) {
            product.append(",\"").append(value.getKey()).append("\":").append(value.getValue());
        }
        return json.substring(0, start) + product + "}" + json.substring(end);
    }

    /**
     * The chat socket: answers the WebSocket handshake, then reads the app's frames until it closes. Text frames are
     * recorded; a ping is answered with a pong, a close with a close.
     */
    private static void chat(Socket connection, InputStream in, String query, String key) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(query, params);
        REQUESTS.add(new Request("webSocket", params));
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes("ISO-8859-1")));
        OutputStream out = connection.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes("ISO-8859-1"));
        out.flush();
        DataInputStream frames = new DataInputStream(in);
        for (int first = frames.read(); first >= 0; first = frames.read()) {
            int second = frames.readUnsignedByte();
            long length = second & 0x7f;
            if (length == 126) {
                length = frames.readUnsignedShort();
            } else if (length == 127) {
                length = frames.readLong();
            }
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0) {
                frames.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            frames.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            int opcode = first & 0x0f;
            if (opcode == 1) {
                REQUESTS.add(new Request("webSocket", Collections.singletonMap("text", new String(payload, "UTF-8"))));
            } else if (opcode == 8 || opcode == 9) {
                // a close is returned as it came, a ping is answered with a pong of its payload (both under 126 bytes)
                out.write(0x80 | (opcode == 8 ? 8 : 10));
                out.write(payload.length);
                out.write(payload);
                out.flush();
                if (opcode == 8) {
                    return;
                }
            }
        }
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
     * The answer to a typed word: each list of records in it (an array, not inside another array, of objects that
     * hold no array) keeps the entries with a string value that contains the word.
     */
    static String narrow(String json, String word) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < json.length(); i++) {
            int end = json.charAt(i) == '"' || json.charAt(i) == '[' ? skip(json, i) : i + 1;
            String value = json.substring(i, end);
            out.append(value.startsWith("[") ? records(value, word) : value);
            i = end - 1;
        }
        return out.toString();
    }

    /** The array with the entries that contain the word, or the array as it is when it is no list of records. */
    private static String records(String array, String word) {
        List<String> kept = new ArrayList<String>();
        for (int i = 1; i < array.length() - 1; i++) {
            if (array.charAt(i) == ',' || Character.isWhitespace(array.charAt(i))) {
                continue;
            }
            int end = skip(array, i);
            String entry = array.substring(i, end);
            if (!entry.startsWith("{")) {
                return array;
            }
            boolean found = false;
            for (int j = 1; j < entry.length(); j++) {
                if (entry.charAt(j) == '[') {
                    return array;
                } else if (entry.charAt(j) == '"') {
                    int close = skip(entry, j);
                    found |= entry.substring(j, close).contains(word) && !entry.substring(close).trim().startsWith(":");
                    j = close - 1;
                }
            }
            if (found) {
                kept.add(entry);
            }
            i = end - 1;
        }
        return "[" + String.join(",", kept) + "]";
    }

    /**
     * The answer to a list asked for one province or city: for each of provinceId, cityId and modelHomeCityId sent, each
     * list of records in it (as in narrow) keeps, of the entries that carry that field, those that hold the value sent.
     */
    static String region(String json, Map<String, String> params) {
        for (String field : new String[] {"provinceId", "cityId", "modelHomeCityId"}) {
            String value = params.get(field);
            if (value == null || value.isEmpty()) {
                continue;
            }
            Pattern held = Pattern.compile("\"" + field + "\"\\s*:\\s*\"?([^\",}\\s]*)");
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < json.length(); i++) {
                int end = json.charAt(i) == '"' || json.charAt(i) == '[' ? skip(json, i) : i + 1;
                String part = json.substring(i, end);
                List<String> kept = new ArrayList<String>();
                for (int j = 1; part.startsWith("[") && kept != null && j < part.length() - 1; j++) {
                    if (part.charAt(j) != ',' && !Character.isWhitespace(part.charAt(j))) {
                        int close = skip(part, j);
                        Matcher match = held.matcher(part.substring(j, close));
                        if (part.charAt(j) != '{') {
                            kept = null;
                        } else if (!match.find() || match.group(1).equals(value)) {
                            kept.add(part.substring(j, close));
                        }
                        j = close - 1;
                    }
                }
                out.append(part.startsWith("[") && kept != null ? "[" + String.join(",", kept) + "]" : part);
                i = end - 1;
            }
            json = out.toString();
        }
        return json;
    }

    /** The index just past the JSON string, object or array that starts at i. */
    private static int skip(String json, int i) {
        int depth = 0;
        for (int j = i; j < json.length(); j++) {
            char c = json.charAt(j);
            if (c == '"') {
                for (j++; json.charAt(j) != '"'; j++) {
                    j += json.charAt(j) == '\\' ? 1 : 0;
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
            if (depth == 0) {
                return j + 1;
            }
        }
        return json.length();
    }

    /**
     * Restates the request: "{{name}}" becomes the value sent for the parameter (a JSON string, or null when it was
     * not sent); {{name}} inside a longer string becomes the value, or nothing. {{a*b}} is the product of the values
     * sent for a and b (or numbers written there), e.g. {{num*8500}} the amount of num options at 85 yuan, in fen;
     * products are added or taken away with + and -, e.g. {{totalAmount+3000}} the goods and a fare of 30 yuan;
     * "now" is the time in seconds, e.g. {{now+259200}} three days from now.
     */
    static String fill(String json, Map<String, String> params) {
        Matcher m = Pattern.compile("\"\\{\\{([\\w.*+-]+)\\}\\}\"|\\{\\{([\\w.*+-]+)\\}\\}").matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = times(params, m.group(1) != null ? m.group(1) : m.group(2));
            String escaped = value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
            String text = m.group(1) == null ? escaped : value == null ? "null" : "\"" + escaped + "\"";
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * The value sent for the parameter; for a*b, the product of the values sent or numbers named; for a*b+c-d, such
     * products added or taken away (null if one is missing).
     */
    private static String times(Map<String, String> params, String name) {
        int at = Math.max(name.lastIndexOf('+'), name.lastIndexOf('-'));
        if (at > 0) {
            String sum = times(params, "1*" + name.substring(0, at));
            String term = times(params, "1*" + name.substring(at + 1));
            return sum == null || term == null ? null : new BigDecimal(sum).add(name.charAt(at) == '-'
                    ? new BigDecimal(term).negate() : new BigDecimal(term)).stripTrailingZeros().toPlainString();
        }
        if (!name.contains("*")) {
            return params.get(name);
        }
        BigDecimal product = BigDecimal.ONE;
        for (String factor : name.split("\\*")) {
            String value = factor.matches("[\\d.]+") ? factor
                    : factor.equals("now") ? String.valueOf(System.currentTimeMillis() / 1000) : params.get(factor);
            if (value == null || !value.matches("-?[\\d.]+")) {
                return null;
            }
            product = product.multiply(new BigDecimal(value));
        }
        return product.stripTrailingZeros().toPlainString();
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

    /** One header line without its CRLF, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static void send(OutputStream out, String type, byte[] bytes) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(bytes);
        out.flush();
    }

    /** Command line: MallServer [port, default 8089]. Runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("MallServer on http://127.0.0.1:" + port + "/ data "
                + new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_DIR)).getAbsolutePath());
    }
}
