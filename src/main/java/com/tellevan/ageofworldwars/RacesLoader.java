/*
 * Holds the race ids, loads race data from JSON through the library, and decides whether a
 * figure's race counts as the race in use.
 */
package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.files.LoadRaces;

public class RacesLoader {
  public static int RACE_ALLIES = 100;
  public static int RACE_AXIS = 101;
  public static int RACE_US = 102;
  public static int RACE_GER = 103;
  public static int RACE_RU = 104;
  
  public static void load() {
    LoadRaces.loadRacesFromJson();
  }
  
  public static boolean isRace(int raceInUse, int raceOfFigure) {
    //a faction race (allies/axis) also matches the nation races belonging to it
    if (raceOfFigure == raceInUse) {
      return true;
    }
    // The match is one-directional. isRace(RACE_ALLIES, RACE_US) is true, but isRace(RACE_US,
    // RACE_ALLIES) is false.
    if (raceInUse == RacesLoader.RACE_ALLIES && (raceOfFigure == RacesLoader.RACE_US || raceOfFigure == RacesLoader.RACE_RU)) {
      return true;
    }
    if (raceInUse == RacesLoader.RACE_AXIS && raceOfFigure == RacesLoader.RACE_GER) {
      return true;
    }
    return false;
  }
}
