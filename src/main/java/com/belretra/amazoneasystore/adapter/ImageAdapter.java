/*
 * Feeds a GridView from a category list: count and items come from the list, each id is its
 * position, and each cell's picture is loaded by the shared ImageLoader from the entry's URL.
 */
package com.belretra.amazoneasystore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.belretra.amazoneasystore.ResponseModel.CategoryResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Fills the home grid with one square image a category, a third of the screen wide.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CategoryResponse.Datum> mList;

    public ImageAdapter(Context context, List<CategoryResponse.Datum> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses the cell the grid hands back and builds one only when it is null, so size and
        // crop are set once per cell.
        ImageView iv = (ImageView) view;
        if (iv == null) {
            // Integer division rounds down: a 1080 px wide screen gives 360 px sides.
            int side = mContext.getResources().getDisplayMetrics().widthPixels / 3;
            iv = new ImageView(mContext);
            iv.setLayoutParams(new GridView.LayoutParams(side, side));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.getInstance().displayImage(mList.get(position).getUrlImage(), iv);
        return iv;
    }
}
