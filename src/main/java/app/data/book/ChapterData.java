/*
 * Holds the static chapter tables for the book menu: chapter titles with line breaks for the
 * cards, chapter card drawables, and each chapter's start page, plus a switch lookup of start
 * pages. The pages and extraPages lists are static state that other code fills and reads.
 */
package app.data.book;

import com.draterel.Olevels.MasteringIslamiyat.R;

import java.util.ArrayList;

public class ChapterData {

    /**
     * Static and never set here, so it stays null until some caller assigns a list.
     */
    public static ArrayList<PageImage> pages;
    public static ArrayList<PageImage> extraPages;

    public static final String[] titles = {"Passages from the Holy Quran","History and Importance \nof the Holy Quran","Arabia Before Islam","Early Life Of the \nHoly Prophet (PBUH)","Umm-ul-Momineen","Caliphate of Hazrat Abu Bakar 632-34 AD","Unity of Oneness of Allah","Witness (Shahada)","Rights of Allah and Men","Jihad","Women in Islam","Rights of Non-Muslims \nin Islam","History and Importance \nof Ahadis","Selected Ahadis"};
    public static final int[] imageIds = {R.drawable.u1,R.drawable.u2,R.drawable.u3,R.drawable.u4,R.drawable.u5,R.drawable.u6,R.drawable.u7,R.drawable.u8,R.drawable.u9,R.drawable.u10,R.drawable.u11,R.drawable.u12,R.drawable.u13,R.drawable.u14,R.drawable.u15,R.drawable.u16 };
    public static final int[] startPages={1,23,45,55,138,192,225,251,283,289,293,302,304,316};

    /**
     * Returns the same value as startPages[chapter] for chapters 1 through 13, e.g.
     * getStartPage(4) gives 138; chapter 0, negatives and anything above 13 fall through the
     * switch and give 0.
     */
    public static int getStartPage(int chapter){
        int s=0;
        switch(chapter){

            case 1:
                s=23;
                break;
            case 2:
                s=45;
                break;
            case 3:
                s=55;
                break;
            case 4:
                s=138;
                break;
            case 5:
                s=192;
                break;
            case 6:
                s=225;
                break;
            case 7:
                s=251;
                break;
            case 8:
                s=283;
                break;
            case 9:
                s=289;
                break;
            case 10:
                s=293;
                break;
            case 11:
                s=302;
                break;
            case 12:
                s=304;
                break;
            case 13:
                s=316;
                break;

        }
        return s;
    }

}
