package com.garrinor.offlineteenpatti;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.garrinor.offlineteenpatti.util.Cryption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the real game once per test JVM in libGDX's LWJGL3 backend (under xvfb-run), with a
 * recording platform, and lets tests act on the GL thread. Preferences and external files live
 * under target/test-home, never under the user's home.
 */
public final class GameHarness {
	public static final File HOME = new File("target/test-home").getAbsoluteFile();
	public static final TestPlatform platform = new TestPlatform();
	public static TeenPattiGame game;

	private GameHarness() {
	}

	/** The platform calls that the game makes, recorded; its answers set by the tests. */
	public static class TestPlatform implements NativeInterface {
		public final List<String> calls = new ArrayList<String>();
		public String deviceId = "0123456789abcdef";
		public String clipboard = "";

		private void record(String call) {
			synchronized (calls) {
				calls.add(call);
			}
		}

		public boolean called(String call) {
			synchronized (calls) {
				return calls.contains(call);
			}
		}

		public void hideAdBanner() { record("hideAdBanner"); }
		public void showAdBanner() { record("showAdBanner"); }
		public String getUniqueID() { return Cryption.encrypt(deviceId); }
		public boolean ifSDAllowed() { return true; }
		public boolean ifTimeChanged() { return true; }
		public boolean getSignedInGPGS() { return false; }
		public void loginGPGS() { record("loginGPGS"); }
		public void getLeaderBoardGPGS() { record("getLeaderBoardGPGS"); }
		public void showNotification(String title, String text) { record("showNotification"); }
		public void showOrLoadRewardedVideo(boolean show) { record("showOrLoadRewardedVideo " + show); }
		public void PurchaseItem(String sku) { record("PurchaseItem " + sku); }
		public void Share(String text) { record("Share " + text); }
		public void ShareShot() { record("ShareShot"); }
		public String getClipboardString() { return clipboard; }
	}

	/** Gdx.files with external paths under HOME. */
	private static class TestFiles implements Files {
		private final Files real;

		TestFiles(Files real) {
			this.real = real;
		}

		public FileHandle getFileHandle(String path, FileType type) {
			return type == FileType.External ? external(path) : real.getFileHandle(path, type);
		}
		public FileHandle classpath(String path) { return real.classpath(path); }
		public FileHandle internal(String path) { return real.internal(path); }
		public FileHandle external(String path) { return real.absolute(new File(HOME, path).getPath()); }
		public FileHandle absolute(String path) { return real.absolute(path); }
		public FileHandle local(String path) { return real.local(path); }
		public String getExternalStoragePath() { return HOME.getPath() + File.separator; }
		public boolean isExternalStorageAvailable() { return true; }
		public String getLocalStoragePath() { return real.getLocalStoragePath(); }
		public boolean isLocalStorageAvailable() { return true; }
	}

	/** Starts the game once; later calls return at once. */
	public static synchronized void start() {
		if (game != null) return;
		deleteTree(HOME);
		HOME.mkdirs();
		CompletableFuture<Void> created = new CompletableFuture<Void>();
		game = new TeenPattiGame(platform) {
			@Override
			public void create() {
				Gdx.files = new TestFiles(Gdx.files);
				super.create();
				created.complete(null);
			}
		};
		Thread thread = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setTitle("Teen Patti test");
			config.setWindowedMode(1280, 720);
			config.setPreferencesConfig(new File(HOME, ".prefs").getPath() + File.separator, Files.FileType.Absolute);
			new Lwjgl3Application(game, config);
		}, "gdx");
		thread.setDaemon(true);
		thread.start();
		try {
			created.get(60, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new IllegalStateException("the game did not start", e);
		}
	}

	/** Runs the call on the GL thread between two frames and returns its result. */
	public static <T> T onGL(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (java.util.concurrent.ExecutionException e) {
			throw new AssertionError(e.getCause());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void run(Runnable action) {
		onGL(() -> {
			action.run();
			return null;
		});
	}

	/** Waits, frame after frame, until the condition holds on the GL thread. */
	public static void waitFor(String what, long millis, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + millis;
		while (!onGL(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A tap at a point in the game's coordinates (y up), through the current input processor. */
	public static void tap(float x, float y) {
		run(() -> {
			int screenX = (int) x, screenY = Gdx.graphics.getHeight() - (int) y;
			Gdx.input.getInputProcessor().touchDown(screenX, screenY, 0, 0);
			Gdx.input.getInputProcessor().touchUp(screenX, screenY, 0, 0);
		});
	}

	/**
	 * The game as a new install starts it: no preferences, no save file unless the test leaves
	 * one, then the game's own create().
	 */
	public static void freshStart(boolean keepSaveFile) {
		start();
		run(() -> {
			Gdx.app.getPreferences("Teen-Patti-2741").clear();
			Gdx.app.getPreferences("Teen-Patti-2741").flush();
			if (!keepSaveFile) Gdx.files.external("Teen Patti Player").deleteDirectory();
			game.create();
		});
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) deleteTree(child);
		file.delete();
	}
}
