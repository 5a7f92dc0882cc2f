// Stand-in for the ad SDK (not the real SDK): the ad data that the popup reads.
package com.vivo.ad.model;

public final class AdModel {
    private final String appPackage;
    private final float score;
    private final String scoreText;

    public AdModel(String appPackage, float score, String scoreText) {
        this.appPackage = appPackage;
        this.score = score;
        this.scoreText = scoreText;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public float getScore() {
        return this.score;
    }

    public String getScoreText() {
        return this.scoreText;
    }
}
