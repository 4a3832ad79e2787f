/*
 * Adapter that shows the records list, one row per FavoriteBean. It reuses row views through a
 * ViewHolder and formats the title as a date and hour. It reads year, month, day and hour from the
 * calendar string and shows lunar stem-branch details with any solar term for that day. The static
 * selectMode flag, set by the screen using the adapter, decides whether row checkboxes are
 * visible.
 */
package com.wellelor.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.favorite.FavoriteBean;

import com.wellelor.calendar.R;
import com.wellelor.calendar.lunar.LunarCalendar;
import com.wellelor.calendar.util.DateUtil;
import com.wellelor.calendar.util.NumberUtil;

import java.util.ArrayList;

public class RecordAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * The list is the caller's own instance, not a copy, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    public ArrayList<FavoriteBean> items;
    /**
     * Static, so its value is shared by every adapter instance and lasts beyond any single screen.
     */
    public static boolean selectMode;

    class ViewHolder {
        TextView dateView; // 日期
        TextView detailView; // 详情
        CheckBox checkBox; // 复选框
    }

    public RecordAdapter(Context context, ArrayList<FavoriteBean> favoriteList) {
        this.items = favoriteList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it changes when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // 初始化Holder
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in its tag gives the child views without new lookups.
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.record_list_item_view, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.textView);
            holder.detailView = (TextView) convertView.findViewById(R.id.detail_view);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置选择框显示状态
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);

        FavoriteBean bean = items.get(position);
        if (bean != null) {

            // 格式化时间
            String time = DateUtil.reformatTime(bean.getTitle(), "yyyy-MM-dd HH", "yyyy年MM月dd日 HH时");
            time = TextUtils.isEmpty(time) ? bean.getTitle() : time;
            holder.dateView.setText(time + ";");
            try {
                // 公历时间
                String gregorianTime = bean.getCalendar().replace("00:00:00 ", "");
                String[] tempArray = gregorianTime.split(" ");
                String gregorianDate = tempArray[0];
                String[] date = gregorianDate.split("-");

                // 年、月、日、时辰
                int year = NumberUtil.parseIntSafe(date[0]);
                int month = NumberUtil.parseIntSafe(date[1]);
                int day = NumberUtil.parseIntSafe(date[2]);
                int hour = NumberUtil.parseIntSafe(tempArray[1]);

                // 当日特殊气节
                String specialDay = LunarCalendar.getSolarTermOfDay(year, month, day);
                // 获取详细日期信息
                String info = LunarCalendar.getLunarGanZhiDate(year, month, day, hour, specialDay);
                // 为详细信息view设置内容
                holder.detailView.setText(info);
            } catch (Exception e) {
                // A malformed string, such as one with no hour part, is logged and the detail view
                // is cleared, so a recycled row doesn't keep the previous record's text.
                e.printStackTrace();
                holder.detailView.setText("");
            }
            // The box is set from the bean and then copied back to it, so a recycled row shows
            // this record's state and not the previous one's.
            holder.checkBox.setChecked(bean.getChecked());
            bean.setChecked(holder.checkBox.isChecked());
        }
        holder.dateView.requestFocus();
        return convertView;
    }

}
