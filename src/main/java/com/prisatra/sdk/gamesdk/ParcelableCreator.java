/*
 * Rebuilds ParcelableHolder instances for Android's Parcelable machinery; each one reads its key
 * from the parcel and takes its value from the static pending map.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCreator implements Parcelable.Creator<ParcelableHolder> {

	@Override
	public ParcelableHolder createFromParcel(Parcel paramParcel) {
		return new ParcelableHolder(paramParcel);
	}

	@Override
	public ParcelableHolder[] newArray(int paramInt) {
		return new ParcelableHolder[paramInt];
	}
}
