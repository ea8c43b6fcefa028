/*
 * Loads every stored image record, highest id first, into a list and passes it to the view
 * callback. Records are copied one by one out of the default Realm's sorted results. An empty
 * store yields an empty list, so the callback still runs.
 */
package com.selsaro.pentouch.drawingnotepad.presentors;

import android.content.Context;
import android.util.Log;

import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class MainViewPresentor implements MainViewImp.MainViewPres {
    private MainViewImp.MainViewView mainViewView;
    private Context context;

    public MainViewPresentor(Context context, MainViewImp.MainViewView mainViewView) {
        this.context = context;
        this.mainViewView = mainViewView;
    }

    @Override
    public void onGettingDbData() {
        ArrayList<ImageData> imageData = new ArrayList<>();
        // Sorting Image_Id descending returns ids 3, 1, 2 as 3, 2, 1.
        RealmResults<ImageData> realmResults = Realm.getDefaultInstance().where(ImageData.class).findAllSorted("Image_Id", Sort.DESCENDING);

        if (realmResults.size() > 0) {

            for (int loop = 0; loop < realmResults.size(); loop++) {
                Log.i("**", "onGettingDbData(): " + realmResults.get(loop).getImage_Name());

                imageData.add(realmResults.get(loop));


            }

        }

        mainViewView.afterGetsDbData(imageData);


    }
}
