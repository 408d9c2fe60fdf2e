/*
 * RecyclerView adapter that shows a list of ChapterItem objects as cards inflated from
 * fragment_main_cardview. onCreateViewHolder inflates a card and looks up its three views once;
 * onBindViewHolder then fills them from the item at the given position.
 */
package app.ui.viewer;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.Olevels.MasteringIslamiyat.R;

import app.data.book.ChapterItem;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {

    public final List<ChapterItem> items;

    public ChapterAdapter(List<ChapterItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.image.setImageResource(items.get(position).imageId);
        // The page number is an int, so it is turned into text first; an int passed straight to
        // setText is taken as a string resource id.
        holder.pageNumber.setText(Integer.toString(items.get(position).pageNumber));
        // The root view carries its position as a tag, so code that handles a click on it can read
        // which chapter it shows.
        holder.root.setTag(position);
        Log.d("book", "onBindViewHolder: Adter chapters positions -> "+position);
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_cardview, parent, false);

        return new ChapterHolder(v);
    }


    public class ChapterHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final TextView pageNumber, title;
        public final ImageView image;

        public ChapterHolder(View itemView) {
            super(itemView);
            root = itemView;
            image = itemView.findViewById(R.id.unit_id);
            title = itemView.findViewById(R.id.unit_name);
            pageNumber = itemView.findViewById(R.id.unit_pos);
        }

    }
}
