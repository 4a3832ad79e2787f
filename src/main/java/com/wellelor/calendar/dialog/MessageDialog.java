/*
 * Base dialog whose content area holds a single text view for a message; the title and the buttons
 * come from the base class.
 */
package com.wellelor.calendar.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellelor.calendar.R;

public class MessageDialog extends BaseDialog {
    private TextView messageView;
    private Context context;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The root of the inflated layout must be a TextView for this cast; it is created only
        // after super() returns, because context is assigned only then.
        messageView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_message_layout,null);
        addContent(messageView);
    }

    @Override
    public void setTitleText(CharSequence title) {
        super.setTitleText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
