// Stand-in for the ad SDK (not the real SDK): an app's score, as its text and a row of stars.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.TextView;

public final class ScoreView extends TextView {
    private String scoreText = "";
    private float score;

    public ScoreView(Context context) {
        super(context);
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
        show();
    }

    public void setScore(float score) {
        this.score = score;
        show();
    }

    private void show() {
        setText(this.scoreText + " " + "\u2605".repeat(Math.round(this.score)));
    }
}
