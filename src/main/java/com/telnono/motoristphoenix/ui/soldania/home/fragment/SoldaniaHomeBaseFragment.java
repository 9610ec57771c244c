package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.content.Intent;

import app.ui.fragment.BaseFragment;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;

import java.util.List;

/**
 * Common base for the Soldania home pages, so the host can push user info and routes and ask for
 * screen tracking without knowing which page is shown.
 */
public abstract class SoldaniaHomeBaseFragment extends BaseFragment {
    public abstract void updateUserInfo(SoldaniaUserInfo userInfo);

    public abstract void updateRoutes(List<SoldaniaRoute> routes, boolean addTopShadow);

    public abstract void trackScreen();

    /**
     * Empty by default so pages that start no activity for a result can ignore results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
