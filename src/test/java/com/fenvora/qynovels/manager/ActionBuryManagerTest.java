package com.fenvora.qynovels.manager;

import static org.junit.Assert.assertEquals;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;
import stubserver.BookServerStub;
import stubserver.StubServer;

/** An action report reaches the book server with its fields. */
@RunWith(RobolectricTestRunner.class)
public class ActionBuryManagerTest {

    @Test
    public void anAdErrorReportArrivesWithItsFields() throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            BookServerStub.REPORTS.clear();
            BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ActionBuryManager.reportAdDescAction(BookApi.getInstance(OkHttpClientInstance.getInstance()),
                    new CompositeSubscription(), "ad_error", "视频加载失败", "AD7");
            for (int i = 0; i < 100 && BookServerStub.REPORTS.isEmpty(); i++) {
                Thread.sleep(50);
            }
            Map<String, String> report = BookServerStub.REPORTS.get(0);
            assertEquals("ad_error", report.get("action"));
            assertEquals("视频加载失败", report.get("desc"));
            assertEquals("AD7", report.get("ad_id"));
        } finally {
            server.stop(0);
        }
    }
}
