/*
 * Forwards each text change of one MutableEditText to its updateDrawables, so the right icon
 * appears or disappears as text is added or removed.
 */
package cn.sylatec.sso.v2.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class MutableEditTextWatcher implements TextWatcher {
	private MutableEditText editText;

	MutableEditTextWatcher(MutableEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		// do nothing
	}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		// By this callback the editable already holds the new text, so updateDrawables sees the
		// length after the edit.
		editText.updateDrawables();

	}

	@Override
	public final void afterTextChanged(Editable arg0) {
		// do nothing

	}
}
