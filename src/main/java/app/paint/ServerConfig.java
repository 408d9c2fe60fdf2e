/*
 * Static settings for where pages are fetched and how saved pages are named, plus a lookup of each
 * chapter's download URL.
 */
package app.paint;

import android.os.Environment;

public class ServerConfig {
    public static String storagePath =Environment.getExternalStorageDirectory().getAbsolutePath()+"/.Textbookmath10/";
    /**
     * Also the prefix of every saved page file name, which FileLoader's comparator depends on
     * through its length.
     */
    public static String bookName="Textbook_math10";
    public static String baseUrl="http://203.0.113.10/api/OLevel_Islamiyat/";
    public static String urlSuffix="/?all=yes&c=YOUR_API_KEY";

    /**
     * Maps chapter index c from 0 to 13 to the folder chp_<c+1> between baseUrl and urlSuffix, so
     * c=4 gives the chp_5 URL; any other c returns an empty string.
     */
    public static String getChapterUrl(int c){
        String url="";
        if(c==0)
            url=baseUrl+"chp_1"+urlSuffix;
        else if(c==1)
            url=baseUrl+"chp_2"+urlSuffix;
        else if(c==2)
            url=baseUrl+"chp_3"+urlSuffix;
        else if(c==3)
            url=baseUrl+"chp_4"+urlSuffix;
        else if(c==4)
            url=baseUrl+"chp_5"+urlSuffix;
        else if(c==5)
            url=baseUrl+"chp_6"+urlSuffix;
        else if(c==6)
            url=baseUrl+"chp_7"+urlSuffix;
        else if(c==7)
            url=baseUrl+"chp_8"+urlSuffix;
        else if(c==8)
            url=baseUrl+"chp_9"+urlSuffix;
        else if(c==9)
            url=baseUrl+"chp_10"+urlSuffix;
        else if(c==10)
            url=baseUrl+"chp_11"+urlSuffix;
        else if(c==11)
            url=baseUrl+"chp_12"+urlSuffix;
        else if(c==12)
            url=baseUrl+"chp_13"+urlSuffix;
        else if(c==13)
            url=baseUrl+"chp_14"+urlSuffix;
        return url;
    }
}
