/*
 * Click listener for the image that ImageHandler builds; a click asks the PrisatraGameSdk
 * singleton to show the game view.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class ShowGameViewClickListener implements View.OnClickListener {

	private final ImageHandler handler;
	ShowGameViewClickListener(ImageHandler paramImageHandler) {
		this.handler = paramImageHandler;
	}

	@Override
	public void onClick(View paramView) {
		PrisatraGameSdk.getInstance().jzShowGameView();
	}

}
