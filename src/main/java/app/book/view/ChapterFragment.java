/*
 * Builds the chapter list as a vertical RecyclerView. onCreateView zips ChapterData's three
 * parallel arrays into one ChapterItem per index, pairing a title, an image id and a start page,
 * and hands the list to a ChapterAdapter.
 */
package app.book.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draterel.Olevels.MasteringIslamiyat.R;

import app.data.book.ChapterData;
import app.data.book.ChapterItem;
import app.ui.viewer.ChapterAdapter;

import java.util.ArrayList;

/**
 * The chapter list: one card per chapter title. A card's tap reaches the activity's
 * onClickCardView.
 */
public class ChapterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_chapter_list, container, false);
        ArrayList<ChapterItem> items = new ArrayList<>();
        // The loop bound is titles.length, so imageIds and startPages must be at least as long or
        // the lookup throws ArrayIndexOutOfBoundsException; extra entries in them are ignored.
        for (int i = 0; i < ChapterData.titles.length; i++) {
            items.add(new ChapterItem(ChapterData.titles[i], ChapterData.imageIds[i], ChapterData.startPages[i]));
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ChapterAdapter(items));
        return list;
    }
}
