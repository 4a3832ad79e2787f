/*
 * Shows a string-array resource as a tappable list under a title, reports the tapped position to
 * an ItemListener and then closes. The text is loaded in the constructor, while the views are
 * built in onCreate, which the platform runs when the dialog is first shown.
 */
package com.wellelor.calendar.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellelor.calendar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDialog extends AlertDialog{
	String[] items;
	String title;
	private ListView listView;
	private TextView titleView;
	private SimpleAdapter adapter;
	private Context context;
	private ItemListener listener;

	public ListDialog(Context context, int itemsID, int title) {
		super(context);
		this.context = context;

		// Items and title are read once here; onCreate builds the rows and title from these stored
		// values.
		this.items = context.getResources().getStringArray(itemsID);
		if (this.items == null)
			this.items = new String[0];

		if (this.context.getString(title) == null)
			this.title = "";
		else
		this.title=this.context.getString(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_dialog_layout);
		titleView=(TextView) findViewById(R.id.title);
		titleView.setText(title);
		// Each item becomes a one-entry map under the key itemname, which the adapter binds to the
		// R.id.itemname view in each row. For example, items {A, B} become [{itemname=A},
		// {itemname=B}].
		List<Map<String, Object>> info = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < items.length; i++) {
			Map<String, Object> item0 = new HashMap<String, Object>();
			item0.put("itemname", items[i]);
			info.add(item0);
		}
		adapter=new SimpleAdapter(context, info, R.layout.simple_list, new String[] {"itemname"}, new int[] {R.id.itemname});
		listView=(ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		// 侦听当条目被选中时执行?
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The listener runs before the dialog closes, and position is the row index, which
				// equals the index into the original array.
				listener.onItemSelected(position);
				ListDialog.this.cancel();
				ListDialog.this.dismiss();
			}
		});
	}
	/**
	 * 点击后，项获取id
	 * @param listener
	 */
	public void setListener(ItemListener listener){
		this.listener=listener;
	}
	// 点击某一项的侦听
	/**
	 * 事件发生的回调时，项的位置被选中
	 */
	public interface ItemListener {
		// 该回调时事件的发生，项的位置被选中。
		void onItemSelected(int position);
	}

}
