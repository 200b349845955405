/*
 * Wraps a LeaderBoard for the score screen: it builds the leaderboard with a white medium system
 * font, the given title and soft-key fonts and the pause image, forwards painting and input to it
 * unchanged, and on return sends the game canvas back to its start state.
 */
package com.garlevel.knighttestgame.ui;

import com.garlevel.gtantra.GFont;
import com.garlevel.leaderBoard.LeaderBoard;
import com.garlevel.leaderBoard.LeaderBoardListener;
import com.indiagames.arjunprince.ArjunBaliMidlet;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HighScore implements LeaderBoardListener{

	LeaderBoard leaderBoard;

	public HighScore(KnightTestCanvas canvas, GFont titleFont, GFont softkeyFont,final Image img_pause_button) {


		// White medium system font handed to the leaderboard as its body font.
		GFont systemfont = new GFont(Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		systemfont.setColor(0xffffff);
		 // The leaderboard is sized to the full screen from Constant.
		 leaderBoard = new LeaderBoard(canvas, ArjunBaliMidlet.getInstance().getDisplay(),
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, systemfont,
				titleFont, softkeyFont,img_pause_button,"GladiatorEscape");
		 // Registers this object so the leaderboard can call onBackFromLeaderBoard.
		 leaderBoard.setListener(this);

	}

	/**
	 * Passes the score to show or submit straight to the leaderboard.
	 */
	public void start(int score) {
		leaderBoard.start(score);		
	}

	public void PAINT(Graphics g) {
		leaderBoard.PAINT(g);
	}

	public void keyPRESSED(int key, int code) {
		leaderBoard.keyPRESSED(key, code);

	}

	public void pointerDragged(int x, int y) {
		leaderBoard.pointerDragged(x, y);
	}

	public void pointerPressed(int x, int y) {
		leaderBoard.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		leaderBoard.pointerReleased(x, y);
	}


	/**
	 * Leaving the leaderboard always returns the game to STATE_START.
	 */
	public void onBackFromLeaderBoard() {
		KnightTestCanvas.getInstance().setGameState(KnightTestCanvas.STATE_START);
	}

}
