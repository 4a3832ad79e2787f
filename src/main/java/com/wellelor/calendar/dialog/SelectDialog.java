/*
 * Lists strings in a dialog with a title and a close button, and reports taps to an
 * ItemClickListener. The views are built and the adapter attached in the constructor, so setTitle
 * works before show. Tapping a row does not close the dialog; the listener decides that, while the
 * close button only dismisses. The adapter reads the caller's list directly, so the dialog and the
 * caller share that list.
 */
package com.wellelor.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.calendar.R;

import java.util.ArrayList;

/**
 * 选择项列表Dialog
 */
public class SelectDialog extends Dialog {
    private ListView listView;
    private TextView titleView;
    private Button closeButton;
    private ItemAdapter adapter;

    private Context context;
    /**
     * Held by reference, not copied; the adapter takes its count and row text from this list.
     */
    private ArrayList<String> items;
    /**
     * Used once, to bring this row into view when the list is first set up.
     */
    private int selectedIndex;

    private ItemClickListener listener;

    public SelectDialog(Context context, ArrayList<String> items, int selectedIndex) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        setContentView(initView());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the title view of the inflated layout rather than the platform dialog title.
        titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
    }

    private View initView() {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.select_dialog, null);
        listView = (ListView) contentView.findViewById(R.id.lv_item);
        titleView = (TextView) contentView.findViewById(R.id.tv_select_title);
        closeButton = (Button) contentView.findViewById(R.id.btn_close);

        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        // Brings this row into view; the value is a 0-based position, so 5 shows the sixth item.
        listView.setSelection(selectedIndex);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (listener != null) {
                    // Passes both the string and its position; items.get(position) matches what
                    // the row shows because getView reads the same index.
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.this.dismiss();
            }
        });

        return contentView;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, String item, int position);
    }

    /**
     * An inner class, so it reads the dialog's items and context fields directly.
     */
    private class ItemAdapter extends BaseAdapter {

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
            // Row ids are simply positions, so they shift if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available: a new row is inflated and its
            // TextView is cached in a ViewHolder tag, so reused rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.simple_list, null);
                holder.text = (TextView) convertView.findViewById(R.id.itemname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.text.setText(items.get(position));

            return convertView;
        }

    }

    /**
     * Static holder for the one text view in each row.
     */
    static class ViewHolder {
        TextView text;
    }
}
