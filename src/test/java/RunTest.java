/*
 * Runs the real engine over the real level, with the test keeping the clock. The suite is started
 * once and brought to the game; before each test the canvas is put back on its start screen so its
 * loop updates that screen and not the engine, and the engine is reinitialised. Each tick may
 * press UP before a gap, then updates the engine and paints it into an offscreen 640x360 image.
 * keepFirst strips the run down to one shape of a kind, goTo scrolls that shape to a chosen screen
 * x, and Phone.field reads private state. The engine, the run manager and the score are shared
 * statics, so each test relies on the reset done by init.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.garlevel.gtantra.GAnim;
import com.garlevel.knighttestgame.customShapes.Axe;
import com.garlevel.knighttestgame.customShapes.Bat;
import com.garlevel.knighttestgame.customShapes.Coin;
import com.garlevel.knighttestgame.customShapes.Crow;
import com.garlevel.knighttestgame.customShapes.Fire;
import com.garlevel.knighttestgame.customShapes.Goblin;
import com.garlevel.knighttestgame.customShapes.Hammer;
import com.garlevel.knighttestgame.customShapes.IndicationClass;
import com.garlevel.knighttestgame.helper.LineWalker;
import com.garlevel.knighttestgame.helper.ParabolicUtil;
import com.garlevel.knighttestgame.helper.ProjectileMotion;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.Hero;
import com.indiagames.arjunprince.KnightTestCanvas;
import com.indiagames.arjunprince.KnightTestEngine;

/**
 * Runs of the real engine over the real level, the test keeping the clock: each tick updates and paints the run.
 */
public class RunTest {

	/**
	 * Set once in startGame and shared by every test.
	 */
	static KnightTestCanvas canvas;
	static KnightTestEngine engine;
	static Image screen;
	/**
	 * The object getManager returns; the tests read shapes, platforms and the camera through it.
	 */
	static RunnerManager run = RunnerManager.getManager();
	static Hero hero;
	/**
	 * JUnit builds a new instance per test, so every test starts with automatic gap jumping on.
	 */
	boolean jumpGaps = true;

	@BeforeClass
	public static void startGame() throws Exception {
		Phone.start();
		Phone.toGame();
		screen = Image.createImage(640, 360);
		canvas = KnightTestCanvas.getInstance();
		// Read from the canvas's private field so the tests drive the same engine the canvas
		// shows.
		engine = (KnightTestEngine) Phone.field(canvas, "engine");
	}

	/** A new run, while the canvas shows the start screen and leaves the run to the test. */
	@Before
	public void newRun() {
		// The start screen must be current before init; otherwise the canvas loop would update the
		// engine between the test's own ticks.
		canvas.setGameState(KnightTestCanvas.STATE_START);
		engine.init();
		// Read after init, from the engine's static.
		hero = KnightTestEngine.hero;
	}

	static boolean over() throws Exception {
		// The canvas only reaches STATE_HIGH_SCORE through setGameState, which the run's end calls
		// while the test is ticking.
		return (Integer) Phone.field(canvas, "gameState") == KnightTestCanvas.STATE_HIGH_SCORE;
	}

	void tick() {
		// Looks for a platform 40 px ahead of the hero at any height; for a hero at x 100 it
		// probes x 140, and when none is found it presses UP.
		if (jumpGaps && run.getPlatformAt(hero.getHeroX() + 40, Integer.MAX_VALUE) == null) {
			engine.callKeyPress(-1, Canvas.UP);
		}
		engine.update();
		engine.paintUi(screen.getGraphics());
	}

	void tickUntil(Phone.Condition condition) throws Exception {
		for (int i = 0; !condition.holds(); i++) {
			// Fails after 1000 ticks, so a condition that is never met ends the test.
			assertTrue("the run never got there", i < 1000);
			tick();
		}
	}

	/** Takes every shape but the first of the kind out of the run, and returns that one. */
	static AddedShape keepFirst(Class<?> kind) {
		// Void.class matches no shape, so keepFirst(Void.class) empties the run and returns null.
		AddedShape kept = null;
		for (AddedShape added : run.getAddedShapes()) {
			if (kept == null && kind.isInstance(added.getShape())) {
				kept = added;
			} else {
				run.removeAddedShape(added);
			}
		}
		return kept;
	}

