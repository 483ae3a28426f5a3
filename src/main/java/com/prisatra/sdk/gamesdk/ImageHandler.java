/*
 * On message 21, builds the clickable image for a QSImage, using the size and address fields that
 * ImageResponseHandler stored on it. Any failure, such as a non-numeric size, is logged, and no
 * image is added.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

class ImageHandler extends Handler {

	private final QSImage parent;

	ImageHandler(QSImage image, Looper paramLooper) {
		super(paramLooper);
		this.parent = image;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == 21) {
			try {
				ImageView localImageView = new ImageView(this.parent.getContext());
				localImageView.setScaleType(ImageView.ScaleType.CENTER);
				localImageView.setLayoutParams(
						new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// Height comes from parent.title and width from parent.description, each parsed as
				// a whole number of dp and converted by dpToPx; for example, "50" becomes 50
				// before conversion.
				localImageView.getLayoutParams().height = this.parent
						.dpToPx(this.parent.getContext(), Integer.parseInt(this.parent.title));
				localImageView.getLayoutParams().width = this.parent
						.dpToPx(this.parent.getContext(), Integer.parseInt(this.parent.description));
				// The address is imageUrl followed by baseUrl, taken from the "host" and
				// "materialsrc" fields.
				Glide.with(this.parent.getContext()).load(this.parent.imageUrl + this.parent.baseUrl)
						.into(localImageView);
				localImageView.setOnClickListener(new ShowGameViewClickListener(this));
				this.parent.addView(localImageView);
			} catch (Exception localException) {
				Logger.log("image view " + localException.getMessage() + ".......error");
			}
		}
	}

}
