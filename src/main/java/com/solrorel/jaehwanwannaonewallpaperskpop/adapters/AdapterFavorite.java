/*
 * Supplies grid cells of wallpaper thumbnails from a list of Pojo items, with Picasso loading each
 * item's image URL into the cell's ImageView behind a placeholder drawable.
 */
package com.solrorel.jaehwanwannaonewallpaperskpop.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrorel.jaehwanwannaonewallpaperskpop.R;
import com.solrorel.jaehwanwannaonewallpaperskpop.utilities.Pojo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFavorite extends BaseAdapter {


    private List<Pojo> data;
    LayoutInflater layoutInflater;
    Activity activity;
    Pojo object;
    private int imageWidth;

    public AdapterFavorite(List<Pojo> data, Activity activity, int imageWidth) {
        this.activity = activity;
        this.data = data;
        this.layoutInflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they follow the order of the data list.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final GroupItem groupItem;
        // The object field is overwritten on each call and holds only the most recently bound
        // item.
        object = data.get(i);
        groupItem = new GroupItem();
        // A new cell is inflated on every call regardless of the view passed in; the API level
        // only chooses between the Lollipop-and-newer layout and the older one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            view = layoutInflater.inflate(
                    R.layout.lsv_item_grid_wallpaper, null);
        }else{
            view = layoutInflater.inflate(
                    R.layout.lsv_item_grid_wallpaper_pre, null);
        }


        groupItem.img_fav = view.findViewById(R.id.item);
        Picasso.with(activity).load(object.getImageurl()).placeholder(R.drawable.ic_thumbnail).into(groupItem.img_fav);
        return view;
    }
    class GroupItem {
        public ImageView  img_fav;
    }
}
