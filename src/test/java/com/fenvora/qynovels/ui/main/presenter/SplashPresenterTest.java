package com.fenvora.qynovels.ui.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BookServerStub;
import stubserver.StubServer;

/** A1's registration: only a registered device ends the first install. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    private static boolean firstInstall() {
        return SharedPreferencesUtil.getInstance().getBoolean("first_install", true);
    }

    @Test
    public void registeringMarksTheInstallDone() throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            SharedPreferencesUtil.getInstance().putString("invite_code", "INV42");
            BookServerStub.DEVICES.clear();
            BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi()).initDeviceData();
            for (int i = 0; i < 100 && firstInstall(); i++) {
                Thread.sleep(50);
            }
            assertFalse(firstInstall());
            assertEquals("INV42", BookServerStub.DEVICES.get(0).get("invite_code"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedRegistrationKeepsTheFirstInstall() throws Exception {
        HttpServer server = StubServer.start(0);
        server.stop(0);
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi()).initDeviceData();
        Thread.sleep(1000);
        assertTrue(firstInstall());
    }
}
