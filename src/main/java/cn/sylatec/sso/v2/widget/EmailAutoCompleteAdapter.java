/*
 * Renders each email suggestion row from two pieces: whatever the user has typed before any "@" in
 * the owning EmailAutoCompleteTextView, followed by this adapter's item at that position, which is
 * one of the view's domain suffixes. The adapter reads the view's live text on every getView call,
 * so rows track the typing rather than showing fixed strings.
 */
package cn.sylatec.sso.v2.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.sylatec.sso.v2.R$id;
import cn.sylatec.sso.v2.R$layout;

final class EmailAutoCompleteAdapter extends ArrayAdapter {
	private EmailAutoCompleteTextView autoCompleteView;

	public EmailAutoCompleteAdapter(EmailAutoCompleteTextView autoCompleteView, Context context,
			int textViewResourceId, String[] objects) {
		super(context, textViewResourceId, objects);
		this.autoCompleteView=autoCompleteView;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// An existing row view is reused and only updated. Inflation happens only when no recycled
		// view is offered.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			convertView = mInflater.inflate(R$layout.sso_autocomplete_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R$id.tv);

		String text = autoCompleteView.getText().toString();

		// 输入邮件格式
		int atchar = text.indexOf("@");
		if (atchar != -1) {
			text = text.substring(0, atchar);
		}
		tv.setText(text + getItem(position));

		return convertView;
	}
}
