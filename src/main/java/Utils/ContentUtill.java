/*
 * Reads values from the current row of a Cursor: getLong always reads the audio _ID column and
 * returns it as a decimal string, and getTime reads an int column and passes it to TimeUtils for
 * formatting.
 */
package Utils;

import android.database.Cursor;
import android.provider.MediaStore.Audio;

public class ContentUtill {
    //获取long类型属性
    public static String getLong(Cursor cursor){
        int indexs = cursor.getColumnIndexOrThrow(Audio.Media._ID);
        return "" + cursor.getLong(indexs);
    }
    //获取int类型属性
    public static int getInt(Cursor cursor,String name){
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no column with
        // this name.
        int index = cursor.getColumnIndexOrThrow(name);
        return  cursor.getInt(index);
    }
    //获取时间
    public static String getTime(Cursor cursor,String name){
        int time = getInt(cursor,name);
        return  TimeUtils.toFormattedTime(time);
    }
}
