/*
 * Keeps one lazily created Database per known name in static fields. "history.db" and
 * "calendar_new.db" are copied from assets through DatabaseCopier. "private.db" is opened
 * directly, with the helper creating the file. Any other name shows a toast and returns null.
 */
package com.wellelor.calendar.database;

import android.content.Context;

import com.wellelor.calendar.util.ToastUtil;

public class DatabaseManager {
    // 采用单例
	private static Database historyDb;
	private static Database privateDb;
	private static Database calendarDb;
	public static Database getDatabase( Context context, String dbName) {
	  if (dbName.equals("history.db")){
	    if (historyDb == null) {
	      // If copying fails, null is stored, so the next call for this name tries again.
	      historyDb = DatabaseCopier.openDatabase(context, dbName);
	    }
			return historyDb;
	  }else if(dbName.equals("private.db")){
	    if (privateDb == null) {
	      privateDb = new Database(context);
        try {
          privateDb.open(dbName);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return privateDb;
	  }else if (dbName.equals("calendar_new.db")){
		    if (calendarDb == null) {
		    	calendarDb = DatabaseCopier.openDatabase(context, dbName);
		    }
		    return calendarDb;
	  }else{
			ToastUtil.show(context, "当前数据库不存在");
			return null;
	  }
	}

}
