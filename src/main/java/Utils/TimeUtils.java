package Utils;

public class TimeUtils {
    // Milliseconds as minutes and seconds, two digits each: 65000 gives "01:05".
    public static String toFormattedTime(int ms){
        int seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
