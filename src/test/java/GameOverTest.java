/*
 * Tests the game-over name entry, coin and start counting, and the high-score table, all against
 * highscore.txt in the working directory. setUp reads the existing file, which must already exist,
 * and writes ten known entries. It then builds a fresh game through GameTest.start.
 * putTheTableBack restores the saved bytes even after a test deletes the file.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameOverTest
{
	private static final Path TABLE = Paths.get("highscore.txt");
	private byte[] saved;

	@Before
	public void setUp() throws Exception
	{
		saved = Files.readAllBytes(TABLE);
		String table = "";
		for (int n = 10; n > 0; n--)//X10 10000 down to X01 1000
			table += String.format("X%02d\n%d\n", n, n * 1000);
		Files.write(TABLE, table.getBytes());
		new GameTest().start();
	}

	@After
	public void putTheTableBack() throws Exception
	{
		Files.write(TABLE, saved);
	}

	@Test
	public void initialsAreSavedInPlaceThenAStartBeginsANewGame() throws Exception
	{
		Gamepanel2 game = GameTest.game;
		while (KeypressControl.money1.useP1());
		game.lives = -1;
		game.score = 5500;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is captured to check the table the game prints after saving.
		System.setOut(new PrintStream(out));
		try{
			// Each tick of a held w raises the letter in the current slot by one, and d moves to
			// the next slot. This gives B in slot 0, C in slot 1 and the untouched A in slot 2.
			GameTest.hold('w', 1);
			GameTest.hold('d', 1);
			GameTest.hold('w', 2);
			GameTest.tick(396);
		}
		finally{System.setOut(console);}
		List<String> lines = Files.readAllLines(TABLE);
		assertEquals("X06", lines.get(8));
		assertEquals("BCA", lines.get(10));
		assertEquals("5500", lines.get(11));
		assertTrue(out.toString().contains("X10\n10000\nX09\n9000\n"));
		assertTrue(out.toString().contains("BCA\n5500\n"));
		assertFalse(out.toString().contains("X01"));
		BufferedImage atSave = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), later = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		game.paintComponent(atSave.getGraphics());
		GameTest.tick(40);
		game.paintComponent(later.getGraphics());
		// The same 60 by 25 pixel area is compared at the save and 40 ticks later.
		assertArrayEquals(atSave.getRGB(360, 105, 60, 25, null, 0, 60), later.getRGB(360, 105, 60, 25, null, 0, 60));//the countdown stays at 0
		// m adds a credit and n turns it into a player-one start. The next tick is expected to
		// begin level 1 afresh.
		GameTest.key(KeyEvent.KEY_PRESSED, 'm');
		GameTest.key(KeyEvent.KEY_PRESSED, 'n');
		GameTest.tick(1);
		assertEquals(1, game.level);
		assertEquals(100, game.x);//level 1's start
		assertEquals(99, game.lives);
		assertEquals(0, game.score);
		assertEquals(0, game.scoretime);
	}

	@Test
	public void lettersAndSlotStopAtTheirEnds()
	{
		Gamepanel2 game = GameTest.game;
		// At the first slot, s and a must not go below A or slot 0. Thirty w ticks stop at Z, 25
		// steps above A, and five d ticks stop at slot 2.
		game.lives = -1;
		GameTest.hold('s', 1);
		GameTest.hold('a', 1);
		assertEquals('A', game.selection[0]);
		assertEquals(0, game.slot);
		GameTest.hold('w', 30);
		GameTest.hold('d', 5);
		assertEquals('Z', game.selection[0]);
		assertEquals(2, game.slot);
	}

	@Test
	public void oneCoinOrStartPressCountsOnce()
	{
		Money money = KeypressControl.money1;
		int credit = money.getCredit(), p1 = money.getP1();
		GameTest.key(KeyEvent.KEY_PRESSED, 'm');
		assertEquals(credit + 1, money.getCredit());
		GameTest.key(KeyEvent.KEY_PRESSED, 'n');
		assertEquals(p1 + 1, money.getP1());
		assertEquals(credit, money.getCredit());
		while (money.useP1());
		assertFalse(money.useP1());
		assertEquals(0, money.getP1());
		assertEquals(credit, money.getCredit());
	}

	@Test
	public void theTableKeepsTheTenBestAndRanksTwoScores() throws Exception
	{
		HighScores hs = new HighScores();
		hs.checkHighScore(new Score(9500, "NEW"));
		hs.checkHighScore(new Score(5, "LOW"));
		List<String> lines = Files.readAllLines(TABLE);
		assertEquals("NEW", lines.get(2));
		assertFalse(lines.contains("X01"));//dropped at the next read
		hs.checkHighScore(new Score(7500, "TWO"), new Score(20000, "ONE"));
		lines = Files.readAllLines(TABLE);
		assertEquals("ONE", lines.get(0));
		assertEquals("TWO", lines.get(10));
		assertFalse(lines.contains("LOW"));
		// With no file present, the new score takes first place and the empty places are expected
		// to read "---".
		Files.delete(TABLE);//first run
		hs.checkHighScore(new Score(700, "NEW"));
		lines = Files.readAllLines(TABLE);
		assertEquals("NEW", lines.get(0));
		assertEquals("---", lines.get(2));
	}
}
