/*
 * Shows one solar term's introduction. The trimmed "title" extra is matched against the names
 * array, and the matching index picks the text from a parallel intro array. An empty intro shows a
 * fixed placeholder instead.
 */
package com.wellelor.calendar.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.wellelor.calendar.R;

public class SolarTermsInfoActivity extends BaseActivity{
  private TextView titleView;
  private TextView contentView;
  private String title;
  private String[] terms;
  private String[] contents;
  private int index;
  /**
   * 填充信息
   */
  private void loadContent(){
    terms = getResources().getStringArray(R.array.solar_terms);
    contents = getResources().getStringArray(R.array.solar_term_intro);
    titleView = (TextView) findViewById(R.id.title);
    contentView = (TextView) findViewById(R.id.content);

    title = getIntentBundle().getString("title").trim();
    // If no name matches, index keeps its default of 0, so the first term's intro is shown under
    // the unmatched title.
    for (int i = 0; i < terms.length; i++) {
      if (title.equals(terms[i])){
        index = i;
        break;
      }
    }

    titleView.setText(""+title);

    // contents is read as parallel to terms: the same position describes the same term.
    String content = contents[index];
    if (!TextUtils.isEmpty(content)){
      //获取到内容就显示
      contentView.setText(content);
    }
    else{
      //未获取到内容，提示“暂无相关数据”
      contentView.setText("暂无相关数据");
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.common_content);
    loadContent();
  }
}
