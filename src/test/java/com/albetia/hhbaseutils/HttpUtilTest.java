/*
 * Tests HttpUtil.post against a local echo server. Each request's path and Content-Type are
 * recorded and its body is sent back as the reply, so the assertions can inspect exactly what was
 * sent. It checks form encoding, multipart uploads with file and text parts, and that both a 404
 * and an unreachable port come back as null, which JsonParser reads as code -1.
 */
package com.albetia.hhbaseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenvirix.woyaojiu.api.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpUtilTest {
    private HttpServer server;
    private String base;
    /**
     * Written by the server thread during a request and read by the test after post returns.
     */
    private String contentType;
    private String path;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, and the real port is
        // read back to build base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            path = exchange.getRequestURI().getPath();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = StreamUtil.readString(exchange.getRequestBody()).getBytes("UTF-8");
            // Paths starting with /missing get a 404 while still echoing the body, so the failure
            // handling can be tested.
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void formPostReturnsTheBody() {
        Map<String, String> params = new HashMap<>();
        params.put("name", "张 三&");
        // The null value is expected to be left out of the encoded body entirely.
        params.put("skip", null);
        // The trailing space in the URL reaches the server unchanged, as the path assertion shows.
        String body = HttpUtil.post(base + "user/login ", params);
        assertEquals("/user/login ", path);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        // The UTF-8 bytes are percent-encoded, the space becomes + and & becomes %26.
        assertEquals("name=%E5%BC%A0+%E4%B8%89%26", body);
    }

    @Test
    public void multipartSendsFilesAndFields() throws Exception {
        File file = File.createTempFile("head", ".jpg");
        OutputStream out = new FileOutputStream(file);
        out.write("JPEGDATA".getBytes("UTF-8"));
        out.close();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "9");
        Map<String, String> files = new HashMap<>();
        files.put("head_img", file.getPath());
        // A value that is not a local file path is sent as an ordinary text field, as the last
        // assertion checks.
        files.put("id_card_face", "http://img/x.jpg");
        String body = HttpUtil.post(base + "user/edituserinfo", params, files);
        assertTrue(contentType.startsWith("multipart/form-data; boundary="));
        assertTrue(body.contains("name=\"user_id\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n9\r\n"));
        assertTrue(body.contains("name=\"head_img\"; filename=\"" + file.getName() + "\""));
        assertTrue(body.contains("JPEGDATA"));
        assertTrue(body.contains("name=\"id_card_face\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nhttp://img/x.jpg"));
        file.delete();
    }

    @Test
    public void failuresReadAsCodeMinusOne() throws Exception {
        Map<String, String> params = new HashMap<>();
        String status = HttpUtil.post(base + "missing", params);
        assertNull(status);
        assertEquals(-1, JsonParser.getCode(status));
        // Binding and then closing a socket yields a port where nothing listens, so the connection
        // attempt fails.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedPort = socket.getLocalPort();
        socket.close();
        assertNull(HttpUtil.post("http://127.0.0.1:" + closedPort + "/user/login", params, new HashMap<String, String>()));
    }
}
