/*
 * Lists the solar-term names from a string array, each followed by this year's date for that term,
 * and opens a detail screen for the tapped term. onCreate sets the layout before initList, because
 * initList looks up the list view in that layout. The adapter reads the terms field, and initList
 * fills it before attaching the adapter, so getCount never sees a null array. A tap passes the
 * term's name as "title" in a Bundle to SolarTermsInfoActivity, which matches it against the same
 * array.
 */
package com.wellelor.calendar.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.calendar.R;
import com.wellelor.calendar.lunar.LunarCalendar;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.NumberUtil;

public class SolarTermsActivity extends BaseActivity implements View.OnClickListener {
  private ListView termsListView;  //24节气列表
  private String[] terms;
  private SolarTermsAdapter adapter;

  /**
   * 初始化列表
   */
  private void initList(){
    terms = getResources().getStringArray(R.array.solar_terms);
    adapter = new SolarTermsAdapter(this);
    termsListView = (ListView) this.findViewById(R.id.list);
    termsListView.setAdapter(adapter);
    //传递title
    termsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Bundle bundle = new Bundle();
        // Position indexes terms directly, because rows are laid out one per entry of terms in the
        // same order.
        bundle.putString("title", terms[position]);
        openActivity(SolarTermsInfoActivity.class, bundle);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.solar_terms);
    initList();
  }

  @Override
  public void onClick(View v) {

  }

  class ViewHolder{
    TextView titleView;
  }

  /**
   * 24节气的数据适配器
   */
  private class SolarTermsAdapter extends BaseAdapter {
    private Context context;
    public SolarTermsAdapter(Context context){
      this.context = context;
    }
    @Override
    public int getCount() {
      // Row count is the number of names, and getView assumes the year's comma-separated table has
      // at least this many entries in the same order.
      return terms.length;
    }

    @Override
    public Object getItem(int i) {
      return null;
    }

    @Override
    public long getItemId(int i) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
      ViewHolder viewHolder;
      // A recycled row keeps its ViewHolder in its tag, so the title view is looked up only when a
      // row is first inflated.
      if (convertView == null){
        viewHolder=new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.solar_term_list, null);
        viewHolder.titleView = (TextView) convertView.findViewById(R.id.term_title);
        convertView.setTag(viewHolder);
      }else{
        viewHolder = (ViewHolder) convertView.getTag();
      }
      //拼接日期
      String year = DateUtil.formatTime(DateUtil.getClampedNowMillis(), "yyyy");
      String solarTermTable = LunarCalendar.getSolarTermTable(NumberUtil.parseIntSafe(year));
      String dateTemp[] = solarTermTable.split(",");
      String date = DateUtil.reformatTime(dateTemp[position], "yyyy-MM-dd", " MM月dd日");
      viewHolder.titleView.setText(terms[position] + date);
      return convertView;
    }
  }
}
