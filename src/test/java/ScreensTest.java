/*
 * Drives the game through the Phone helper: it starts the emulated phone, enters the game, presses
 * keys and touches the screen, waits on conditions and reads private fields by name. Before each
 * test, startGame brings up a fresh game, so every test begins on the start screen with its own
 * canvas. The tests check scrolling on the start screen, pausing and resuming a run, high-score
 * entry kept across a restart, a full score table, exit, text wrapping, soft keys and the ordering
 * of the score table.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.knighttestgame.ui.CustomCanvas;
import com.garlevel.knighttestgame.ui.ScrollableBox;
import com.garlevel.leaderBoard.LeaderBoard;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.indiagames.arjunprince.ArjunBaliMidlet;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestCanvas;
import com.indiagames.arjunprince.KnightTestEngine;

/**
 * The game's screens, from the front's PLAY: start screen, run, high scores.
 */
public class ScreensTest {

	/**
	 * Reassigned in startGame, so each test holds the canvas of the current start.
	 */
	KnightTestCanvas canvas;

	@Before
	public void startGame() throws Exception {
		Phone.start();
		Phone.toGame();
		// Read after toGame, so the instance is the canvas that the game just showed.
		canvas = KnightTestCanvas.getInstance();
	}

	int state() throws Exception {
		return (Integer) Phone.field(canvas, "gameState");
	}

	/**
	 * Zero at the top of the box; it goes negative as the box scrolls down, one font line per key
	 * press.
	 */
	int scrolled(ScrollableBox box) throws Exception {
		return (Integer) Phone.field(box, "scrolledY");
	}

	@Test
	public void startScreenScrollsItsInstructionsToBothEnds() throws Exception {
		assertEquals(KnightTestCanvas.STATE_START, state());
		ScrollableBox box = (ScrollableBox) Phone.field(Phone.field(canvas, "startScreen"), "instructions");
		// One key press scrolls by the height of 'a' in the small font.
		int line = Constant.SMALLFONT.getCharHeight('a');
		Phone.press(Phone.DOWN);
		assertEquals(-line, scrolled(box));
		Phone.press(Phone.UP);
		// The second UP press shows that scrolling stops at the top and never rises above zero.
		Phone.press(Phone.UP);
		assertEquals(0, scrolled(box));
		// Dragging up by 100 pixels scrolls toward the end; the scroll settles later, so the test
		// waits until it reaches -maxScrolledY.
		Phone.display().pointerPressed(320, 200);
		Phone.display().pointerDragged(320, 100);
		Phone.display().pointerReleased(320, 100);
		Phone.waitFor(() -> scrolled(box) == -(Integer) Phone.field(box, "maxScrolledY"));
		int end = scrolled(box);
		// At the end, DOWN has no further effect.
		Phone.press(Phone.DOWN);
		assertEquals(end, scrolled(box));
		// A touch at y 92 scrolls up one line, from end to end + line.
		Phone.touch(320, 92);
		assertEquals(end + line, scrolled(box));
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		assertEquals(0, scrolled(box));
	}

	@Test
	public void playStartsARunThatPausesAndResumes() throws Exception {
		// The lower-left touch is PLAY; it moves the canvas into STATE_GAME.
		Phone.touch(10, 350);
		assertEquals(KnightTestCanvas.STATE_GAME, state());
		RunnerManager run = RunnerManager.getManager();
		Phone.waitFor(() -> run.getCurrentCamX() > 0);
		// The lower-right touch pauses the run. The camera and the last shape's coin animation are
		// then sampled and checked again after 200 ms to show that neither advanced.
		Phone.touch(630, 350);
		int camX = run.getCurrentCamX();
		AddedShape[] shapes = run.getAddedShapes();
		Object spin = Phone.field(shapes[shapes.length - 1].getShape(), "coinAnim");
		int ticks = (Integer) Phone.field(spin, "ticks");
		Thread.sleep(200);
		assertEquals(camX, run.getCurrentCamX());
		assertEquals(ticks, Phone.field(spin, "ticks"));
		// RSK resumes the run, which the camera moving past camX proves.
		Phone.press(Phone.RSK);
		Phone.waitFor(() -> run.getCurrentCamX() > camX);
		// Making another screen current, like an incoming call, must set the engine's paused flag.
		Phone.display().setCurrent(new Form("A call"));
		Phone.waitFor(() -> (Boolean) Phone.field(Phone.field(canvas, "engine"), "paused"));
	}

	@Test
	public void runEndShowsHighScoresKeptAcrossStarts() throws Exception {
		Phone.press(Phone.LSK);
		// The TextBox is the name entry for a new high score.
		Phone.waitFor(() -> Phone.current() instanceof TextBox);
		assertEquals(KnightTestCanvas.STATE_HIGH_SCORE, state());
		LeaderBoard table = (LeaderBoard) Phone.field(Phone.field(canvas, "highScore"), "leaderBoard");
		((TextBox) Phone.current()).setString("Ann");
		// Fires the table's ok command as if the player had chosen it.
		Phone.display().commandAction((Command) Phone.field(table, "ok"), Phone.current());
		Phone.waitFor(() -> Phone.current() == canvas);
		Phone.touch(630, 350);
		assertEquals(KnightTestCanvas.STATE_START, state());
		// After a restart, the new canvas's table must hold Ann and the last run's score in its
		// first row.
		Phone.restart();
		Phone.toGame();
		table = (LeaderBoard) Phone.field(Phone.field(KnightTestCanvas.getInstance(), "highScore"), "leaderBoard");
		assertEquals("Ann", ((String[]) Phone.field(table, "names"))[0]);
		assertEquals(KnightTestEngine.score, ((int[]) Phone.field(table, "scores"))[0]);
	}

