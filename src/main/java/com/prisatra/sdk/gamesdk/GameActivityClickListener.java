/*
 * Turns a click on whatever view it is set on into a call to GameActivity.onBackKey, so that view
 * acts as a back key.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class GameActivityClickListener implements View.OnClickListener {

	private final GameActivity activity;

	GameActivityClickListener(GameActivity paramGameActivity) {
		this.activity = paramGameActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.onBackKey();
	}
}
