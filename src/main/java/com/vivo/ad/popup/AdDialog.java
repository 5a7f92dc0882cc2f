package com.vivo.ad.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdClickHandler;
import com.vivo.ad.view.AdLogoView;
import com.vivo.ad.view.ImageContainerView;
import com.vivo.ad.view.RoundImageView;
import com.vivo.ad.view.ScoreView;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.LogoBarHelper;

import org.cocos2dx.cpp.Utf8StringDecryptor;

public final class AdDialog extends Dialog {

    PositionListener listener;
    private int mode;
    private FrameLayout closeContainer;
    private ImageView iconImage;
    RelativeLayout mediaContainer;
    private ImageContainerView imageContainer;
    private RoundImageView backgroundImage;
    private TextView titleView;
    private ScoreView scoreView;
    private LinearLayout bottomBar;
    private AdClickHandler reporter;
    private RoundImageView mainImage;
    private Button closeButton;
    private TextView descView;
    private LinearLayout contentLayout;
    private AdLogoView adLabel;
    private Button actionButton;
    private LinearLayout infoLayout;
    private AdModel adItem;
    private LinearLayout iconContainer;
    private AdController controller;

    public AdDialog(Context context, AdModel adItem, AdController controller, AdClickHandler reporter) {
        super(context, android.R.style.Theme_Dialog);
        this.mode = 0;
        this.clickListener = new DialogClickListener(this);
        this.adItem = adItem;
        this.controller = controller;
        this.reporter = reporter;
        this.setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setFeatureDrawableAlpha(0, 0);
        this.requestWindowFeature(1);
        this.contentLayout = new LinearLayout(this.getContext());
        this.contentLayout.setOrientation(1);
        this.closeButton = new Button(this.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AdViewUtils.dpToPx(this.getContext(), 15.33F), AdViewUtils.dpToPx(this.getContext(), 15.33F));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        this.closeButton.setBackgroundDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
        this.closeButton.setLayoutParams(layoutParams);
        this.closeContainer = new FrameLayout(this.getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AdViewUtils.dpToPx(this.getContext(), 22.995F), AdViewUtils.dpToPx(this.getContext(), 22.995F));
        params2.gravity = Gravity.RIGHT;
        this.closeContainer.setLayoutParams(params2);
        this.closeContainer.addView(this.closeButton);
        this.contentLayout.addView(this.closeContainer);
        this.mediaContainer = new RelativeLayout(this.getContext());
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, AdViewUtils.dpToPx(this.getContext(), 266.67F));
        this.mediaContainer.setLayoutParams(params3);
        this.mediaContainer.setBackgroundColor(Color.parseColor(Utf8StringDecryptor.decrypt("", "")));
        this.contentLayout.addView(this.mediaContainer);
        this.imageContainer = new ImageContainerView(this.getContext());
        this.imageContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.mediaContainer.addView(this.imageContainer);
        this.mainImage = new RoundImageView(this.getContext(), AdViewUtils.dpToPx(this.getContext(), 3.33F));
        this.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.mainImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, AdViewUtils.dpToPx(this.getContext(), 266.67F)));
        this.imageContainer.addView(this.mainImage);
        this.infoLayout = new LinearLayout(this.getContext());
        this.infoLayout.setOrientation(1);
        this.infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.infoLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.imageContainer.addView(this.infoLayout);
        this.backgroundImage = new RoundImageView(this.getContext(), AdViewUtils.dpToPx(this.getContext(), 3.33F));
        this.backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, -1);
        int margin = AdViewUtils.dpToPx(this.getContext(), 7.67F);
        this.backgroundImage.setLayoutParams(imageParams);
        this.mediaContainer.addView(this.backgroundImage);
        this.iconContainer = new LinearLayout(this.getContext());
        this.iconContainer.setGravity(Gravity.CENTER);
        params2 = new LinearLayout.LayoutParams(-1, AdViewUtils.dpToPx(this.getContext(), 106.67F));
        this.iconContainer.setLayoutParams(params2);
        this.iconContainer.setBackgroundDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
        this.iconImage = new RoundImageView(this.getContext(), AdViewUtils.dpToPx(this.getContext(), 11.0F));
        margin = AdViewUtils.dpToPx(this.getContext(), 65.33F);
        this.iconImage.setLayoutParams(new ViewGroup.LayoutParams(margin, margin));
        this.iconContainer.addView(this.iconImage);
        this.infoLayout.addView(this.iconContainer);
        this.titleView = new TextView(this.getContext());
        this.titleView.setTextColor(Color.parseColor(Utf8StringDecryptor.decrypt("", "")));
        this.titleView.setTextSize(1, 21.33F);
        this.titleView.setSingleLine();
        this.titleView.setGravity(Gravity.CENTER);
        params3 = new LinearLayout.LayoutParams(-1, -2);
        params3.setMargins(0, AdViewUtils.dpToPx(this.getContext(), 20.0F), 0, AdViewUtils.dpToPx(this.getContext(), 7.0F));
        this.titleView.setLayoutParams(params3);
        this.infoLayout.addView(this.titleView);
        this.descView = new TextView(this.getContext());
        this.descView.setTextColor(Color.parseColor(Utf8StringDecryptor.decrypt("", "")));
        this.descView.setTextSize(1, 14.67F);
        this.descView.setSingleLine();
        this.descView.setGravity(Gravity.CENTER);
        this.descView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.infoLayout.addView(this.descView);
        this.scoreView = new ScoreView(this.getContext());
        params3 = new LinearLayout.LayoutParams(-2, -2);
        params3.setMargins(0, AdViewUtils.dpToPx(this.getContext(), 9.67F), 0, 0);
        this.infoLayout.addView(this.scoreView, params3);
        this.adLabel = new AdLogoView(this.getContext());
        margin = controller.getStyle();
        if (this.adItem != null) {
            if (AdViewUtils.isAppInstalled(this.getContext(), this.adItem.getAppPackage())) {
                if (controller.isOpenable()) {
                    this.applyLogoBackground(margin);
                } else {
                    this.adLabel.setBackgroundDrawable(20 == margin ? DrawableUtils.createStateDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")), DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", ""))) : DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
                }
            } else {
                this.adLabel.setBackgroundDrawable(20 == margin ? DrawableUtils.createStateDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")), DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", ""))) : DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
            }
        }
        if (controller.isDeepLinkStyle() && controller.isDeepLinkAvailable()) {
            this.applyLogoBackground(margin);
        }
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(AdViewUtils.dpToPx(this.getContext(), 126.67F), AdViewUtils.dpToPx(this.getContext(), 30.33F));
        labelParams.setMargins(0, AdViewUtils.dpToPx(this.getContext(), 10.0F), 0, AdViewUtils.dpToPx(this.getContext(), 22.67F));
        this.adLabel.setLayoutParams(labelParams);
        this.infoLayout.addView(this.adLabel);
        this.bottomBar = new LinearLayout(this.getContext());
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-2, -2);
        barParams.addRule(12);
        barParams.addRule(9);
        this.bottomBar.setLayoutParams(barParams);
        this.bottomBar.setPadding(0, 5, 0, 5);
        this.bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        this.bottomBar.setOrientation(0);
        GradientDrawable gradient = new GradientDrawable();
        margin = AdViewUtils.dpToPx(this.getContext(), 3.33F);
        gradient.setColor(Color.parseColor(Utf8StringDecryptor.decrypt("", "")));
        gradient.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (float) margin, (float) margin});
        if (Build.VERSION.SDK_INT >= 16) {
            this.bottomBar.setBackground(gradient);
        } else {
            this.bottomBar.setBackgroundDrawable(gradient);
        }
        if (controller != null && LogoBarHelper.fillLogoBar(this.getContext(), controller.getAdSource(), controller.getAdLogo(), controller.getAdTag(), this.bottomBar)) {
            if (this.bottomBar != null) {
                this.mediaContainer.removeView(this.bottomBar);
            }
            this.mediaContainer.addView(this.bottomBar);
        }
        this.actionButton = new Button(this.getContext());
        this.actionButton.setBackgroundDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
        margin = AdViewUtils.dpToPx(this.getContext(), 33.0F);
        params3 = new LinearLayout.LayoutParams(margin, margin);
        params3.topMargin = AdViewUtils.dpToPx(this.getContext(), 27.0F);
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        this.actionButton.setLayoutParams(params3);
        this.contentLayout.addView(this.actionButton);
        this.imageContainer.setClickHandler(this.reporter);
        this.adLabel.setClickHandler(this.reporter);
        this.closeButton.setOnClickListener(this.clickListener);
        this.backgroundImage.setClickHandler(this.reporter);
        this.mainImage.setClickHandler(this.reporter);
        this.actionButton.setOnClickListener(this.clickListener);
        if (controller != null) {
            this.updateButtonVisibility();
            if (!controller.isAppStyle() && !controller.isDeepLinkStyle()) {
                this.mediaContainer.setBackgroundDrawable(this.createRoundedBackground(Color.parseColor(Utf8StringDecryptor.decrypt("", ""))));
                this.imageContainer.setVisibility(View.GONE);
                this.backgroundImage.setVisibility(View.VISIBLE);
                this.backgroundImage.setImageBitmap(controller.getImageBitmap());
            } else {
                this.mediaContainer.setBackgroundDrawable(this.createRoundedBackground(-1));
                this.imageContainer.setVisibility(View.VISIBLE);
                this.backgroundImage.setVisibility(View.GONE);
                if (controller.getStyle() == 20) {
                    this.iconContainer.setVisibility(View.VISIBLE);
                    this.titleView.setVisibility(View.VISIBLE);
                    this.descView.setVisibility(View.VISIBLE);
                    this.mainImage.setVisibility(View.GONE);
                    this.iconImage.setImageBitmap(controller.getIconBitmap());
                    this.titleView.setText(controller.getTitle());
                    this.descView.setText(controller.getDescription());
                    if (this.adItem.getScore() > 0.0F && !TextUtils.isEmpty(this.adItem.getScoreText())) {
                        this.scoreView.setScoreText(this.adItem.getScoreText() + Utf8StringDecryptor.decrypt("", ""));
                        this.scoreView.setScore(this.adItem.getScore());
                        margin = this.getContext().getResources().getConfiguration().orientation;
                        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) this.scoreView.getLayoutParams();
                        params6.setMargins(0, AdViewUtils.dpToPx(this.getContext(), margin == 1 ? 14.0F : 9.0F), 0, 0);
                        this.scoreView.setLayoutParams(params6);
                        this.scoreView.setVisibility(View.VISIBLE);
                    } else {
                        this.scoreView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    this.iconContainer.setVisibility(View.GONE);
                    this.titleView.setVisibility(View.GONE);
                    this.descView.setVisibility(View.GONE);
                    this.scoreView.setVisibility(View.GONE);
                    this.mainImage.setVisibility(View.VISIBLE);
                    this.mainImage.setImageBitmap(controller.getImageBitmap());
                    RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(-2, -2);
                    infoParams.addRule(12);
                    infoParams.addRule(14);
                    this.infoLayout.setLayoutParams(infoParams);
                }
                if (6 == controller.getAdType()) {
                    this.adLabel.setVisibility(View.GONE);
                }
            }
        }
        this.setContentView(this.contentLayout,
                new ViewGroup.LayoutParams(AdViewUtils.dpToPx(this.getContext(), 260.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View.OnClickListener clickListener;

    // Mode 0 shows the bottom button in portrait and the top-right close button otherwise;
    // mode 1 always shows the bottom button.
    private void updateButtonVisibility() {
        int buttonSize = AdViewUtils.dpToPx(this.getContext(), 33.0F);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        int orientation = this.getContext().getResources().getConfiguration().orientation;

        if (this.mode == 0) {
            if (orientation == 1) {
                buttonParams.topMargin = AdViewUtils.dpToPx(this.getContext(), 27.0F);
                buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
                this.actionButton.setLayoutParams(buttonParams);
                this.actionButton.setVisibility(View.VISIBLE);
                this.closeContainer.setVisibility(View.GONE);
            } else {
                this.closeContainer.setVisibility(View.VISIBLE);
                this.actionButton.setVisibility(View.GONE);
            }
        } else if (this.mode == 1) {
            this.actionButton.setVisibility(View.VISIBLE);
            this.closeContainer.setVisibility(View.GONE);
            int topMargin = orientation == 1 ? AdViewUtils.dpToPx(this.getContext(), 27.0F) : AdViewUtils.dpToPx(this.getContext(), 13.0F);
            buttonParams.topMargin = topMargin;
            buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
            this.actionButton.setLayoutParams(buttonParams);
        }
    }

    private Drawable createRoundedBackground(int color) {
        int radius = AdViewUtils.dpToPx(this.getContext(), 3.33F);
        float[] corners = new float[]{
                (float) radius, (float) radius,
                (float) radius, (float) radius,
                (float) radius, (float) radius,
                (float) radius, (float) radius
        };

        RoundRectShape shape = new RoundRectShape(corners, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    private void applyLogoBackground(int logoType) {
        this.adLabel.setBackgroundDrawable(20 == logoType ?
                DrawableUtils.createStateDrawable(DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")),
                        DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", ""))) :
                DrawableUtils.getDrawable(this.getContext(), Utf8StringDecryptor.decrypt("", "")));
    }

    public final void setMode(int mode) {
        this.mode = mode;
        this.updateButtonVisibility();
    }

    public final void setListener(PositionListener listener) {
        this.listener = listener;
        this.setOnShowListener(new DialogShowListener(this));
    }

    public interface PositionListener {
        void onPositionChanged(int top, int leftMargin, int dialogHeight, int dialogWidth);
    }
}
