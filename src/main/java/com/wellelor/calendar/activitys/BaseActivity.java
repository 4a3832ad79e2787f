/*
 * Base activity that the calendar screens extend for shared setup, database access and navigation.
 * onCreate hides the soft keyboard before the window is built, and the pause and resume hooks
 * report each screen to SessionTracker. openActivity and getIntentBundle work as a pair: arguments
 * travel as one nested Bundle under the intent extra key "bundle", and the started screen reads
 * them back from that key.
 */
package com.wellelor.calendar.activitys;

import app.analytics.session.SessionTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.wellelor.calendar.database.Database;
import com.wellelor.calendar.database.DatabaseManager;
import com.wellelor.calendar.util.ToastUtil;

/**
 * 父类
 */
public class BaseActivity extends Activity {

	/**
	 * Holds null until a subclass calls openDatabase; subclasses then reach the database through
	 * this field.
	 */
	public Database database;

	/**
	 * 打开数据库
	 * 
	 * @param databaseName
	 *            数据库名称
	 * @return 打开的数据库
	 */
	public Database openDatabase(String databaseName) {
		// The handle is also stored in the field, so later calls in the subclass can use database
		// without keeping the return value.
		database = DatabaseManager.getDatabase(this, databaseName);
		return database;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// The keyboard mode is set before super.onCreate, so the window starts with the
			// keyboard hidden even when the layout has an editable field.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			// If startup throws, the user sees a short notice and the activity closes instead of
			// staying half-built.
			ToastUtil.showTip(getApplicationContext(), "程序出了点小问题，请退出重试");
			finish();
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Each screen's pause and resume are passed to the tracker before the superclass work
		// runs.
		SessionTracker.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		SessionTracker.onResume(this);
		super.onResume();
	}

	/**
	 * 跳转Activity
	 * 
	 * @param cls
	 *            目标Activity的类
	 * @see #openActivity(Class, Bundle)
	 */
	public void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	/**
	 * 跳转Activity
	 * 
	 * @param cls
	 *            目标Activity的类
	 * @param bundle
	 *            传递的参数
	 * @see #getIntentBundle()
	 */
	public void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			// The whole bundle goes under the single key "bundle" rather than being merged into
			// the intent's extras; getIntentBundle relies on that key.
			intent.putExtra("bundle", bundle);
		}
		startActivity(intent);
	}

	/**
	 * 获取传递的参数
	 * 
	 * @return 传递的参数
	 * @see #openActivity(Class, Bundle)
	 */
	public Bundle getIntentBundle() {
		Intent intent = getIntent();
		// Android returns null here when the screen was opened without a bundle, for example
		// through openActivity(cls), so callers must expect null.
		return intent.getBundleExtra("bundle");
	}

}
