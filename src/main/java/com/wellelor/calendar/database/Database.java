/*
 * Wraps one SQLiteDatabase opened by name through an inner SQLiteOpenHelper. The constructor only
 * stores the context. open must run before query, insert or delete, since those use the db field
 * that open sets. The helper calls onCreate, which creates the favorite table, when the file's
 * stored schema version is 0. onUpgrade does nothing when the stored version is below 2.
 */
package com.wellelor.calendar.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellelor.calendar.util.LogUtil;

public class Database {
  
  private SQLiteDatabase db;
  private Context context = null;
  private DatabaseHelper helper;

  /**
   * DatabaseHelper 辅助类
   */
  private static class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String dbName) {
      // Schema version 2 is what SQLiteOpenHelper compares with the version stored in the file to
      // choose between onCreate and onUpgrade.
      super(context, dbName, null, 2);
      LogUtil.logError("运行 --> DatabaseHelper 构造");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // 收藏夹表
      String sql = "create table favorite (ID integer PRIMARY KEY AUTOINCREMENT, postion integer, title varchar, sDate varchar(12), notes varchar)";
      db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

  }

  // 构造函数
  public Database(Context c) {
    context = c;
  }

  public Database open(String dbName) {
    helper = new DatabaseHelper(context, dbName);
    db = helper.getWritableDatabase();
    return this;
  }

  /**
   * 查询数据库
   * 
   * @param tableName
   * @param whereClause
   * @return Cursor
   */
  public Cursor query(String tableName, String whereClause) {
    // whereClause is appended straight after the table name, so it must start with a space, as in
    // " where ID=1". An empty string selects every row.
    String sql = "select * from " + tableName + whereClause;
    return db.rawQuery(sql, null);
  }

  /**
   * 按参数查询数据库
   * 
   * @param tableName
   * @param whereClause 以 ? 占位
   * @param args
   * @return Cursor
   */
  public Cursor query(String tableName, String whereClause, String[] args) {
    // Each element of args binds to one ? placeholder in whereClause, in order.
    return db.rawQuery("select * from " + tableName + whereClause, args);
  }

  /**
   * 数据库插入数据
   * 
   * @param tableName
   * @param cv
   * @return long
   */
  public long insert(String tableName, ContentValues cv) {
    // SQLiteDatabase.insert returns the new row ID, or -1 if the insert failed.
    return db.insert(tableName, null, cv);
  }

  /**
   * 数据库删除
   * 
   * @param tableName
   * @param whereClause
   * @return boolean
   */
  public boolean delete(String tableName, String whereClause) {
    LogUtil.logError("运行 --> delete");
    // Returns true only when at least one row was removed. A null whereClause removes every row.
    return db.delete(tableName, whereClause, null) > 0;
  }

}
