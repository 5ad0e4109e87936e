/*
 * An auto-complete field that offers email-domain completions. performFiltering filters the suffix
 * list using only the part of the text from the first "@" onward. The adapter renders each row as
 * the typed name plus a suffix, and replaceText builds the accepted text the same way. All three
 * constructors install the adapter, so the view behaves the same whether it is created in code or
 * from a layout.
 */
package cn.sylatec.sso.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import cn.sylatec.sso.v2.R$layout;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {
	/**
	 * Every suffix starts with "@", so a filter string of just "@" prefix-matches all eight
	 * entries under ArrayAdapter's prefix filter.
	 */
	private String[] emailSuffixes = { "@126.com", "@163.com", "@sina.com",
			"@qq.com", "@sohu.com", "@yeah.net", "@gmail.com",
			"@hotmail.com" };

	public EmailAutoCompleteTextView(Context context) {
		super(context);
		this.setupAdapter(context);
	}

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupAdapter(context);
	}

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setupAdapter(context);
	}

	private void setupAdapter(Context context) {
		this.setAdapter(new EmailAutoCompleteAdapter(this, context,
				R$layout.sso_autocomplete_item, emailSuffixes));
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		String filterText = text.toString();
		int atchar = filterText.indexOf("@");
		// Example: for "li" the filter string is "@", so all eight suffixes are offered. For
		// "li@s" the filter string is "@s", leaving "@sina.com" and "@sohu.com".
		if (atchar == -1) {
			super.performFiltering("@", keyCode);
		} else {
			super.performFiltering(filterText.substring(atchar), keyCode);
		}
	}

	@Override
	protected void replaceText(CharSequence text) {
		String username = this.getText().toString();
		int atchar = username.indexOf("@");
		if (atchar != -1) {
			username = username.substring(0, atchar);
		}
		super.replaceText(username + text);
	}
}
