/*
 * Tests drive Enemy directly: they set a fixed player position, call behave tick by tick, and read
 * the shots back through the damage-zone getters. The hurts helper repeats the player-hit check
 * against each shot in flight.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EnemyTest
{
	//the player's box as Gamepanel2 tests it: world x to x + 49, feet at y, top at y - 99
	private static boolean hurts(Enemy e, int x, int y)
	{
		// The two boxes overlap only if they overlap on both axes. With the player at 200, 499 the
		// box spans x 200 to 249 and y 400 to 499, and a 20 by 10 shot hits when its x lies
		// between 181 and 248.
		for (int n = 0; n < e.getDmgZones(); n++)
			if (x + 49 > e.getDmgX(n) && x < e.getDmgX(n) + e.getDmgW(n) && y > e.getDmgY(n) && y - 99 < e.getDmgY(n) + e.getDmgH(n))
				return true;
		return false;
	}

	@Test
	public void shootsThePlayerUntilKilledThenRevivesAtItsStart()
	{
		Enemy e = new Enemy(500, 400, "steve");
		e.activate();
		int ticks = 0;
		// A steve at 500 faces left and fires at x 480 on tick 30, moving 15 px a tick. It reaches
		// x 240 sixteen ticks later, well inside the 200-tick cap that stops the loop.
		while (!hurts(e, 200, 499) && ticks++ < 200)
			e.behave(200, 400);
		assertTrue(hurts(e, 200, 499));
		assertTrue(e.getDmgAmount(0) > 0);
		e.kill();
		assertFalse(e.isAlive());
		assertEquals(0, e.getDmgZones());
		e.revive();
		assertTrue(e.isAlive());
		assertEquals(500, e.getX());
		assertEquals(400, e.getY());
		for (int t = 0; t < 200; t++)
			e.behave(200, 400);
		// revive clears active, so behave returns at once.
		assertEquals(0, e.getDmgZones());//inactive until activated again
	}

	@Test
	public void aDeadEnemyDoesNotFire()
	{
		Enemy e = new Enemy(500, 400, "tank");
		e.activate();
		e.kill();
		for (int t = 0; t < 200; t++)
			e.behave(200, 400);
		assertEquals(0, e.getDmgZones());
		assertNotEquals(new Enemy(500, 400, "tank").getImage(), e.getImage());
	}

	@Test
	public void shotsFlyTowardThePlayersSideAndEndAfterTheirRange()
	{
		for (int px : new int[]{0, 3000}){
			Enemy e = new Enemy(1000, 400, "oscar");
			e.activate();
			int farthest = 0;
			for (int t = 0; t < 500; t++){
				e.behave(px, 400);
				for (int n = 0; n < e.getDmgZones(); n++){
					// Distance from the enemy's near edge to the shot's near edge. A new shot sits
					// at 0, either at 1050 facing right or 980 facing left, so a negative value
					// means a shot behind the enemy.
					int ahead = px > 1000 ? e.getDmgX(n) - 1050 : 1000 - e.getDmgX(n) - e.getDmgW(n);
					assertTrue(ahead >= 0);
					farthest = Math.max(farthest, ahead);
				}
			}
			// Oscar shots move 10 px a tick and are dropped once they have flown past 600, so the
			// farthest one seen is 600 ahead.
			assertTrue(farthest > 0 && farthest <= 700);
		}
	}
}