	static int coins() {
		int coins = 0;
		for (AddedShape added : run.getAddedShapes()) {
			// Counts the coins still in the run.
			coins += added.getShape() instanceof Coin ? 1 : 0;
		}
		return coins;
	}

	static boolean inRun(AddedShape added) {
		return Arrays.asList(run.getAddedShapes()).contains(added);
	}

	static int screenX(AddedShape added) {
		// The shape's x on screen is its level x plus its additional x.
		return added.getX() + added.getAdditionalX();
	}

	static boolean red(int x, int y) {
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, x, y, 1, 1);
		// Only the low 24 bits are compared, so alpha does not matter.
		return (pixel[0] & 0xffffff) == 0xe60000;
	}

	@Test
	public void runScrollsJumpsAttacksLandsAndEndsInAGap() throws Exception {
		// With every added shape gone only platforms remain; one tick moves the camera by
		// CHANGE_MIN_GAME_SPEED.
		keepFirst(Void.class);
		int camX = run.getCurrentCamX(), y = hero.getHeroY();
		tick();
		assertEquals(camX + Constant.CHANGE_MIN_GAME_SPEED, run.getCurrentCamX());
		engine.callKeyPress(-1, Canvas.UP);
		tick();
		assertTrue(hero.getHeroY() < y);
		// FIRE in mid-air switches the hero to ATTACK, and landing back on the start height
		// returns it to RUN.
		engine.callKeyPress(-5, Canvas.FIRE);
		assertEquals(Hero.ATTACK, Hero.getHeroState());
		tickUntil(() -> hero.getHeroY() == y);
		assertEquals(Hero.RUN, Hero.getHeroState());
		tickUntil(() -> hero.currentPlatFormY < 300);
		// The camera follows a platform above 300 so that it sits 300 px below the camera top,
		// then comes back to 0 once the platform is at 300 again.
		tickUntil(() -> Constant.camera.getCamY() == hero.currentPlatFormY - 300);
		tickUntil(() -> hero.currentPlatFormY == 300);
		tickUntil(() -> Constant.camera.getCamY() == 0);
		jumpGaps = false;
		// Without gap jumps the hero falls until the run ends, below the 360 px screen.
		tickUntil(RunTest::over);
		assertTrue(hero.getHeroY() - Constant.camera.getCamY() > 360);
	}

	@Test
	public void coinTouchedCountsOnceAndGoesAfterItsAnimation() throws Exception {
		AddedShape coin = keepFirst(Coin.class);
		// One coin scores 100 and counts once; it stops being collidable at once but stays in the
		// run for six more ticks.
		tickUntil(() -> KnightTestEngine.score > 0);
		assertEquals(100, KnightTestEngine.score);
		assertEquals(1, KnightTestEngine.collectedCoin);
		assertFalse(coin.getShape().isCollidable());
		for (int i = 0; i < 6; i++) {
			assertTrue(inRun(coin));
			tick();
		}
		assertFalse(inRun(coin));
		assertEquals(100, KnightTestEngine.score);
		engine.init();
		AddedShape again = keepFirst(Coin.class);
		// init brings back the same shape object, collidable again, so the level's shapes are
		// reused rather than rebuilt.
		assertTrue(again.getShape() == coin.getShape() && again.getShape().isCollidable());
		tickUntil(() -> KnightTestEngine.score > 0);
		tickUntil(() -> !inRun(again));
	}

	@Test
	public void swordPullsTheCoinsOnScreenEachCountedOnce() throws Exception {
		int onScreen = coins();
		engine.callKeyPress(-5, Canvas.FIRE);
		tick();
		int pulled = onScreen - coins();
		// In this level three coins are on screen at the start, and one tick of the sword takes
		// all three out of the run.
		assertEquals(3, pulled);
		// The magnet's static queue empties once every pulled coin has been counted: three coins
		// give 300 points.
		tickUntil(() -> ((Vector<?>) Phone.field(Class.forName(
				"com.garlevel.knighttestgame.customShapes.CoinMagnet"), "coins")).isEmpty());
		assertEquals(pulled, KnightTestEngine.collectedCoin);
		assertEquals(pulled * 100, KnightTestEngine.score);
	}

	@Test
	public void batsAndCrowsDieToTheSwordAheadAndEndTheRunOtherwise() throws Exception {
		AddedShape bat = keepFirst(Bat.class);
		// The bat is struck once it is within 250 px of the screen's left edge, which the kill
		// needs to be ahead of the sword.
		tickUntil(() -> screenX(bat) < 250);
		engine.callKeyPress(-5, Canvas.FIRE);
		tickUntil(() -> !bat.getShape().isCollidable());
		assertEquals(200, KnightTestEngine.score);
		tickUntil(() -> !inRun(bat));
		assertFalse(over());

		engine.init();
		// init resets the bat's blood animation, which had run during the kill.
		assertFalse(((GAnim) Phone.field(bat.getShape(), "bloodAnim")).isAnimationOver());
		AddedShape crow = keepFirst(Crow.class);
		tickUntil(() -> screenX(crow) < 250);
		// The crow flies inside the hero's height above the platform, so the sword can reach it.
		assertTrue(crow.getY() < hero.currentPlatFormY && crow.getY() > hero.currentPlatFormY - Constant.HERO_HEIGHT);
		engine.callKeyPress(-5, Canvas.FIRE);
		tickUntil(() -> !crow.getShape().isCollidable());
		assertEquals(200, KnightTestEngine.score);
		tickUntil(() -> !inRun(crow));

		engine.init();
		assertFalse(((GAnim) Phone.field(crow.getShape(), "bloodAnim")).isAnimationOver());
		AddedShape touching = keepFirst(Bat.class);
		tickUntil(RunTest::over);
		// An untouched bat ends the run and is still collidable.
		assertTrue(touching.getShape().isCollidable());
	}

	/** Brings the run to where the shape stands at the screen's x. */
	static void goTo(AddedShape added, int x) {
		run.scroll(screenX(added) - x);
	}

	@Test
	public void axeBlinksDropsNearAndSwingsAwayOrMeetsTheJumpingHero() throws Exception {
		AddedShape axe = keepFirst(Axe.class);
		goTo(axe, 700);
		tick();
		// The warning pixel just inside the box below and left of the axe changes from one tick to
		// the next, which is the blink.
		boolean blink = red(screenX(axe) - Constant.MAX_HEIGHT + 1, axe.getY() + Constant.MAX_HEIGHT + 1);
		tick();
		assertTrue(blink != red(screenX(axe) - Constant.MAX_HEIGHT + 1, axe.getY() + Constant.MAX_HEIGHT + 1));
		tickUntil(() -> (Boolean) Phone.field(axe.getShape(), "isAxeDrop"));
		// The axe drops only once it is within 320 px of the left edge.
		assertTrue(screenX(axe) < 320);
		tick();
		int ropeX = (screenX(axe) + (Integer) Phone.field(axe.getShape(), "x1")) / 2;
		int ropeY = (axe.getY() + (Integer) Phone.field(axe.getShape(), "y1")) / 2;
		// A tiny box at the midpoint of the rope, between the axe and its other end x1, y1,
		// collides with the axe itself.
		assertEquals(axe, axe.getShape().checkCollision(ropeX - 1, ropeY - 1, 2, 2, axe));
		tickUntil(() -> !inRun(axe));
		assertFalse(over());

		engine.init();
		AddedShape meeting = keepFirst(Axe.class);
		goTo(meeting, 700);
		tickUntil(() -> (Boolean) Phone.field(meeting.getShape(), "isAxeDrop"));
		// Eight ticks into the swing a jump meets the axe, which ends the run with the axe still
		// in it.
		for (int i = 0; i < 8; i++) {
			tick();
		}
		engine.callKeyPress(-1, Canvas.UP);
		tickUntil(RunTest::over);
		assertTrue(inRun(meeting));
	}

	@Test
	public void logBlinksFallsNearTheHeroRestsOnThePlatformAndEndsTheRun() throws Exception {
		AddedShape log = keepFirst(Hammer.class);
		goTo(log, 400);
		tick();
		// The alert is sampled 21 px right of and 31 px below the shape, with the camera's y taken
		// off.
		int alertX = screenX(log) + 21, alertY = log.getY() + 31 - Constant.camera.getCamY();
		boolean blink = red(alertX, alertY);
		tick();
		// One tick later the same spot has moved left by one scroll step, and its colour has
		// flipped.
		assertTrue(blink != red(alertX - Constant.CHANGE_MIN_GAME_SPEED, alertY));
		tickUntil(() -> log.getY() > 200);
		// The log rests once a platform lies 26 px below its y, and after that its y stays put.
		tickUntil(() -> run.getPlatformAt(screenX(log), log.getY() + 26) != null);
		int rest = log.getY();
		tick();
		assertEquals(rest, log.getY());
		tickUntil(RunTest::over);
	}

	@Test
	public void fireEndsTheRunOnAHit() throws Exception {
		AddedShape fire = keepFirst(Fire.class);
		goTo(fire, 400);
		tickUntil(RunTest::over);
		// The run ends only once the fire's left edge has passed the hero's right edge.
		assertTrue(screenX(fire) < hero.getHeroX() + hero.getHeroWidth());
	}

	@Test
	public void goblinThrowsItsBombInAnArcOnceOnScreen() throws Exception {
		AddedShape goblin = keepFirst(Goblin.class);
		goTo(goblin, 700);
		ProjectileMotion bomb = (ProjectileMotion) Phone.field(goblin.getShape(), "motion");
		tickUntil(() -> (Boolean) Phone.field(goblin.getShape(), "trowBomb"));
		// The bomb is thrown once the goblin is within 600 px of the left edge.
		assertTrue(screenX(goblin) < 600);
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, bomb.getX() + 5, bomb.getY() - Constant.camera.getCamY() + 5, 1, 1);
		assertEquals(0xff0000, pixel[0] & 0xffffff);
		int top = bomb.getY(), x = bomb.getX();
		// While the bomb rises its x falls every tick; the loop ends on the first tick it goes
		// down.
		while (bomb.getY() <= top) {
			top = bomb.getY();
			tick();
			assertTrue(bomb.getX() < x);
			x = bomb.getX();
		}
		// The peak is about 150 px above the goblin, within 5 px.
		assertEquals(goblin.getY() - 150, top, 5);
		tickUntil(() -> bomb.getY() > goblin.getY());
	}

	@Test
	public void eachWayArrowShowsItsOwnAnimation() {
		Set<String> looks = new HashSet<>();
		for (AddedShape added : run.getAddedShapes()) {
			if (added.getShape() instanceof IndicationClass) {
				Image arrow = Image.createImage(100, 100);
				// Each arrow is painted at the centre of its own 100x100 image and known by the
				// positions of its pixels of one colour.
				added.getShape().PAINT(arrow.getGraphics(), 50, 50);
				int[] pixels = new int[100 * 100];
				arrow.getRGB(pixels, 0, 100, 0, 0, 100, 100);
				StringBuilder look = new StringBuilder();
				for (int i = 0; i < pixels.length; i++) {
					look.append((pixels[i] & 0xffffff) == 0x009600 ? i + "," : "");
				}
				looks.add(look.toString());
			}
		}
		// Five way arrows with five different looks are expected in this level.
		assertEquals(5, looks.size());
	}

	@Test
	public void newRunResetsShapesScoreCoinsAndMagnet() throws Exception {
		engine.callKeyPress(-5, Canvas.FIRE);
		tickUntil(() -> KnightTestEngine.collectedCoin > 0);
		engine.init();
		assertEquals(0, KnightTestEngine.score);
		assertEquals(0, KnightTestEngine.collectedCoin);
		assertEquals(0, run.getCurrentCamX());
		assertTrue(((Vector<?>) Phone.field(Class.forName("com.garlevel.knighttestgame.customShapes.CoinMagnet"),
				"coins")).isEmpty());
		CustomShape[] level = (CustomShape[]) Phone.field(engine, "shapes");
		// Every level shape comes back to the run, and all of them are collidable.
		assertEquals(level.length, run.getAddedShapes().length);
		for (AddedShape added : run.getAddedShapes()) {
			assertTrue(added.getShape().isCollidable());
		}
	}

	/** Play while the canvas's loop runs: the loop reaches the run only once its init is done. */
	@Test
	public void playInitialisesTheRunBeforeTheLoopSeesIt() throws Exception {
		Object[] seen = new Object[1];
		// The replaced hero notes which screen the canvas holds when reset runs during the
		// engine's init.
		KnightTestEngine.hero = new Hero() {
			public void reset() {
				try {
					seen[0] = Phone.field(canvas, "screen");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				super.reset();
			}
		};
		try {
			canvas.setGameState(KnightTestCanvas.STATE_GAME);
		} finally {
			canvas.setGameState(KnightTestCanvas.STATE_START);
			KnightTestEngine.hero = hero;
		}
		// At reset time the canvas still holds the start screen, not the engine.
		assertNotSame(engine, seen[0]);
	}

	@Test
	public void loopingAnimationCyclesThroughItsFramesWhileDrawn() {
		AddedShape coin = keepFirst(Coin.class);
		Set<Integer> widths = new HashSet<>();
		int first = coin.getShape().getWidth();
		for (int i = 0; i < 9; i++) {
			tick();
			widths.add(coin.getShape().getWidth());
		}
		// Over nine ticks the coin's width takes three values and ends back on the first.
		assertEquals(3, widths.size());
		assertEquals(first, coin.getShape().getWidth());
	}

	@Test
	public void axeSwingFramesDriveItsAngleAndCollisionRectangle() throws Exception {
		AddedShape axe = keepFirst(Axe.class);
		goTo(axe, 400);
		tickUntil(() -> (Boolean) Phone.field(axe.getShape(), "isAxeDrop"));
		Vector<Integer> heights = new Vector<>();
		while (inRun(axe)) {
			int height = axe.getShape().getHeight();
			// Only changes of height are kept, one entry per swing frame.
			if (heights.isEmpty() || heights.lastElement() != height) {
				heights.add(height);
			}
			tick();
		}
		Vector<Integer> expected = new Vector<>();
		for (int angle : new int[] { 15, 41, 66, 90, 114, 139 }) {
			// sin is scaled by 16384, so >> 14 gives whole pixels: at 90 degrees the rope adds
			// 145, and the height is y + 185.
			expected.add(axe.getY() + (145 * ProjectileMotion.sin(angle) >> 14) + 40);
		}
		assertEquals(expected, heights);
	}

	@Test
	public void animationLoopsOrStopsOnItsLastFrameUntilReset() {
		GAnim loop = new GAnim(Constant.effectsTantra, 0), once = new GAnim(Constant.effectsTantra, 4);
		Graphics g = screen.getGraphics();
		for (int i = 0; i < 6; i++) {
			assertFalse(once.isAnimationOver());
			// The one-shot animation starts on frame 3 and moves on every two renders: 3, 3, 4, 4,
			// 5, 5.
			assertEquals(3 + i / 2, once.getCurrentFrame());
			once.render(g, 0, 0, 0, false);
		}
		assertTrue(once.isAnimationOver());
		// Once over it stays on its last frame, 5, until reset.
		once.render(g, 0, 0, 0, false);
		assertEquals(5, once.getCurrentFrame());
		once.reset();
		assertFalse(once.isAnimationOver());
		assertEquals(0, once.getAnimationCurrentCycle());
		for (int i = 0; i < 9; i++) {
			loop.render(g, 0, 0, 0, true);
		}
		// Nine renders bring the looping animation back to frame 0, and it never reports over.
		assertEquals(0, loop.getCurrentFrame());
		assertFalse(loop.isAnimationOver());
	}

	@Test
	public void rectanglesAndSegmentsMeetOnlyWhenTheyOverlap() {
		assertTrue(Util.isRectCollision(0, 0, 10, 10, 9, 9, 10, 10));
		// Boxes touching only along an edge at x 10 do not meet, while a one-pixel overlap at 9, 9
		// does.
		assertFalse(Util.isRectCollision(0, 0, 10, 10, 10, 0, 10, 10));
		assertTrue(com.garlevel.util.Util.isRectCollision(0, 0, 10, 10, 5, 5, 1, 1));
		assertTrue(Util.lineToRectangle(0, 5, 30, 5, 10, 0, 10, 10));
		assertTrue(Util.lineToRectangle(0, 0, 15, 5, 10, 0, 10, 10));
		assertTrue(Util.lineToRectangle(0, 20, 20, 0, 8, 8, 4, 4));
		// Segments passing beside or below the box do not meet it.
		assertFalse(Util.lineToRectangle(0, 0, 30, 30, 15, 0, 10, 5));
		assertFalse(Util.lineToRectangle(0, 20, 30, 20, 10, 0, 10, 10));
	}

	@Test
	public void throwRisesItsHeightAtItsAngleAndFallsBack() {
		ProjectileMotion motion = new ProjectileMotion();
		// The throw starts at 300, 200 with a 150 px height at 135 degrees, so it heads left and
		// peaks near y 50.
		motion.initFromHeight(300, 200, 150, 135);
		motion.setUpdateSpeed(50);
		int top = 200;
		for (int i = 0; i < 200 && motion.getY() <= 200; i++) {
			motion.update();
			top = Math.min(top, motion.getY());
		}
		assertEquals(50, top, 2);
		// It lands near x -300, within 30 px.
		assertEquals(300 - 2 * 300, motion.getX(), 30);
	}

	@Test
	public void slopeAndScaledSineAndCosine() {
		assertEquals(16384, ProjectileMotion.sin(90));
		// Angles past a full turn or below zero wrap, so 450 gives the same as 90.
		assertEquals(-16384, ProjectileMotion.sin(-90));
		assertEquals(16384, ProjectileMotion.sin(450));
		assertEquals(-16384, ParabolicUtil.cos(180));
		assertEquals(8192, ParabolicUtil.sin(30), 1);
		assertEquals(0, ParabolicUtil.getSlope(0, 0, 10, 0));
		assertEquals(90, ParabolicUtil.getSlope(5, 5, 5, 50));
		assertEquals(180, ParabolicUtil.getSlope(0, 0, -10, 0));
		// Slopes are in degrees with y pointing down: a step to 10, -10 gives 315.
		assertEquals(315, ParabolicUtil.getSlope(0, 0, 10, -10));
	}

	@Test
	public void lineWalkerStepsFromStartToEnd() {
		LineWalker walker = new LineWalker();
		// The line runs 30 across and 40 down, 50 long, so a step of 25 reaches its midpoint 25,
		// 30.
		walker.init(10, 10, 40, 50);
		assertEquals(10, walker.getX());
		walker.update(25);
		assertFalse(walker.isOver());
		assertEquals(25, walker.getX(), 1);
		assertEquals(30, walker.getY(), 1);
		// A step past the end stops on the end point and marks the walk over.
		walker.update(100);
		assertTrue(walker.isOver());
		assertEquals(40, walker.getX());
		assertEquals(50, walker.getY());
	}

	@Test
	public void shapesMayLeaveTheRunWhileItUpdatesThem() {
		keepFirst(Void.class);
		int[] updates = { 0 };
		for (int i = 0; i < 3; i++) {
			run.addShape(new IndicationClass() {
				public void update(AddedShape added) {
					updates[0]++;
					run.removeAddedShape(added);
				}
			}, 0, 0, 0);
		}
		run.update();
		// All three shapes are updated even though each removes itself during the pass, and none
		// is left.
		assertEquals(3, updates[0]);
		assertEquals(0, run.getAddedShapes().length);
	}
}
