/*
 * Sends synchronous POST requests in two encodings that share one sender. The form variant joins
 * URL-encoded key=value pairs with '&', and the multipart variant builds every part into an
 * in-memory buffer first. send writes the finished bytes with a fixed length, accepts only 2xx
 * replies and reads the body as UTF-8 through StreamUtil. Any exception is logged and turned into
 * null, and copy is the byte pump shared with other helpers.
 */
package com.albetia.hhbaseutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步的HTTP POST，只在工作线程调用。返回应答正文；任何失败（连不上、非2xx、读写出错）都返回null，
 * 应用的JsonParser把它读成code -1。参数值为null的字段不发送。
 */
public class HttpUtil {
    private static final String CHARSET = "UTF-8";
    private static final int TIMEOUT = 20000;

    /**
     * 表单提交（application/x-www-form-urlencoded）
     */
    public static String post(String url, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value drops its key too, so the server sees the field as absent
                    // rather than empty.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // Keys and values are both encoded: {"a":"x y","b":null} becomes the body
                    // "a=x+y".
                    body.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                            .append(URLEncoder.encode(entry.getValue(), CHARSET));
                }
            }
            // A null or empty map still sends a POST, with an empty body.
            return send(url, "application/x-www-form-urlencoded; charset=UTF-8", body.toString().getBytes(CHARSET));
        } catch (Exception e) {
            LogUtil.error("HttpUtil", url, e);
            return null;
        }
    }

    /**
     * multipart/form-data提交。files是字段名到本地文件路径的映射；不是可读文件的值（如网址）按普通字段发送。
     */
    public static String post(String url, Map<String, String> params, Map<String, String> files) {
        // The same boundary, made to differ per call by the millisecond time, separates every part
        // and ends the body.
        String boundary = "----HHBoundary" + System.currentTimeMillis();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(body, boundary, entry.getKey(), entry.getValue());
                }
            }
            if (files != null) {
                for (Map.Entry<String, String> entry : files.entrySet()) {
                    File file = entry.getValue() == null ? null : new File(entry.getValue());
                    // A null value, or one that is not an existing file such as a URL, goes
                    // through writeText, which skips nulls and sends the rest as text.
                    if (file == null || !file.isFile()) {
                        writeText(body, boundary, entry.getKey(), entry.getValue());
                        continue;
                    }
                    // The type is guessed from the file extension, so "a.jpg" is sent as
                    // image/jpeg.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(CHARSET));
                    // Each file is read fully into the buffer, so memory use grows with the total
                    // file size.
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, body);
                    } finally {
                        in.close();
                    }
                    // CRLF ends the file data before the next boundary line.
                    body.write("\r\n".getBytes(CHARSET));
                }
            }
            body.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
            return send(url, "multipart/form-data; boundary=" + boundary, body.toByteArray());
        } catch (Exception e) {
            LogUtil.error("HttpUtil", url, e);
            return null;
        }
    }

    private static void writeText(ByteArrayOutputStream body, String boundary, String name, String value) throws Exception {
        if (value == null) {
            return;
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
                + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n").getBytes(CHARSET));
    }

    private static String send(String url, String contentType, byte[] body) throws Exception {
        // 地址里的空格按%20发送
        HttpURLConnection conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", contentType);
            // Sends a Content-Length equal to the array size and lets the connection stream the
            // body without buffering it again.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int code = conn.getResponseCode();
            // A non-2xx status is logged with its code and gives the same null as a network
            // failure.
            if (code < 200 || code >= 300) {
                LogUtil.log("HttpUtil", url + " HTTP " + code);
                return null;
            }
            // readString closes the input stream; disconnect in finally then releases the
            // connection.
            return StreamUtil.readString(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Package-private so other helpers here can reuse it. It copies 8 KB at a time until read
     * returns -1 and leaves closing both streams to the caller.
     */
    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
