// Stand-in for the app's book server and the game SDK's game-center server: a small HTTP server on
// 127.0.0.1 that answers the paths the code calls, from the data files in stubs/server/data.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {

    /** Folder of the settings and data files, relative to the project's root. */
    public static final File DATA = new File(System.getProperty("stub.data", "stubs/server/data"));

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one (read it with getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        return start(port, DATA);
    }

    /** The same, with the settings and data files read from another folder. */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GameCenterStub.register(server, data);
        BookServerStub.register(server, data);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
