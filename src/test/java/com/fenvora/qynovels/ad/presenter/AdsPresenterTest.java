package com.fenvora.qynovels.ad.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

/** A2's settings fetch: the stand-in's settings reach the view; a server that is down gives an empty map. */
@RunWith(RobolectricTestRunner.class)
public class AdsPresenterTest {

    private Map<String, String> got;
    private boolean error;

    private void fetch(HttpServer server) throws InterruptedException {
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AdsPresenter presenter = new AdsPresenter(BookApi.getInstance(OkHttpClientInstance.getInstance()));
        presenter.attachView(new AppAdsContract.View() {
            public void refreshAdsOperation(Map<String, String> map) { got = map; }
            public void complete() { }
            public void showError() { error = true; }
        });
        presenter.getAdsOperation();
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void settingsFromTheServerReachTheView() throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            fetch(server);
        } finally {
            server.stop(0);
        }
        assertEquals("true", got.get("1"));
        assertEquals("1:0:0", got.get("1-source"));
        assertEquals("5", got.get("14-setting"));
    }

    @Test
    public void serverDownGivesAnEmptyMapAndAnError() throws Exception {
        HttpServer server = StubServer.start(0);
        server.stop(0);
        fetch(server);
        assertTrue(got.isEmpty());
        assertTrue(error);
    }
}
