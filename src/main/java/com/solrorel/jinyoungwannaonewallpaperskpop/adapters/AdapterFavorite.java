/*
 * Supplies a grid of wallpaper thumbnails from a list of Pojo items. It inflates one cell per
 * position and has Picasso load each item's image URL into that cell, with a placeholder showing
 * until the image arrives.
 */
package com.solrorel.jinyoungwannaonewallpaperskpop.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrorel.jinyoungwannaonewallpaperskpop.R;
import com.solrorel.jinyoungwannaonewallpaperskpop.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {

    Pojo object;
    Activity activity;
    LayoutInflater layoutInflater;
    private List<Pojo> data;
    private int imageWidth;

    public AdapterFavorite(List<Pojo> data, Activity activity, int imageWidth) {
        super();
        this.activity = activity;
        this.data = data;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned here, so callers must read from the list itself; getItemId
        // simply uses the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        object = data.get(position);
        GroupItem gi = new GroupItem();
        // A new view is inflated on every call and the passed convertView is not reused. API 21
        // and later use one layout, and older versions use the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertView = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper, null);
        } else {
            convertView = layoutInflater.inflate(R.layout.lsv_item_grid_wallpaper_pre, null);
        }

        gi.img_fav = convertView.findViewById(R.id.item);

        Picasso.with(activity)
                .load(object.getImageurl())
                .placeholder(R.drawable.ic_thumbnail)
                .into(gi.img_fav);

        return convertView;
    }

    /**
     * Holds only the cell's image view and is created fresh for each getView call.
     */
    class GroupItem {
        public ImageView img_fav;
    }
}
