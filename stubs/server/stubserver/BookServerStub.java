// Part of the stand-in server (see StubServer).
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

final class BookServerStub {

    private BookServerStub() {
    }

    static void register(HttpServer server, File data) {
    }
}
