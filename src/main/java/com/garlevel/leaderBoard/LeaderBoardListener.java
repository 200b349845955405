/*
 * One callback, made when the leaderboard screen is left.
 */
package com.garlevel.leaderBoard;

public interface LeaderBoardListener {

    void onBackFromLeaderBoard();
}
