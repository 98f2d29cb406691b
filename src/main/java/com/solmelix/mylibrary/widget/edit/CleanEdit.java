/*
 * Compound input view that inflates a layout holding a text field and a delete icon. It shows the
 * icon only while the field has text, and clears the field when the icon is tapped. The views are
 * looked up before the listeners attach, so the constructor's order of calls matters.
 */
package com.solmelix.mylibrary.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.StringUtils;

/**
 * 带清除按钮的editText
 * 
 * 
 */
public class CleanEdit extends RelativeLayout {

	private EditText editText;

	private ImageView deleteIv;

	public CleanEdit(Context context) {
		this(context, null);
	}

	public CleanEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating must come before initView, because findViewById searches the children this
		// adds; otherwise both fields would be null.
		inflate(getContext(), R.layout.clean_edit_view, this);
		initView();
		onListener();
	}

	private void initView() {
		editText = (EditText) findViewById(R.id.edit_clean);
		deleteIv = (ImageView) findViewById(R.id.iv_delete);
		// Hidden until the first text change, after which onTextChanged keeps it in step with the
		// field.
		deleteIv.setVisibility(View.GONE);
	}

	private void onListener() {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Reads the field's current text rather than s; the icon is visible only when that
				// text is non-empty.
				if (!StringUtils.isObjectEmpty(editText.getText())) {
					deleteIv.setVisibility(VISIBLE);
				} else {
					deleteIv.setVisibility(GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		deleteIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting empty text fires the watcher above, which hides the icon again.
				editText.setText("");
			}
		});
	}

	/**
	 * 设置提示文本
	 * 
	 * @param text
	 *            文本
	 */
	public void setHint(CharSequence text) {
		// When StringUtils.isObjectEmpty reports the text empty, nothing happens and the current
		// hint is kept.
		if (!StringUtils.isObjectEmpty(text)) {
			editText.setHint(text);
		}
	}
}
