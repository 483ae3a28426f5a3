/*
 * Passes an object through a Parcel without serializing it. Writing stores the value in a static
 * map under a long key and puts only that key in the parcel, and reading removes the value from
 * the map by that key. Each written value can therefore be read back once, and only within the
 * same process.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class ParcelableHolder<T> implements Parcelable {

	private static final Map<Long, Object> pendingObjects = new HashMap<>(3);

	private T value;

	private String key = null;

	public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelableCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public ParcelableHolder(Parcel paramParcel) {
		readFromParcel(paramParcel);
	}

	public ParcelableHolder(T paramT, String paramString) {
		this.key = paramString;
		this.value = paramT;
	}

	/**
	 * The static map is accessed only through these synchronized methods, so writes and reads on
	 * different threads see a consistent map.
	 */
	private static synchronized Object takePendingObject(long paramLong) {
		return pendingObjects.remove(Long.valueOf(paramLong));
	}

	private static synchronized void putPendingObject(long paramLong, Object paramObject) {
		pendingObjects.put(Long.valueOf(paramLong), paramObject);
	}

	private void readFromParcel(Parcel paramParcel) {
		long l = paramParcel.readLong();
		this.value = (T) takePendingObject(l);
	}

	public T getValue() {
		return this.value;
	}

	@Override
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		long l;
		if (this.value != null) {
			// The key is elapsedRealtime plus the value's hash code, so 5000 plus 42 gives 5042; a
			// null value uses key 0.
			l = SystemClock.elapsedRealtime() + this.value.hashCode();
		} else {
			l = 0L;
		}
		paramParcel.writeLong(l);
		putPendingObject(l, this.value);
	}
}
