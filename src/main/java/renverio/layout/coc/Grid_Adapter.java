/*
 * Supplies a GridView with one ImageView per int in the array, in array order, each showing that
 * drawable resource. Views the grid hands back are reused, so only newly made ones get the
 * full-width, fixed-height, center-cropped setup.
 */
package renverio.layout.coc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter for one hall's image set: one cell per drawable id, in the array's order.
 */
public class Grid_Adapter extends BaseAdapter {

    Context context;
    int[] images;

    public Grid_Adapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Height is 120 density-independent pixels turned into pixels: at density 2.0 a cell
            // is 240 px tall.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                    (int) (120 * context.getResources().getDisplayMetrics().density)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call, reused view or new, because a recycled view still shows the image of
        // its earlier position.
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
