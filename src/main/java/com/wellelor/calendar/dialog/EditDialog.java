/*
 * Adds one text field under a fixed title to the base dialog and hands that field to the listener
 * on each button click, so callers read the typed text in their callback.
 */
package com.wellelor.calendar.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.wellelor.calendar.R;

public class EditDialog extends BaseDialog {
	private EditText inputField;
	private InputListener inputListener;
	private Context context;

	public EditDialog(Context context) {
		super(context);
		this.context = context;
		// Runs after super() returns: BaseDialog's constructor calls its own private initView, not
		// this one, and context is assigned only on the line above.
		initView();
	}

	/** Builds the dialog header and content views. */
	private void initView() {
		setTitleText("保存收藏名");
		inputField = (EditText) LayoutInflater.from(context).inflate(
				R.layout.inptu_layout, null);
		addContent(inputField);
		// Set the interaction callbacks.
		setButtonListener(new BaseDialog.ButtonListener() {
			@Override
			public void onSecondButtonClick(View view) {
				if (inputListener != null)
					inputListener.onSecondButtonClick(view, inputField);
			}

			@Override
			public void onFirstButtonClick(View view) {
				if (inputListener != null)
					inputListener.onFirstButtonClick(view, inputField);
			}
		});
	}

	public void setInputListener(InputListener listener) {
		this.inputListener = listener;
	}

	// 添加监听器的接口
	public interface InputListener {
		void onSecondButtonClick(View view, EditText editText);

		void onFirstButtonClick(View view, EditText editText);
	}
}
