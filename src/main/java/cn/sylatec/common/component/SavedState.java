/*
 * Carries a view's current page through state saving. The page is written after the superclass
 * state and read back in that same order from a Parcel, with SavedStateCreator doing the reading.
 */
package cn.sylatec.common.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

final class SavedState extends View.BaseSavedState {

	int currentPage;

	public static final Parcelable.Creator CREATOR = new SavedStateCreator();

	private SavedState(Parcel paramParcel) {
		super(paramParcel);
		currentPage = paramParcel.readInt();
	}

	SavedState(Parcel paramParcel, byte paramByte) {
		this(paramParcel);
	}

	public SavedState(Parcelable paramParcelable) {
		super(paramParcelable);
	}

	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		super.writeToParcel(paramParcel, paramInt);
		paramParcel.writeInt(currentPage);
	}
}
