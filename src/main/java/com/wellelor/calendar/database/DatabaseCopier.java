/*
 * Opens a named database, first copying the same-named asset into the app's database directory
 * when no file exists there. An existing file is opened without copying, so changes stored in it
 * are kept. An exception before the final open returns null. A failure in that final open is
 * printed, and the Database is returned anyway.
 */
package com.wellelor.calendar.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DatabaseCopier {

  public static Database openDatabase(Context context, String dbName) {
    Database database = null;
    try {
      //获取数据库所在的路径
      String dstPath = context.getDatabasePath(dbName).getPath();
      //获取数据库目录
      File dstFile = context.getDatabasePath(dbName).getParentFile();
      if (!dstFile.exists()) {
        //不存在则创建目录
      	dstFile.mkdir();
      }
      database = new Database(context);
      if (dstFile.exists()){
        // The asset is opened before the file-existence check, so a missing asset throws and null
        // is returned even when the database file already exists.
        InputStream is = context.getResources().getAssets().open(dbName);
        byte[] buffer = new byte[1444];
        int count = 0;
        try {
          // 数据库已存在则直接打开，不再用assets覆盖
          if (new File(dstPath).exists()){
            is.close();
            database.open(dbName);
            return database;
          }
        }catch (Exception e){
          
        }
        FileOutputStream fos = new FileOutputStream(dstPath);
        // Copies in 1444-byte chunks until read returns -1, writing only the count actually read.
        while ((count = is.read(buffer)) != -1) {
          fos.write(buffer, 0, count);
        }
        fos.close();
        is.close();
      }
      // 指向创建好数据库，对数据库进行操作
      try {
        database.open(dbName);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    return database;
  }

}
