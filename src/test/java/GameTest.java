/*
 * Holds the shared harness for Gamepanel2 tests and the tests built on it. start makes a fresh
 * panel and stops its timer. key sends a synthetic KeyEvent straight to the panel's listener, tick
 * calls actionPerformed as the timer would, and hold presses a key, ticks and releases it.
 * GameOverTest uses the same static helpers and field, so every test steps the game
 * deterministically on its own thread.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class GameTest
{
	/**
	 * Static so that the other test class can reach it; each start replaces it.
	 */
	static Gamepanel2 game;

	@Before
	public void start()
	{
		game = new Gamepanel2();//as version1 makes it
		game.time.stop();//the tests tick it themselves
	}

	static void key(int id, char c)
	{
		// The key code is VK_UNDEFINED, so only the key char carries which key was pressed.
		KeyEvent e = new KeyEvent(game, id, 0, 0, KeyEvent.VK_UNDEFINED, c);
		if (id == KeyEvent.KEY_PRESSED)
			game.keysensor.keyPressed(e);
		else
			game.keysensor.keyReleased(e);
	}

	static void hold(char c, int ticks)
	{
		key(KeyEvent.KEY_PRESSED, c);
		tick(ticks);
		key(KeyEvent.KEY_RELEASED, c);
	}

	static void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++){
			game.actionPerformed(null);
			// Without the stop, the Swing timer would also call actionPerformed on its own thread,
			// mixing with the ticks counted here.
			game.time.stop();//init starts it again on a new level
		}
	}

	@Test
	public void startsAtLevelTwoThenTicksAndDraws()
	{
		assertEquals(2, game.level);
		assertEquals(150, game.x);
		assertEquals(499, game.y);
		assertEquals(3, game.enemies.length);
		assertEquals(500, game.enemies[0].getX());
		assertEquals(400, game.enemies[0].getY());
		tick(1);
		BufferedImage shot = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		game.paintComponent(shot.getGraphics());
		// With scroll at 0, pixel 175, 450 lies inside the player's box, which spans x 150 to 199
		// and y 400 to 499.
		assertNotEquals(shot.getRGB(600, 100), shot.getRGB(175, 450));//the player is drawn over the sky
	}

	@Test
	public void everyLevelLoadsAndKeepsTheMapRules() throws Exception
	{
		LevelLoad map = new LevelLoad();
		Set<String> types = new HashSet<String>();
		for (int n = 1; n <= 6; n++){
			// tiles are indexed [column][row]. Each map must have 12 equal-length rows, a solid
			// column 0 and a solid bottom row.
			List<String> lines = Files.readAllLines(Paths.get("level" + n + ".txt"));
			map.loadLevel("level" + n + ".txt");
			char[][] tiles = map.getMap();
			int length = map.getLength();
			assertEquals(12, lines.size());
			assertTrue(length >= 17);
			for (String line : lines)
				assertEquals(length, line.length());
			for (int row = 0; row < 12; row++)
				assertNotEquals('0', tiles[0][row]);
			for (int col = 0; col < length; col++)
				assertNotEquals('0', tiles[col][11]);
			// The player's y is its feet, so 499 gives row 9. The row above must be open and row
			// 10 below solid.
			int col = map.getPlayerX()/50, row = map.getPlayerY()/50;
			assertTrue(col >= 1 && col <= 8);
			assertEquals('0', tiles[col][row - 1]);
			assertNotEquals('0', tiles[col][row + 1]);
			// The last eight columns must be open at the player's rows so the player can walk off
			// the end.
			for (int c = length - 8; c < length; c++)
				assertTrue(tiles[c][row] == '0' && tiles[c][row - 1] == '0');
			for (int e = 0; e < map.getEnemyNum(); e++){
				// An enemy's y is its top, so 400 gives row 8. Row 9, its lower half, must be open
				// and row 10 under it solid.
				assertEquals('0', tiles[map.getEnemyX(e)/50][map.getEnemyY(e)/50 + 1]);
				assertNotEquals('0', tiles[map.getEnemyX(e)/50][map.getEnemyY(e)/50 + 2]);
				types.add(map.getEnemyType(e));
			}
		}
		// Together the six levels must use six enemy types, the same number the Enemy constructor
		// defines.
		assertEquals(6, types.size());
	}

	@Test
	public void splashesShowWhileTheyWait() throws Exception
	{
		for (int c = 0; c < 2; c++){
			SplashScreen splash = new SplashScreen(800);
			// Each splash variant must show while its call is still waiting and be hidden once it
			// returns.
			Thread t = new Thread(c == 0 ? splash::showSplash : splash::showSplashC);
			t.start();
			Thread.sleep(400);
			assertTrue(splash.isVisible());
			t.join();
			assertFalse(splash.isVisible());
		}
	}

	@Test
	public void holdingDMovesThePlayerThenScrolls()
	{
		hold('d', 10);
		// Ten ticks move x from 150 to 300, 15 px a tick. The next ten stop x at 400 while scroll
		// grows instead.
		assertEquals(300, game.x);
		assertEquals(0, game.scroll);
		hold('d', 10);
		assertEquals(400, game.x);
		assertTrue(game.scroll > 0);
	}

	@Test
	public void wJumpsAndLands()
	{
		hold('w', 1);
		int top = game.y;
		for (int t = 0; t < 30; t++){
			tick(1);
			top = Math.min(top, game.y);
		}
		// The jump peaks 180 px above the ground at 499 and lands within 30 ticks.
		assertEquals(499 - 180, top);
		assertEquals(499, game.y);
	}

	@Test
	public void sKillsTheEnemyInFrontForItsPoints()
	{
		// One shot must kill only the nearest enemy and add exactly its points.
		hold('s', 1);
		assertFalse(game.enemies[0].isAlive());
		assertEquals(game.enemies[0].getPoints(), game.score);
		assertTrue(game.enemies[1].isAlive());
	}

	@Test
	public void aShotLeftStopsAtTheMapsLeftEdge()
	{
		hold('a', 1);
		for (int row = 0; row < 10; row++)
			game.tilemap[0][row] = '0';//no wall in column 0
		hold('s', 1);
		assertEquals(game.x + 25, game.bullwidth[0]);
	}

	@Test
	public void anEnemyShotTakesHealth()
	{
		tick(60);
		assertTrue(game.health < 100);
	}

	@Test
	public void deathPlaysItsFramesThenCostsALifeAndRespawns()
	{
		// Moving first and killing enemy 0 make the resets of x, scroll and the enemy visible.
		hold('d', 10);
		game.enemies[0].kill();
		game.health = 0;
		// Sixteen death frames leave lives unchanged; the seventeenth tick costs a life and
		// respawns.
		tick(16);
		assertEquals(16, game.deathanim);
		assertEquals(99, game.lives);
		tick(1);
		assertEquals(98, game.lives);
		assertEquals(100, game.health);
		assertEquals(150, game.x);
		assertEquals(0, game.scroll);
		assertTrue(game.enemies[0].isAlive());
	}

	@Test
	public void walkingPastTheEndLoadsTheNextLevelWithTheBonus()
	{
		for (int n = 1; n <= 6; n++){
			game.level = n;
			game.init();
			game.time.stop();
			for (Enemy e : game.enemies)
				e.kill();
			int score = game.score;
			key(KeyEvent.KEY_PRESSED, 'd');
			key(KeyEvent.KEY_PRESSED, 'w');
			// Holding w as well lets the player jump gaps. Level 6 wraps to 1, and each finished
			// level is expected to add 1000.
			for (int t = 0; t < 400 && game.level == n; t++)
				tick(1);
			key(KeyEvent.KEY_RELEASED, 'd');
			key(KeyEvent.KEY_RELEASED, 'w');
			assertEquals(n % 6 + 1, game.level);
			assertEquals(score + 1000, game.score);
		}
	}
}
