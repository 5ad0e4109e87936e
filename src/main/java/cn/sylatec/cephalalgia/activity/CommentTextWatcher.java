package cn.sylatec.cephalalgia.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.sylatec.cephalalgia.R;

/**
 * Keeps the comment within maxLength characters and shows how many are left.
 */
final class CommentTextWatcher implements TextWatcher {

    private CommentActivity activity;

    CommentTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Deleting the excess calls this watcher again with the shortened text.
        if (s.length() > activity.maxLength) {
            s.delete(activity.maxLength, s.length());
            return;
        }
        activity.countView.setText(String.format(activity.getString(R.string.comment_number),
                String.valueOf(activity.maxLength - s.length())));
    }
}
