/*
 * Builds a themed dialog with a title, a vertical content area that callers fill, and a row of two
 * buttons, all inflated once in the constructor. Either button dismisses the dialog first and then
 * passes the click to the single ButtonListener, if one is set. Subclasses add their own views
 * through addContent once the superclass constructor has finished.
 */
package com.wellelor.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellelor.calendar.R;

/**
 * 基础Dialog
 */
public class BaseDialog extends Dialog {
	private TextView titleView;
	private LinearLayout contentLayout, buttonLayout;
	/**
	 * Protected so subclasses can change the text or visibility directly; both are wired to click
	 * handlers in initView.
	 */
	protected Button firstButton, secondButton;

	private Context context;

	/**
	 * May stay null, in which case a button click only dismisses the dialog.
	 */
	private ButtonListener listener;

	public BaseDialog(Context context) {
		this(context, R.style.BaseDialog);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		// Stored before initView runs, because initView inflates the layout with this context.
		this.context = context;
		initView();
	}

	private void initView() {
		// Inflated with no parent, so the root's layout params from the XML are not applied;
		// setContentView at the end attaches the whole tree.
		final View contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_content);
		buttonLayout = (LinearLayout) contentView.findViewById(R.id.ll_button);
		firstButton = (Button) contentView.findViewById(R.id.btn_first);
		secondButton = (Button) contentView.findViewById(R.id.btn_second);
		firstButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal happens before the callback, so a listener that opens another dialog
				// or reads state sees this one already closing.
				dismiss();
				if (listener != null) {
					listener.onFirstButtonClick(v);
				}
			}
		});
		secondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onSecondButtonClick(v);
				}
			}
		});
		this.setContentView(contentView);
	}

	/**
	 * 添加子内容
	 *
	 * @param contentView 子内容view
	 */
	public void addContent(View contentView) {
		// Each child fills the width and takes its own height, and children stack in the order
		// they are added.
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentView.setLayoutParams(layoutParams);
		contentLayout.addView(contentView);
	}

	/**
	 * 设置标题文字
	 *
	 * @param title 文字
	 */

	public void setTitleText(CharSequence title) {
		titleView.setText(title);
	}
	
	public void setSecondButtonText(CharSequence title) {
		secondButton.setText(title);
	}
	

	
	/**
	 * 隐藏按钮
	 * @param index 按钮索引
	 */
	public void hideButton(int index){
		switch (index) {
		// Index 0 hides the whole button row, so both buttons go; 1 hides only the second button;
		// any other value does nothing.
		case 0:buttonLayout.setVisibility(View.GONE);break;
		case 1:secondButton.setVisibility(View.GONE);break;
		default:
			break;
		}
	}

	/**
	 * 设置按钮监听器
	 *
	 * @param listener 监听器
	 */

	public void setButtonListener( ButtonListener listener) {
		this.listener = listener;
	}

	public interface ButtonListener {
		void onFirstButtonClick(View view);

		void onSecondButtonClick(View view);
	}

}
