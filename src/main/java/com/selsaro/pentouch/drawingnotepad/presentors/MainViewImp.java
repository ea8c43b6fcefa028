/*
 * Pairs the main list's callbacks: the presenter loads stored images, then hands the list to the
 * view.
 */
package com.selsaro.pentouch.drawingnotepad.presentors;

import com.selsaro.pentouch.drawingnotepad.realmDbData.ImageData;

import java.util.ArrayList;

public class MainViewImp {
    public interface MainViewPres{
        void onGettingDbData();
    }
    public interface MainViewView{
        void afterGetsDbData(ArrayList<ImageData> imageData);
    }

}
