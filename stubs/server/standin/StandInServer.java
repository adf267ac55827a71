/*
 * Stand-in for the app's backend and its wallpaper service, which can't be had: one HTTP server on
 * this machine, at the address of the app's settings (res/values/settings.xml). The tests and the
 * README's start command run it in their own process. It prints every request it receives.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once per process; later calls find it running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        created.createContext("/wallpaper/", new WallpaperService());
        created.setExecutor(Executors.newCachedThreadPool());
        created.createContext("/api/", new BackendHandler());
        created.start();
        server = created;
    }
}
