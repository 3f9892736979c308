/*
 * Ships a prebuilt SQLite database as numbered asset pieces and, the first time it is opened,
 * joins them into one file under the app's databases folder. The public openDatabase builds the
 * path from DB_PATH and DB_NAME, copies only when that file is missing, and keeps the opened
 * handle in the database field.
 */
package com.telmevia.zhongyao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	final private Context context;	
	public static String DB_NAME = "zhongyao.db3";
    public static String PACKAGE_NAME="com.telmevia.zhongyao";
    /**
     * Environment.getDataDirectory returns "/data" on standard devices, so the "/data" prefix
     * gives a path of the form /data/data/<package>/databases.
     */
    public static String DB_PATH="/data"+ Environment.getDataDirectory().getAbsolutePath()
                    +"/"+PACKAGE_NAME+"/databases";  //在手机里存放数据库的位置
    private SQLiteDatabase database;
    private final int BUFFER_SIZE=400000;
    private Boolean SDCARD=false;
    /**
     * The pieces are named zhongyao.db3.101 through zhongyao.db3.118, both ends included, so 18
     * assets are appended in ascending order into the one output stream.
     */
    private static final int ASSETS_SUFFIX_BEGIN=101;
    private static final int ASSETS_SUFFIX_END=118;
	DBManager(Context context) {
		this.context = context;
	}
	public SQLiteDatabase openDatabase(){
		
		return this.database = this.openDatabase(DB_PATH+"/"+DB_NAME);
	}
	private SQLiteDatabase openDatabase(String dbfile){
		try {
			System.out.println(dbfile);
			// An existing file is opened as it is, so once a copy has finished it is not repeated
			// on later opens.
			if (!(new File(dbfile).exists())) {
				//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
				if(!new File(DB_PATH).exists()){
					new File(DB_PATH).mkdirs();
				}
				FileOutputStream os=new FileOutputStream(dbfile);//如果数据库不存在对数据库进行COPY
				int i=ASSETS_SUFFIX_BEGIN;//读入的起始值
				while(i<=ASSETS_SUFFIX_END){ 
                    //开始COPY
                    InputStream is=this.context.getAssets().open(DB_NAME+"."+i);//读入原文件 
                    System.out.println(DB_NAME+"."+i);
                    byte[]buffer=new byte[BUFFER_SIZE];
                    int count=0;
                    // read returns -1 at the end of the stream, which ends the loop. Only the
                    // count actually read is written, so a short final read adds no stale bytes
                    // from the buffer.
                    while((count=is.read(buffer))>0){ 
                            os.write(buffer,0,count);
                    } 
                    os.flush(); 
                    is.close(); 
                    i++;
				}
				os.close();
			}
			return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		} catch (FileNotFoundException e) {
			Log.e("Database","File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		// An IO failure during the copy ends here: the partial file is removed, so the next start
		// copies again, and the caller gets null instead of an exception.
		new File(dbfile).delete();
		return null;
	}
	
}
