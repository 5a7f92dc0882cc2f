package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.gs.mad.GsAdResult;
import com.vivo.mobilead.listener.AdListener;

public final class VivoAdController$14 implements AdListener {
    final VivoAdController controller;
    final AdResultCallback callback;
    final Activity activity;
    final boolean initialVisible;
    final boolean isReady;
    final boolean canClose;
    final String adId;
    final ViewGroup group;

    public VivoAdController$14(VivoAdController controller, AdResultCallback callback, Activity activity, boolean initialVisible, boolean isReady, boolean canClose, String adId, ViewGroup group) {
        this.controller = controller;
        this.callback = callback;
        this.activity = activity;
        this.initialVisible = initialVisible;
        this.isReady = isReady;
        this.canClose = canClose;
        this.adId = adId;
        this.group = group;
    }

    @Override
    public void onAdReady() {
        if (this.initialVisible) {
            this.group.setVisibility(View.VISIBLE);
        }
        VivoAdController.report(this.callback, GsAdResult.SHOWN);
    }

    @Override
    public void onAdFailed(String error) {
        this.controller.destroyBanner();
        VivoAdController.report(this.callback, GsAdResult.NO_AD);
    }

    @Override
    public void onAdClosed() {
        this.controller.destroyBanner();
        VivoAdController.report(this.callback, GsAdResult.CLOSED);
    }
}
