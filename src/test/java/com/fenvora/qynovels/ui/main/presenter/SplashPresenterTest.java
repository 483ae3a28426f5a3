package com.fenvora.qynovels.ui.main.presenter;

import static org.junit.Assert.assertTrue;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A1's registration: a failed one keeps the first install (SplashActivityTest has the one that succeeds). */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    @Test
    public void aFailedRegistrationKeepsTheFirstInstall() throws Exception {
        HttpServer server = StubServer.start(0);
        server.stop(0);
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi()).initDeviceData();
        Thread.sleep(1000);
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("first_install", true));
    }
}