	@Test
	public void runEndOutOfAFullTableShowsItAndPlaysOn() throws Exception {
		LeaderBoard table = (LeaderBoard) Phone.field(Phone.field(canvas, "highScore"), "leaderBoard");
		// Fills every entry with 1000000 and sets the private count to 5, so the table is full and
		// no run's score can enter it.
		Arrays.fill((String[]) Phone.field(table, "names"), "Ann");
		Arrays.fill((int[]) Phone.field(table, "scores"), 1000000);
		Field count = LeaderBoard.class.getDeclaredField("count");
		count.setAccessible(true);
		count.set(table, 5);
		Phone.press(Phone.LSK);
		Phone.waitFor(() -> state() == KnightTestCanvas.STATE_HIGH_SCORE);
		// The test leaves the table and presses LSK again; camera movement shows that a new run
		// started.
		Phone.touch(630, 350);
		Phone.press(Phone.LSK);
		Phone.waitFor(() -> RunnerManager.getManager().getCurrentCamX() > 0);
	}

	@Test
	public void exitOnTheStartScreenEndsTheMidlet() throws Exception {
		Phone.press(Phone.RSK);
		// Exit has worked once the current MIDlet is no longer the WrapperMidlet.
		Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof WrapperMidlet));
	}

	@Test
	public void linesBreakAtSpacesWithinTheWidth() throws Exception {
		GFont font = Constant.SMALLFONT;
		String text = "a knight runs over the platforms of an unbelievably long castle";
		String[] lines = new LineEnumeration(font, text, 90).wrapText(text, 90);
		// Joining with single spaces must rebuild the text, so breaks only replace spaces.
		assertEquals(text, String.join(" ", lines));
		for (String line : lines) {
			// A line may be wider than 90 only when it is one unbreakable word.
			assertTrue(line, font.getStringWidth(line) <= 90 || line.indexOf(' ') < 0);
		}
		assertTrue(lines.length > 3);
		assertEquals(1, new LineEnumeration(font, text, 1000).wrapText(text, 1000).length);
	}

	@Test
	public void softKeysAreDrawnAndAnswerTheirCodesAndTouches() throws Exception {
		CustomCanvas start = (CustomCanvas) Phone.field(canvas, "startScreen");
		int[] got = { -1 };
		// The listener records the soft key reported: 0 for left, 1 for right, and -1 stays when
		// none is reported.
		start.setListener(key -> got[0] = key);
		// Each pair is a key code and the expected report, for example -6 and -21 both give 0.
		int[][] presses = { { -6, 0 }, { -21, 0 }, { -7, 1 }, { -22, 1 }, { -5, -1 } };
		for (int[] press : presses) {
			got[0] = -1;
			start.callKeyPress(press[0], 0);
			assertEquals(press[1], got[0]);
		}
		// Each triple is x, y and the expected report; only the bottom corners answer.
		int[][] touches = { { 5, 355, 0 }, { 635, 355, 1 }, { 320, 355, -1 }, { 5, 300, -1 } };
		for (int[] touch : touches) {
			got[0] = -1;
			start.handlePointerPressed(touch[0], touch[1]);
			assertEquals(touch[2], got[0]);
		}
		// Paints onto a 640x360 offscreen image to test pixels at the soft-key positions.
		Image screen = Image.createImage(640, 360);
		start.paintUi(screen.getGraphics());
		assertTrue(drawn(screen, Constant.LSK_X, Constant.SOFT_KEY_Y));
		assertTrue(drawn(screen, Constant.RSK_X, Constant.SOFT_KEY_Y));
		assertFalse(drawn(screen, 320, Constant.SOFT_KEY_Y));
	}

	/** Is anything but the screen's background drawn in the 10x10 pixels at x, y */
	static boolean drawn(Image screen, int x, int y) {
		int[] pixels = new int[100];
		screen.getRGB(pixels, 0, 10, x, y, 10, 10);
		for (int pixel : pixels) {
			// The mask drops alpha, so only the RGB value is compared with the background colour.
			if ((pixel & 0xffffff) != 0x9fd8ff) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void highScoreTableKeepsTheBestFiveInOrder() throws Exception {
		// A separate table, so the canvas's saved scores are left untouched.
		LeaderBoard table = new LeaderBoard(canvas, ArjunBaliMidlet.getInstance().getDisplay(), 640, 360,
				Constant.SMALLFONT, Constant.SMALLFONT, Constant.SMALLFONT, Constant.IMAGE_PAUSE_BUTTON, "test");
		int[] scores = { 300, 100, 500, 200, 400, 600, 50 };
		for (int score : scores) {
			table.start(score);
			// place is -1 when the score misses the table; otherwise the name is set and
			// commandAction commits it.
			if ((Integer) Phone.field(table, "place") >= 0) {
				((TextBox) Phone.field(table, "nameBox")).setString("p" + score);
				table.commandAction(null, null);
			}
		}
		assertEquals(LeaderBoard.SIZE, Phone.field(table, "count"));
		// Of seven scores the five best remain: after 300, 100, 500, 200 and 400 fill the table,
		// 600 pushes out 100, and 50 never enters.
		assertEquals("[600, 500, 400, 300, 200]", java.util.Arrays.toString((int[]) Phone.field(table, "scores")));
		assertEquals("p600", ((String[]) Phone.field(table, "names"))[0]);
		table.start(150);
		// 150 is below the lowest kept score, 200, so it gets no place.
		assertEquals(-1, Phone.field(table, "place"));
	}
}
