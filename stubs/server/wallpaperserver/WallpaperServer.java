// Stand-in for the apps' wallpaper web servers, whose hosts can't be had here. One HTTP proxy on a free
// loopback port answers every base URL found in a data folder: <host>/<path>/codes.properties holds that
// base's access code (kode) and ad codes (id, b, i, s), and <host>/<path>/<N>/ the image files of app id N.
// start() points the JVM's proxy settings at it; https hosts are reached through CONNECT, with a
// certificate for them made fresh at each start and trusted by this run.
package wallpaperserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperServer implements Closeable {
    private final File root;
    private final ServerSocket serverSocket;
    private final HandshakeCertificates certificates;

    private WallpaperServer(File root) throws IOException {
        this.root = root;
        HeldCertificate.Builder builder = new HeldCertificate.Builder();
        for (String host : root.list()) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.build();
        certificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        String port = String.valueOf(serverSocket.getLocalPort());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        Thread acceptor = new Thread(this::accept, "wallpaper-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static WallpaperServer start(File root) throws IOException {
        return new WallpaperServer(root);
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread handler = new Thread(() -> serve(socket), "wallpaper-server-connection");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket plain = socket) {
            InputStream in = new BufferedInputStream(plain.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if (request[0].equals("CONNECT")) {
                String host = request[1].split(":")[0];
                plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                SSLSocket tls = (SSLSocket) certificates.sslSocketFactory()
                        .createSocket(plain, host, plain.getPort(), true);
                tls.setUseClientMode(false);
                InputStream tlsIn = new BufferedInputStream(tls.getInputStream());
                String path = readLine(tlsIn).split(" ")[1];
                respond(URI.create("https://" + host + path), readHeaders(tlsIn), tls.getOutputStream());
            } else {
                respond(URI.create(request[1]), headers, plain.getOutputStream());
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[wallpaper server] " + e);
        }
    }

    private void respond(URI uri, Map<String, String> headers, OutputStream out) throws IOException {
        File file = new File(root, uri.getHost() + uri.getPath());
        File base = file.getParentFile();
        String baseUrl = uri.getScheme() + "://" + uri.getHost()
                + uri.getPath().substring(0, uri.getPath().lastIndexOf('/'));
        int status = 200;
        byte[] body;
        try {
            if (file.getName().equals("conf.php") && new File(base, "codes.properties").isFile()) {
                Properties codes = new Properties();
                try (InputStream in = new FileInputStream(new File(base, "codes.properties"))) {
                    codes.load(in);
                }
                JSONObject kode = new JSONObject();
                for (String key : codes.stringPropertyNames()) {
                    if (!key.equals("kode")) {
                        kode.put(key, codes.getProperty(key));
                    }
                }
                boolean allowed = codes.getProperty("kode").equals(headers.get("kode"));
                status = allowed ? 200 : 403;
                body = (allowed ? new JSONObject().put("kasih", new JSONArray().put(kode)).toString()
                        : "Forbidden").getBytes(StandardCharsets.UTF_8);
            } else if (file.getName().equals("api.php") && base.isDirectory()) {
                String id = uri.getQuery().replaceFirst("^id=", "");
                String[] names = new File(base, id).list();
                names = names == null ? new String[0] : names;
                Arrays.sort(names);
                JSONArray wallpapers = new JSONArray();
                for (String name : names) {
                    wallpapers.put(new JSONObject().put("image", baseUrl + "/" + id + "/" + name));
                }
                body = new JSONObject().put("wallpapers", wallpapers).toString().getBytes(StandardCharsets.UTF_8);
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = "Not Found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        System.out.println("[wallpaper server] GET " + uri + " -> " + status);
        out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : new String(body, StandardCharsets.UTF_8))
                + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new IOException("connection closed mid-request");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
