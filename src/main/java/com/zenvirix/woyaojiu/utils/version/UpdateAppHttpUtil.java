/*
 * Downloads a file over a plain HttpURLConnection, allowing 15 s to connect and 30 s per read. Any
 * status other than 200 throws an IOException that carries the code.
 */
package com.zenvirix.woyaojiu.utils.version;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新对话框下载新版本安装包用的网络实现
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed: " + connection.getResponseCode());
            }
            // The target file is opened only after the status check. try-with-resources closes
            // both streams, and the finally block still disconnects if the copy throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
