/*
 * Lists the order-deadline alert lead times; each holds a negative hour offset and its positive
 * hour text, and builds its labels from string resources. The ordinal, not the hour count, is what
 * the settings screens store: the dialog saves the spinner position, and BaseSettingsFragment
 * reads it back with values()[index].
 */
package com.dranero.android.tapwiser.manageAccount;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;

public enum ManageNotificationTimeInterval {
  ONE_HOUR(-1),
  TWO_HOUR(-2),
  THREE_HOURS(-3),
  FOUR_HOURS(-4),
  FIVE_HOURS(-5),
  SIX_HOURS(-6),
  SEVEN_HOURS(-7),
  EIGHT_HOURS(-8),
  NINE_HOURS(-9),
  TEN_HOURS(-10),
  ELEVEN_HOURS(-11),
  TWELVE_HOURS(-12),
  THIRTEEN_HOURS(-13),
  FOURTEEN_HOURS(-14),
  FIFTEEN_HOURS(-15),
  SIXTEEN_HOURS(-16),
  SEVENTEEN_HOURS(-17),
  EIGHTEEN_HOURS(-18),
  TWENTY_HOURS(-20),
  TWENTY_ONE(-21),
  TWENTY_TWO(-22),
  TWENTY_THREE(-23),
  TWENTY_FOUR_HOURS(-24);

  /**
   * Positive hour count as text, for example "3" for THREE_HOURS, from -3 * -1.
   */
  private final String numHours;
  private final int timeLost;

  ManageNotificationTimeInterval(int timeLost) {
    this.timeLost = timeLost;
    this.numHours = Integer.toString(timeLost * -1);
  }

  public String getSpinnerOption() {
    // Only an offset of -1 uses the singular string; every other entry uses the plural one.
    int subStringId = timeLost == -1 ? R.string.settings_hourBefore : R.string.settings_hoursBefore;
    return ResourceStrings.getStringWithParam(subStringId, this.numHours);
  }

  public String getTime() {
    int hourStringId = timeLost == -1 ? R.string.videos_hour : R.string.videos_hours;
    return String.format("%s %s", this.numHours, ResourceStrings.getString(hourStringId));
  }

  public int getTimeLost() {
    return this.timeLost;
  }

  @Override
  public String toString() {
    return this.getSpinnerOption();
  }
}
