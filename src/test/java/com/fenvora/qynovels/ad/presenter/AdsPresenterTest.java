/*
 * Checks AdsPresenter against a port with nothing listening: the view must receive an empty map
 * and a showError call.
 */
package com.fenvora.qynovels.ad.presenter;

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

/** A2's settings fetch with the book server down: the view gets an empty map and the error. */
@RunWith(RobolectricTestRunner.class)
public class AdsPresenterTest {

    private Map<String, String> got;
    private boolean error;

    @Test
    public void serverDownGivesAnEmptyMapAndAnError() throws Exception {
        HttpServer server = StubServer.start(0);
        // Stopping the server right away leaves its port closed, so the request cannot connect.
        server.stop(0);
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AdsPresenter presenter = new AdsPresenter(BookApi.getInstance(OkHttpClientInstance.getInstance()));
        presenter.attachView(new AppAdsContract.View() {
            public void refreshAdsOperation(Map<String, String> map) { got = map; }
            public void complete() { }
            public void showError() { error = true; }
        });
        presenter.getAdsOperation();
        // Waits up to 100 × 50 ms, idling the main looper so results posted there reach the view.
        // If got stays null, the assertion below fails with a NullPointerException.
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(got.isEmpty());
        assertTrue(error);
    }
}
