/*
 * Grid adapter that shows one wallpaper thumbnail per Pojo in the given list. Each getView call
 * inflates a new cell and starts a Picasso load of the item's image URL into the cell's ImageView,
 * showing a placeholder until it arrives.
 */
package com.solrorel.romanreignswallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrorel.romanreignswallpapers.R;
import com.solrorel.romanreignswallpapers.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {

    private int imageWidth;
    Pojo object;
    LayoutInflater layoutInflater;
    Activity activity;

    /**
     * Held by reference, so getCount reflects any later change to the caller's list once the view
     * refreshes.
     */
    private List<Pojo> data;


    public AdapterFavorite(List<Pojo> data, Activity activity, int width) {
        this.activity = activity;
        this.data = data;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = width;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter; callers index the list they passed in by
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The shared field is overwritten on every call and only holds the item of the cell most
        // recently bound.
        object = data.get(position);
        GroupItem gI = new GroupItem();
        // Lollipop and later use one cell layout, while older releases use the _pre variant. Both
        // must contain an ImageView with id item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The recycled convertView is ignored and a fresh cell is inflated for each position.
            convertView = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        } else convertView = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);

        gI.img_fav = convertView.findViewById(R.id.item);
        // The placeholder shows at once, and Picasso swaps in the downloaded image when the load
        // completes.
        Picasso.with(activity).load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(gI.img_fav);

        return convertView;
    }

    /**
     * Holder for the cell's ImageView. A new one is made on each getView call and is not attached
     * to the view.
     */
    class GroupItem {

        public ImageView img_fav;
    }

}
