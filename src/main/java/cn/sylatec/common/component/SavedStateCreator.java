/*
 * Rebuilds SavedState objects from a Parcel through the package constructor, and allocates arrays
 * typed as SavedState.
 */
package cn.sylatec.common.component;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return new SavedState(parcel, (byte) 0);
	}

	public final Object[] newArray(int paramInt) {
		return new SavedState[paramInt];
	}
}
