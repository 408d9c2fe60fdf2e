package app.ui.viewer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.b.a.d_2;
import com.facebook.drawee.d.e_2;
import com.draterel.Olevels.MasteringIslamiyat.R;

import f.f.e.e.j_2;
import f.f.e.e.n_2;
import f.f.e.j.g_2;

import app.data.book.PageImage;

import java.io.File;
import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;

public class FilePagerAdapter extends PagerAdapter {

    public ArrayList<PageImage> images = new ArrayList<>();
    public final Context context;
    public File folder;
    public final LayoutInflater inflater;
    public final int layoutId ;


    public FilePagerAdapter(Context context , int layoutId , ArrayList<PageImage> images, File folder,String category) {

        // Construvtor
        this.layoutId = layoutId;
        this.images = images;
        this.context = context;
        this.folder = folder;
        notifyDataSetChanged();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }

    @Override
    public int getCount() {

        int num = 0;

        try {
            num = images.size();
        }
        catch (Exception e)
        {
            Log.i("check value" , "dddddddd" );
        }
        return num;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Method that shows and sets the images to the pager adapter

        // Instaniate the holder view
        View view = inflater.inflate(layoutId, container, false);
        final PhotoDraweeView photoDraweeView = (PhotoDraweeView) view.findViewById(R.id.my_image_view);
        // Get the image of that position from its array

        PageImage image = images.get(position);


        Log.d("book", " imagepath "+image.name);
        Log.d("book","size= >"+String.valueOf(images.size()));

        File file = new File(folder,File.separator+image.name+".jpg");

        Log.d("book","instantiateItem: Complete path fkeybook -> "+file.getAbsolutePath());

        // Display the image
        Uri imageUri = Uri.fromFile(file);
        Log.d("book","imageUri English->"+imageUri.toString());
        n_2 imagePipelineFactory = n_2.a;
        d.s.a_2.o(imagePipelineFactory, "ImagePipelineFactory was not initialized!");
        j_2 imagePipelineFacade = imagePipelineFactory.l;
        if (imagePipelineFacade == null) {
            imagePipelineFacade = imagePipelineFactory.a();
            imagePipelineFactory.l = imagePipelineFacade;
        }
        imagePipelineFacade.b(imageUri);
        imagePipelineFacade.a();


        photoDraweeView.setImageURI(imageUri);

        photoDraweeView.getHierarchy().setPlaceholderImage(R.drawable.loading_page);

        e_2 controllerListener = new e_2 ()
        {
            public void d(String id, Object o, Animatable animatable)
            {
                g_2 imageInfo = (g_2) o;
                if (imageInfo == null)
                    return;
                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        };
        d_2 builder = com.facebook.drawee.b.a.b_2.a();
        builder.e(imageUri);
        builder.k = photoDraweeView.getController();
        builder.j = controllerListener;
        photoDraweeView.setController(builder.a());
        // Addign the image to the pajegr
        container.addView(view);
        return view;
    }

    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
