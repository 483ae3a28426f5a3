// Part of the stand-in server (see StubServer).
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

final class GameCenterStub {

    private GameCenterStub() {
    }

    static void register(HttpServer server, File data) {
    }
}
