/*
 * ViewPager adapter that shows book pages as zoomable images, each read from a JPEG in the
 * <bookName>_keybook folder of the app's external downloads directory. For each position it
 * inflates the page layout, builds the file path from the PageImage name, drops any cached copy of
 * that file from the image pipeline, and attaches a drawee controller whose listener sizes the
 * zoom view to the decoded image. Returning POSITION_NONE from getItemPosition makes the pager
 * rebuild every page after notifyDataSetChanged.
 */
package app.ui.viewer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.draterel.Olevels.MasteringIslamiyat.R;

import app.data.book.PageImage;

import java.io.File;
import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;

public class ExternalPagerAdapter extends PagerAdapter {

    public ArrayList<PageImage> images = new ArrayList<PageImage>();
    public final Context context;
    public String bookName="";
    public final LayoutInflater inflater;

    /**
     * Layout inflated for each page; its root must be a LinearLayout, because destroyItem casts to
     * it, and it must contain my_image_view.
     */
    public final int layoutId ;

    public ExternalPagerAdapter(Context context , int layoutId , ArrayList<PageImage> images , String bookName) {

        // Construvtor
        this.layoutId = layoutId;
        this.images = images;
        this.context = context;
        notifyDataSetChanged();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bookName=bookName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }

    @Override
    public int getCount() {

        // Returns 0 instead of throwing when images is null, because size() then fails and the
        // catch keeps num at 0.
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

        File sdCard = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String folderName=bookName+"_keybook";
        final File fKeyBook = new File(sdCard, folderName);
        Log.d("book", " imagepath "+image.name);
        Log.d("book","size= >"+String.valueOf(images.size()));

        // A page named Textbook_math10_page_3 resolves to
        // <downloads>/<bookName>_keybook/Textbook_math10_page_3.jpg.
        String fileCompName=fKeyBook+File.separator+image.name+".jpg";
        File file = new File(fileCompName);
        Log.d("book","instantiateItem: Comple file name in adapter -> "+file);

        // Display the image
        Uri imageUri = Uri.fromFile(file);

        // The page file may have been rewritten under the same path, so the cached entry for this
        // Uri is evicted and memory caches are cleared before loading, making the view decode the
        // current file.
        ImagePipeline imagePipelineFacade = ImagePipelineFactory.getInstance().getImagePipeline();
        imagePipelineFacade.evictFromCache(imageUri);
        imagePipelineFacade.clearMemoryCaches();


        photoDraweeView.setImageURI(imageUri);

        photoDraweeView.getHierarchy().setPlaceholderImage(R.drawable.loading_page);

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable)
            {
                // The listener can fire without image info; then the zoom view keeps its earlier
                // size.
                if (imageInfo == null)
                    return;
                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        };
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(imageUri);
        // Passing the old controller lets the pipeline reuse it instead of building a new one on
        // every bind.
        builder.setOldController(photoDraweeView.getController());
        builder.setControllerListener(controllerListener);
        photoDraweeView.setController(builder.build());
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
