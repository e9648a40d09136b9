/*
 * Feeds a grid of wallpaper thumbnails from a list of Pojo items. Each position gets one cell, and
 * Picasso fetches the item's image URL into it with a placeholder. The device's Android version
 * picks the cell layout. A fresh cell is inflated on every getView call, and the recycled view
 * passed in is overwritten.
 */
package com.solrorel.jisungwannaonewallpaperskpop.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrorel.jisungwannaonewallpaperskpop.R;
import com.solrorel.jisungwannaonewallpaperskpop.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {
    /**
     * Holds the item from the most recent getView call; each position overwrites it.
     */
    Pojo object;

    LayoutInflater layoutInflater;
    Activity activity;
    private List<Pojo> data;
    private int imageWidth;
    public AdapterFavorite(List<Pojo> data, Activity activity, int imageWidth) {
        this.activity = activity;
        this.data = data;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers must read items from the list passed in, not
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        object = data.get(i);

        GroupItem item = new GroupItem();
        // Lollipop and newer get one layout; older versions get a pre variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        } else {
            view = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }


        item.img_fav = view.findViewById(R.id.item);


        Picasso.with(activity).load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail).into(item.img_fav);

        return view;
    }
    /**
     * Holds the image view of one cell; getView builds a new one per call and does not store it on
     * the view.
     */
    class GroupItem {
        public ImageView img_fav;


    }
}
