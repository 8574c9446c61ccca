/*
 * Binds TextBannerBean items to item_banner pages for a banner view from the youth banner library.
 * Each page shows the bean's title and text. The picture is shown only when the image string names
 * a mipmap resource by numeric id.
 */
package com.pribevex.stockscanner.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.TextBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages with a picture, a title and a text. "res://mipmap/N" is the mipmap with id N;
 * anything else shows no picture.
 */
public class TextBannerAdapter extends BannerAdapter<TextBannerBean, TextBannerAdapter.Holder> {

    private static final String MIPMAP = "res://mipmap/";

    public TextBannerAdapter(List<TextBannerBean> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(Holder holder, TextBannerBean data, int position, int size) {
        if (data.getImage().startsWith(MIPMAP)) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(Integer.parseInt(data.getImage().substring(MIPMAP.length())));
        } else {
            // GONE rather than INVISIBLE, so a reused page that had a picture gives up its space.
            holder.image.setVisibility(View.GONE);
        }
        holder.title.setText(data.getTitle());
        holder.text.setText(data.getText());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView text;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_image);
            title = itemView.findViewById(R.id.banner_title);
            text = itemView.findViewById(R.id.banner_text);
        }
    }
}
