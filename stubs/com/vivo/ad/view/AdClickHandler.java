// Stand-in for the ad SDK (not the real SDK): handles a click on an ad's view.
package com.vivo.ad.view;

import android.view.View;

public interface AdClickHandler extends View.OnClickListener {
}
