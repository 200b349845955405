import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import com.indiagames.arjunprince.KnightTestCanvas;

/**
 * The suite on a phone: MicroEmulator started in-process as the emulator
 * starts it, the keys and touches a user gives, and the state the test reads.
 */
public class Phone {

	public static final int LSK = -6, RSK = -7, UP = -1, DOWN = -2, FIRE = -5;

	/** A new phone, its record stores empty. */
	public static void start() throws Exception {
		exitVm();
		// The system class loader lets the test and the midlet share classes and statics. The
		// device is 640 by 360, and the jad path comes from the "jad" system property.
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "640", "360", "WrapperMidlet",
				"--propertiesjad", System.getProperty("jad") });
		waitFor(() -> current() != null);
	}

	/** The suite started again on the same phone: its record stores kept. */
	public static void restart() throws Exception {
		exitVm();
		// Common keeps its instance private. Starting the midlet again through it keeps the record
		// stores.
		Field instance = Common.class.getDeclaredField("instance");
		instance.setAccessible(true);
		((Common) instance.get(null)).initMIDlet(true);
	}

	/** What the phone's VM ending does: the front's thread ends, its statics start over. */
	static void exitVm() throws Exception {
		// Before the first start there is nothing to stop.
		if (Wrapper_Canvas.midlet == null) {
			return;
		}
		// The loop is told to stop and interrupted out of its sleep, and join waits for it. No
		// tick can then undo the reset below.
		Wrapper_Canvas.threadFlag = false;
		Wrapper_Canvas.main_screen = 0;
		Thread thread = Wrapper_Canvas.midlet.wrapper_canvas.gameThread;
		if (thread != null) {
			thread.interrupt();
			thread.join();
		}
		Wrapper_Canvas.main_screen = Wrapper_Canvas.MENU;
		Wrapper_Canvas.previous_screen = 0;
		Wrapper_Canvas.my_index = 0;
		Wrapper_Canvas.scrollCounter = 0;
		Wrapper_Canvas.checkDone = false;
		Wrapper_Canvas.search_User = "";
	}

	/** The front's PLAY DEMO, then PLAY: the game's start screen. */
	public static void toGame() throws Exception {
		press(DOWN);
		press(LSK);
		press(LSK);
		waitFor(() -> current() instanceof KnightTestCanvas);
	}

	/** A field that the program keeps to itself: owner is the object, or the class of a static. */
	public static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not at its superclasses.
		Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return MIDletBridge.getMIDletAccess() == null ? null : display().getCurrent();
	}

	/** A key held down for a moment, as a thumb does. */
	public static void press(int keyCode) throws Exception {
		// Each press takes about 300 ms, held for 150 ms.
		Thread.sleep(100);
		display().keyPressed(keyCode);
		Thread.sleep(150);
		display().keyReleased(keyCode);
		Thread.sleep(50);
	}

	public static void touch(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		Thread.sleep(250);
		display().pointerReleased(x, y);
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void waitFor(Condition condition) throws Exception {
		// Polls every 20 ms, failing after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the phone never got there");
			}
			Thread.sleep(20);
		}
	}
}
