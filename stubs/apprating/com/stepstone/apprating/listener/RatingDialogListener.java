/*
 * Stand-in for the rating dialog library's listener (com.stepstone.apprating), which no registry
 * serves: the activity that shows an AppRatingDialog implements it to hear the user's choice.
 */
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
