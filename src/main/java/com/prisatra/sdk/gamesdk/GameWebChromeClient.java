/*
 * Watches the game WebView's load progress and title for GameActivity. When a load completes with
 * an empty or error-page title, it reloads activity.url and counts the retry in adCount, and long
 * titles are shortened for the title view.
 */
package com.prisatra.sdk.gamesdk;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameWebChromeClient extends WebChromeClient {

	private final GameActivity activity;

	GameWebChromeClient(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsTimeout() {
		return super.onJsTimeout();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Logger.log("onProgressChanged---->" + newProgress);

		if (newProgress == 100) {
			// Retries stop once adCount passes 5: at 5, one more reload raises it to 6, and the
			// next completed load returns here.
			if (this.activity.adCount > 5) {
				return;
			}
			// reload only when the page has no title or shows an error page
			if (!(TextUtils.isEmpty(this.activity.webView.getTitle())
					|| activity.isErrorPageText(this.activity.webView.getTitle()))) {
				return;
			}
			this.activity.adCount++;
			view.loadUrl(this.activity.url);
		}

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		int i = 9;
		int j;
		// A title longer than 9 characters keeps its first 9 plus "...", so a 12-character title
		// shows 9 characters and an ellipsis.
		if (title.length() > i) {
			j = 9;
			title = title.substring(0, j);
			this.activity.titleView.setText(title + "...");
		} else {
			this.activity.titleView.setText(title);
		}
	}
}
