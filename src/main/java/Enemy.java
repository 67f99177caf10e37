import java.util.ArrayList;

/**
 * An enemy standing where LevelLoad placed it. Once active and alive it faces the player and fires
 * shots straight toward the player's side; its shots in flight are the zones that hurt the player.
 * x and y are the world pixel top-left of its box.
 */
class Enemy
{
	private int x;
	private int y;
	private String type;
	private int width = 50;
	private int height = 100;//about as tall as the player
	private int points;      //score for killing it
	private int damage;      //health taken for each tick a shot overlaps the player
	private int shotSpeed;   //px per tick
	private int interval;    //ticks between shots
	private int range = 600; //px a shot flies before it is gone
	private boolean alive = true;
	private boolean active = false;
	private String facing = "left";
	private int reload = 0;
	private ArrayList<int[]> shots = new ArrayList<int[]>();//each shot is {x, y, direction, px flown}

	public Enemy(int xpos, int ypos, String t)
	{
		x = xpos;
		y = ypos;
		type = t;
		switch (type)//numbers of each enemy type
		{
			case "oscar":  points = 100; damage = 2; shotSpeed = 10; interval = 40; break;
			case "lenny":  points = 150; damage = 3; shotSpeed = 12; interval = 35; break;
			case "steve":  points = 200; damage = 3; shotSpeed = 15; interval = 30; break;
			case "freddy": points = 250; damage = 4; shotSpeed = 18; interval = 25; break;
			case "hat":    points = 300; damage = 5; shotSpeed = 20; interval = 30; break;
			case "tank":   width = 100; points = 500; damage = 8; shotSpeed = 12; interval = 50; break;
		}
	}

	public int getX(){return x;}
	public int getY(){return y;}
	public int getWidth(){return width;}
	public int getHeight(){return height;}
	public int getPoints(){return points;}
	public boolean isAlive(){return alive;}

	public String getImage()
	{
		if (!alive)
			return type + "dead.png";
		return type + facing + ".png";
	}

	public void activate(){active = true;}

	public void kill()
	{
		alive = false;
		shots.clear();
	}

	public void revive()//back to its start
	{
		alive = true;
		active = false;
		facing = "left";
		reload = 0;
		shots.clear();
	}

	//px, py: the player's world x and top y
	public void behave(int px, int py)
	{
		if (!active || !alive)
			return;
		for (int n = shots.size() - 1; n >= 0; n--){//moves shots, dropping those past their range
			int[] shot = shots.get(n);
			shot[0] += shot[2] * shotSpeed;
			shot[3] += shotSpeed;
			if (shot[3] > range)
				shots.remove(n);
		}
		if (px + 25 < x + width/2)//faces the player
			facing = "left";
		else
			facing = "right";
		reload++;
		if (reload >= interval){//fires from its front toward the player
			reload = 0;
			if (facing.equals("left"))
				shots.add(new int[]{x - 20, y + 30, -1, 0});
			else
				shots.add(new int[]{x + width, y + 30, 1, 0});
		}
	}

	public int getDmgZones(){return shots.size();}
	public int getDmgX(int n){return shots.get(n)[0];}
	public int getDmgY(int n){return shots.get(n)[1];}
	public int getDmgW(int n){return 20;}
	public int getDmgH(int n){return 10;}
	public String getDmgPic(int n){return type + "shot.png";}
	public int getDmgAmount(int n){return damage;}
}
