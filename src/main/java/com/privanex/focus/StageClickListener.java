/*
 * Advances the card trick one step per tap of the next button, changing the instruction text and
 * which views MainActivity shows. Steps 1 to 5 give instructions and step 6 asks for the computed
 * number. Step 7 reveals the card from that number and may start ShowAdThread. Step 8 restores the
 * opening view and sets stage back to 0.
 */
package com.privanex.focus;

import android.view.View;

final class StageClickListener implements View.OnClickListener {
    private MainActivity activity;

    StageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // At step 6 the step advances only when the input parses as an int; otherwise isInteger
        // shows a toast and the step 6 branch runs again with the input still shown. The text
        // checked here is the same text parsed at step 7 in this tap, so that parse does not fail.
        if ((activity.stage != 6) || (MainActivity.isInteger(activity.input.getText().toString()))) {
            activity.stage++;
        }
        if (activity.stage == 1) {
            activity.statusText.setText(R.string.Select_card);
            activity.cardImage.setVisibility(View.VISIBLE);
            } else if (activity.stage == 2) {
            activity.statusText.setText(R.string.subtract_one);
            activity.cardImage.setVisibility(View.GONE);
        } else if (activity.stage == 3) {
            activity.statusText.setText(R.string.multiply_two);
            } else if (activity.stage == 4) {
                activity.statusText.setText(R.string.subtract_one_again);
                } else if (activity.stage == 5) {
            activity.statusText.setText(R.string.add_number);
            } else if (activity.stage == 6) {
                activity.statusText.setText(R.string.print_result);
                activity.input.setVisibility(View.VISIBLE);
                activity.input.requestFocus();
                } else if (activity.stage == 7) {
            activity.statusText.setText(R.string.your_card);
                activity.input.setVisibility(View.GONE);
                activity.descriptionButton.setVisibility(View.VISIBLE);
            activity.nextButton.setText(R.string.Again);
            int n = Integer.parseInt(activity.input.getText().toString());
            activity.sessionCount++;
            long currentTime = System.currentTimeMillis();
            long difference = currentTime - activity.lastRequestTime;
            // ShowAdThread starts only when at least minRequestInterval milliseconds, 30000 by
            // default, have passed since lastRequestTime.
            if ((activity.sessionCount > 1) && (difference >= activity.minRequestInterval) ) {
                ShowAdThread adThread = new ShowAdThread(activity, currentTime);
                adThread.start();
            }
            // Integer division maps three inputs to each card: 12, 13 and 14 all give (n + 3) / 3
            // = 5 and show the five image. A result outside 2 to 10 matches no branch and leaves
            // the all image set by onCreate or the step 8 reset.
            int result = ((n) + 3)/3;
            activity.cardImage.setVisibility(View.VISIBLE);
            if (result == 2){
                activity.cardImage.setBackgroundResource(R.drawable.two);
            } else if (result==3){
                activity.cardImage.setBackgroundResource(R.drawable.three);
            } else if (result==4){
                activity.cardImage.setBackgroundResource(R.drawable.four);
            } else if (result==5){
                activity.cardImage.setBackgroundResource(R.drawable.five);
            } else if (result==6){
                activity.cardImage.setBackgroundResource(R.drawable.six);
            } else if (result==7){
                activity.cardImage.setBackgroundResource(R.drawable.seven);
            } else if (result==8){
                activity.cardImage.setBackgroundResource(R.drawable.eight);
            } else if (result==9){
                activity.cardImage.setBackgroundResource(R.drawable.nine);
            } else if (result==10) {
                activity.cardImage.setBackgroundResource(R.drawable.ten);
            }
        } else if (activity.stage == 8) {
            activity.statusText.setText(R.string.Introduction);
            activity.input.setVisibility(View.GONE);
            activity.descriptionButton.setVisibility(View.GONE);
            activity.cardImage.setVisibility(View.GONE);
            activity.cardImage.setBackgroundResource(R.drawable.all);
            activity.nextButton.setText(R.string.next);
            // Back at 0, the next tap moves to step 1 and the trick starts over.
            activity.stage = 0;
        }
    }
}
