/*
 * Shows a date heading and a body text, both taken from the "date" and "content" extras, in the
 * shared content layout.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.wellelor.calendar.R;

public class TodayHistoryActivity extends BaseActivity{
  private String date;
  private String content;
  private TextView dateView;
  private TextView contentView;
  /**
   * 填充信息
   */
  private void loadContent(){
    dateView = (TextView) findViewById(R.id.title);
    contentView = (TextView) findViewById(R.id.content);

    date = getIntentBundle().getString("date");
    content = getIntentBundle().getString("content");

    // The "" + concatenation turns a null extra into the text "null" instead of passing null.
    dateView.setText(""+date);
    // A leading tab indents the first line of the body.
    contentView.setText("\t" + content);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.common_content);
    loadContent();
  }
}
