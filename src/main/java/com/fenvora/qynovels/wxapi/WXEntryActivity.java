/*
 * Receives the WeChat SDK's requests and responses for the app.
 */
package com.fenvora.qynovels.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvora.qynovels.manager.WeChatManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat answers to: hands its intent to WeChatManager and closes on the reply.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent before it is passed to
        // WeChatManager.
        setIntent(intent);
        WeChatManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response closes the screen, whatever its result or type.
        finish();
    }
}
