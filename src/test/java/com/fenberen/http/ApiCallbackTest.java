/*
 * Runs the Retrofit client against a JDK HTTP server on a free loopback port. A system property
 * set before each test and cleared after it points the client at that server. Each test sets the
 * reply status and body in shared fields and makes one getChatTokenJson call through a recording
 * callback. It then checks the request the handler captured, and which callback methods ran and
 * with what values.
 */
package com.fenberen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenberen.chat.ChatTokenData;
import com.fenberen.data.Constant;
import com.fenberen.entity.base.HttpResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * The Retrofit client of BuildApi against a server on this machine ("fenberen.server"): the request
 * it sends, the reply envelope it reads, and how ApiCallback reports each kind of failure.
 */
public class ApiCallbackTest {

    private HttpServer server;
    /**
     * The test thread writes these fields and the server's handler thread reads them, so volatile
     * keeps each new reply visible to the handler. A status of 200 and an empty body are the
     * defaults that a test may override before its call.
     */
    private volatile int status = 200;
    private volatile String body = "";
    private volatile String requestUri;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and the chosen port is read back from the
        // server's address below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requestUri = exchange.getRequestURI().toString();
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the byte count of the UTF-8 body, not its character count. For the
                // empty default body, a length of 0 makes the server send chunked output, and
                // closing the stream ends it.
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // BuildApi takes its base address from this property, so every call in these tests reaches
        // this server. The matching clear in stopServer keeps the property from reaching later
        // tests.
        System.setProperty(BuildApi.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(BuildApi.SERVER_PROPERTY);
    }

    @Test
    public void sendsTheActionAndReadsTheEnvelope() {
        body = "{\"error\":false,\"data\":{\"token\":\"t1\",\"sign\":\"s1\",\"senderCurrentId\":7}}";
        Recorder<HttpResult<ChatTokenData>> recorder = new Recorder<>();
        // The assertions read the recorder as soon as subscribe returns, with no waiting, so they
        // expect the call and its callbacks to have finished by then.
        BuildApi.getAPIService().getChatTokenJson(1L, "a b", 7L, "me").subscribe(recorder);

        assertTrue(requestUri, requestUri.startsWith("/chatTokenJson.action?"));
        // The space in the sender name must arrive percent-encoded as %20, and each argument must
        // arrive under its own query name.
        assertTrue(requestUri, requestUri.contains("senderId=1") && requestUri.contains("senderName=a%20b")
                && requestUri.contains("senderCurrentId=7") && requestUri.contains("senderCurrentName=me"));
        assertFalse(recorder.model.isError());
        assertEquals("t1", recorder.model.getData().getToken());
        assertEquals("s1", recorder.model.getData().getSign());
        assertEquals(Long.valueOf(7), recorder.model.getData().getSenderCurrentId());
        // -1 is the recorder's starting value, so it shows that onFailure never ran; finished
        // equal to 1 shows that onFinish ran exactly once on success too.
        assertEquals(-1, recorder.failureCode);
        assertEquals(1, recorder.finished);
    }

    @Test
    public void serverErrorEndsInFailureWithItsStatus() {
        status = 500;
        body = "oops";
        Recorder<HttpResult<ChatTokenData>> recorder = new Recorder<>();
        BuildApi.getAPIService().getChatTokenJson(1L, "a", 7L, "me").subscribe(recorder);

        assertNull(recorder.model);
        assertEquals(500, recorder.failureCode);
        assertFalse(recorder.failureMessage.isEmpty());
        assertEquals(1, recorder.finished);
    }

    @Test
    public void unreadableReplyIsAParseError() {
        // The body stops right after the data key, so it cannot be parsed, and the code must be
        // the parse constant rather than a status.
        body = "{\"error\":false,\"data\":";
        Recorder<HttpResult<ChatTokenData>> recorder = new Recorder<>();
        BuildApi.getAPIService().getChatTokenJson(1L, "a", 7L, "me").subscribe(recorder);

        assertNull(recorder.model);
        assertEquals(ApiCallback.PARSE_ERROR, recorder.failureCode);
        assertEquals(1, recorder.finished);
    }

    @Test
    public void noServerIsANetworkError() throws IOException {
        // Binding to port 0 and closing the socket at once gives a loopback port with no listener
        // at that moment, so the connection is refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int closedPort = socket.getLocalPort();
        socket.close();
        System.setProperty(BuildApi.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        Recorder<HttpResult<ChatTokenData>> recorder = new Recorder<>();
        BuildApi.getAPIService().getChatTokenJson(1L, "a", 7L, "me").subscribe(recorder);

        assertEquals(ApiCallback.NETWORK_ERROR, recorder.failureCode);
        assertEquals(1, recorder.finished);
    }

    @Test
    public void addressesFollowTheProperty() {
        // With the property set, the default passed in is ignored and the extra path is appended
        // to the property's address. Once the property is cleared, an empty path returns the
        // default unchanged.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/indexApi/",
                BuildApi.baseUrl(Constant.BASE_CHAT_URL, "indexApi/"));
        System.clearProperty(BuildApi.SERVER_PROPERTY);
        assertEquals(Constant.BASE_URL, BuildApi.baseUrl(Constant.BASE_URL, ""));
    }

    /**
     * failureCode stays -1 until onFailure runs, and finished counts onFinish calls so that
     * exactly one can be checked.
     */
    private static class Recorder<M> extends ApiCallback<M> {
        M model;
        int failureCode = -1;
        String failureMessage;
        int finished;

        @Override
        public void onSuccess(M model) {
            this.model = model;
        }

        @Override
        public void onFailure(int code, String msg) {
            failureCode = code;
            failureMessage = msg;
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }
}
