/*
 * Shows stored drawings as list rows, with a banner ad row in every fifth slot. A list position
 * maps to an image index by subtracting the ad rows before it. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. getItemCount must
 * agree with that layout so no position maps past the image list. Tapping a row or its edit button
 * opens the update screen with the record's fields. The delete button removes the record from
 * Realm and from the list.
 */
package com.selsaro.pentouch.drawingnotepad.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selsaro.pentouch.drawingnotepad.R;
import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;
import com.selsaro.pentouch.drawingnotepad.views.MainActivity;
import com.selsaro.pentouch.drawingnotepad.views.UpdateImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Indexes into this list are image indexes, not adapter positions; delete removes entries from
     * it.
     */
    private ArrayList<ImageData> imageData;
    private final static int MENU_ITEM_VIEW_TYPE = 0;
    private final static int BANNER_AD_VIEW_TYPE = 1;

    public ImagesAdapter(Context context, ArrayList<ImageData> imageData) {
        this.context = context;
        this.imageData = imageData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnEditData)
        ImageButton btnEditData;
        @BindView(R.id.dataName)
        TextView dataName;
        @BindView(R.id.dataImage)
        ImageView dataImage;
        @BindView(R.id.btnDelete)
        ImageButton btnDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType yields only these two values, so holder is assigned on every call.
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_view_list, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == BANNER_AD_VIEW_TYPE) {
            View banner = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            holder = new AdViewHolder(banner);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == MENU_ITEM_VIEW_TYPE) {
            // subtract the ad rows shown before this position
            int pos = position - position / 5;
            MyViewHolder myHolder = (MyViewHolder) holder;
            final ImageData images = imageData.get(pos);
            // The row image is decoded again from the stored bytes on every bind.
            Bitmap bitmap = BitmapFactory.decodeByteArray(images.getImage_Data(), 0, images.getImage_Data().length);
            myHolder.dataImage.setImageBitmap(bitmap);
            myHolder.dataName.setText(images.getImage_Name());

            myHolder.btnEditData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToUpdateScreen(images);
                }
            });

            myHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context is cast to Activity inside the transaction, so the adapter must
                    // be built with an Activity. The list screen is restarted before the local
                    // list changes.
                    Realm realmInstance = Realm.getDefaultInstance();
                    realmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<ImageData> images1 = realm.where(ImageData.class).equalTo("Image_Id", images.getImage_Id()).findAll();
                            // Image_Id is the primary key, so at most one record matches.
                            images1.deleteFirstFromRealm();
                            Intent intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });
                    realmInstance.close();

                    Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                    // pos was computed when this row was bound, so it indexes imageData as it was
                    // then.
                    imageData.remove(pos);
                    notifyDataSetChanged();

                }
            });

            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToUpdateScreen(images);
                }
            });

        } else if (getItemViewType(position) == BANNER_AD_VIEW_TYPE) {

            AdViewHolder adHolder = (AdViewHolder) holder;
            // A fresh ad request is built and loaded each time an ad row is bound.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adHolder.mAdView.loadAd(adRequest);


        }

    }

    /**
     * Starts the update screen with the record's bytes, date, id and name under these four extra
     * keys.
     */
    private void moveToUpdateScreen(final ImageData images) {
        Intent intent = new Intent(context, UpdateImageView.class);
        intent.putExtra("imageData", images.getImage_Data());
        intent.putExtra("imageDate", images.getImage_Date());
        intent.putExtra("imageId", images.getImage_Id());
        intent.putExtra("imageName", images.getImage_Name());
        context.startActivity(intent);
    }

    // every fifth row is a banner ad
    @Override
    public int getItemViewType(int position) {
        // Positions 4, 9, 14 and so on are ads, since position + 1 is a multiple of 5 there.
        if ((position + 1) % 5 == 0) {
            return BANNER_AD_VIEW_TYPE;
        }

        return MENU_ITEM_VIEW_TYPE;
    }
    /**
     * No ad follows the last image: 4 images give 4 rows, 5 give 6 (ad at 4), 9 give 11 (ads at 4
     * and 9), and an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        // one ad row between each group of four images
        return imageData.size() + Math.max(imageData.size() - 1, 0) / 4;
    }

    /**
     * findViewById returns null if the banner layout has no R.id.adView.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdView mAdView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdView = itemView.findViewById(R.id.adView);
        }
    }
}
