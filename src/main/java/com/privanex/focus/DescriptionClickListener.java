/*
 * Click handler that changes two MainActivity views directly; Android delivers view clicks on the
 * UI thread, so no posting is needed here.
 */
package com.privanex.focus;

import android.view.View;

final class DescriptionClickListener implements View.OnClickListener {

    private MainActivity activity;

    DescriptionClickListener(MainActivity mainActivity){activity=mainActivity;}

    public final void onClick(View v){
        // Hides the card image and puts the description back in the status text.
        activity.cardImage.setVisibility(View.GONE);
        activity.statusText.setText(R.string.Description);
    }
}
