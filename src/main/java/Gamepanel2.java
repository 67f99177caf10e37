import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Side-scrolling game panel: a 50 ms timer runs actionPerformed, which updates the game and then
 * repaints. Tiles are 50 px, tilemap is indexed [column][row] with 12 rows, and the view is 800 px
 * wide.
 */
class Gamepanel2 extends JPanel implements ActionListener{
	String facing = "right";
	boolean right = false;
	boolean left = false;
	boolean jump = false;
	boolean canshoot = true;
	boolean shoot = false;
	boolean grounded = false;
	boolean[] buttons;
	int playsprite = 1;
	int jumpanim = 1;
	/**
	 * Six bullet slots, reused in turn through bullnum so a new shot overwrites the oldest one.
	 */
	int[] bully = new int[6];
	int[] bullx = new int[6];
	int[] bullsmoke = new int[6];
	int[] bullwidth = new int[6];
	int[] sparkc = new int[6];
	String[] bulldir = new String[6];
	boolean[] hitman = new boolean[6];
	int bullnum = 0;
	boolean hit = false;

	/**
	 * Vertical speed in px per tick, positive upward; a jump sets it to 45.
	 */
	int air = 0;
	/**
	 * x is a screen coordinate; the world x is x + scroll. y is the player's feet, so the body
	 * spans y - 99 to y.
	 */
	int x;
	int y;
	/**
	 * World x of the screen's left edge, kept between 0 and length*50 - 800 while moving.
	 */
	int scroll = 0;
	int length;
	int level = 2;//levels start from 1
	int score = 0;
	int deathanim = 0;
	Timer time;
	char[][] tilemap;
	RandomNum random = new RandomNum();
	KeypressControl keysensor = new KeypressControl(this);
	LevelLoad map = new LevelLoad();
	private Image draw;
	Enemy[] enemies;
	int health = 100;
	int lives = 99;
	char[] selection = new char[3];
	int slot = 0;
	int scoretime = 0;
	HighScores hs = new HighScores();
	String[] scoreholder = new String[10];
	
	private Image loadImage(String file){//loads images
		ImageIcon icon = new ImageIcon(file);
		return icon.getImage();
	}
	public Gamepanel2(){
		time = new Timer(50, this); //sets repaint timer
		init();//inits class
	}
	
	/**
	 * The timer is stopped while the level reloads so no tick runs against a half-loaded map; it
	 * is restarted at the end.
	 */
	public void init(){
		time.stop();
		//sets starting values for all variables:
		map.loadLevel("level"+level+".txt");
		health = 100;
		x = map.getPlayerX();
		y = map.getPlayerY();
		scroll = 0;
		tilemap = map.getMap();
		length = map.getLength();
		enemies = new Enemy[map.getEnemyNum()];
		for (int i = 0; i < 6; i++){
			bully[i] = 0;
			bullx[i] = 0;
			bullsmoke[i] = 0;
			bullwidth[i] = 0;
			bulldir[i] = "right";
			sparkc[i] = 1;
			hitman[i] = false;
		}
		for (int i = 0; i < map.getEnemyNum(); i++){//loads new enemies
			if (map.getEnemyType(i).equals("Oscar"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "oscar");
			if (map.getEnemyType(i).equals("Lenny"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "lenny");
			if (map.getEnemyType(i).equals("Steve"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "steve");
			if (map.getEnemyType(i).equals("Tank"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "tank");
			if (map.getEnemyType(i).equals("Freddy"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "freddy");
			if (map.getEnemyType(i).equals("Hat"))
				enemies[i] = new Enemy(map.getEnemyX(i), map.getEnemyY(i), "hat");
		}
		for(int i = 0; i < 3; i++)//sets initials to AAA
			selection[i] = 'A';
		slot = 0;//enter initials on first slot
		time.start();
	}
	
	public void dereference(){//releases the current level's objects before a new level is loaded
		time.stop();
		tilemap = null;//set objects to null
		enemies = null;
	}
	
	public void paintComponent (Graphics g) {	//regenerates all drawings
		super.paintComponent(g);
		draw = loadImage("background2.jpg");//draw background
		// The background moves at a fifth of the tile speed, e.g. scroll 500 draws it at x = -260.
		g.drawImage(draw, 0 - (scroll + 800)/5, 0, length * 10 + 800, 600, this);//background scrolls less than tiles

		// First and last visible columns, e.g. scroll 130 gives columns 2 up to 19, enough to
		// cover 800 px plus a partial tile.
		int startCol = (scroll - (scroll % 50))/50;//scroll	
		int endCol = (scroll + 850 - (scroll % 50))/50;//scroll + screen
		if (endCol > length) //keep from printing tiles that arent there, passing end of map
			endCol = length;
		
		for (int n = startCol; n < endCol; n++){//loop through rows from scroll to scroll + screen
	        for (int m = 0; m < 12; m++){//loop through all cols in that row
	        	if (tilemap[n][m] == '1'){//draw tiles in correct places
	        		draw = loadImage("brick.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);//tiles scroll at normal speed
	        	}
	        	if (tilemap[n][m] == '2'){//draw tiles in correct places
	        		draw = loadImage("dirt.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '3'){//draw tiles in correct places
	        		draw = loadImage("grasstop.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '4'){//draw tiles in correct places
	        		draw = loadImage("grassbottomleft.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '5'){//draw tiles in correct places
	        		draw = loadImage("grassbottomright.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '6'){//draw tiles in correct places
	        		draw = loadImage("grassright.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '7'){//draw tiles in correct places
	        		draw = loadImage("grassleft.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '8'){//draw tiles in correct places
	        		draw = loadImage("grasstopleft.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        	if (tilemap[n][m] == '9'){//draw tiles in correct places
	        		draw = loadImage("grasstopright.png");	        	
	        		g.drawImage(draw, (n * 50) - scroll, m * 50, 50, 50, this);
	        	}
	        }
		}
		for (int p = 0; p < 6; p++){//draws bullet smoke trails
			if (bullwidth[p] < 0)//if bullet emerges from backwards, dont draw it
				bullwidth[p] = 0;
			// The trail is drawn only beyond 200 - smoke*10 px from the muzzle. As bullsmoke drops
			// 20, 18, ... the cut-off grows (0, 20, ...), so the trail shrinks toward the point of
			// impact.
			if (bulldir[p].equals("right") && bullwidth[p] > (200 - (bullsmoke[p] * 10))) {//draw different smoke based on direction bullet is going
				draw = loadImage("smoke.png");
				g.drawImage(draw, (bullx[p] - scroll + (200 - (bullsmoke[p] * 10))), (bully[p] - bullsmoke[p]/2), bullwidth[p] - (200 - (bullsmoke[p] * 10)), bullsmoke[p], this);//keeps length the same for each bullet
			}
			if (bulldir[p].equals("left") && bullwidth[p] > (200 - (bullsmoke[p] * 10))) {
				draw = loadImage("smoke.png");
				g.drawImage(draw, (bullx[p] - scroll - bullwidth[p]), (bully[p] - bullsmoke[p]/2), bullwidth[p] - (200 - (bullsmoke[p] * 10)), bullsmoke[p], this);
			}
		}
		for (int s = 0; s < 6; s++){//draws spark/blood animation when bullet hits
			if (bullwidth[s] < 0) //if bullet emerges from backwards, dont draw it
				bullwidth[s] = 0;
			// Impact frames show while bullsmoke is above 5; sparkc runs 1 to 7 and wraps.
			if (bulldir[s].equals("right") && bullsmoke[s] > 5){//draw different blood/spark based on direction bullet is going
				if (hitman[s]){//if bullet hit a person
					draw = loadImage("bloodright" + sparkc[s] + ".png");//draw blood
					g.drawImage(draw, 4 + bullx[s] - scroll + bullwidth[s] - 30, bully[s] - 15, 30, 30, this);//blood is 30x30
					//these calculations get spark/blood to render facing the correct direction
					//depending on where the bullet stops
					//tricky because we have to use scroll
					sparkc[s]++;//changes to next frame of blood/spark animation
					if (sparkc[s] == 8)//loop
						sparkc[s] = 1;
				}
				else{//if bullet hit a tile
					draw = loadImage("sparkright" + sparkc[s] + ".png");//draw sparks
					g.drawImage(draw, 4 + bullx[s] - scroll + bullwidth[s] - 30, bully[s] - 15, 30, 30, this);
					sparkc[s]++;
					if (sparkc[s] == 8)
						sparkc[s] = 1;
				}
			}
			if (bulldir[s].equals("left") && bullsmoke[s] > 5){
				if (hitman[s]){
					draw = loadImage("bloodleft" + sparkc[s] + ".png");
					g.drawImage(draw, -4 + bullx[s] - scroll - bullwidth[s], bully[s] - 15, 30, 30, this);
					sparkc[s]++;
					if (sparkc[s] == 8)
						sparkc[s] = 1;
				}
				else{
					draw = loadImage("sparkleft" + sparkc[s] + ".png");
					g.drawImage(draw, -4 + bullx[s] - scroll - bullwidth[s], bully[s] - 15, 30, 30, this);
					sparkc[s]++;
					if (sparkc[s] == 8)
						sparkc[s] = 1;
				}
			}
		}
		
		// Walk frames cycle 1 to 10.
		if (playsprite < 11)//load graphics of next play sprite frame
			playsprite++;
		if (playsprite == 11)//loop sprite frame
			playsprite = 1;
		if (deathanim > 0){
			draw = loadImage("deathleft" + deathanim + ".png");
			g.drawImage(draw, x, y - 99, 50, 100, this);
		}
		else if (right){
			// jumpanim: air == 45 while grounded means a jump started this tick, so frames 2 to 11
			// play while rising. Frames 12 and 13 are landing frames, and 14 wraps back to 1
			// (standing or walking).
			if ((grounded && air == 45) || (jumpanim < 12 && jumpanim > 1 && grounded == false)){
				if (grounded && air == 45)
					jumpanim = 1;
				if (shoot){
					draw = loadImage("jumpshootright.png");							//draw correct player graphics depending on movement/shooting
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpright" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				jumpanim++;
			}
			else if(grounded && jumpanim <= 1){
				if (shoot){
					draw = loadImage("walkshootright" + playsprite + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("walkright" + playsprite + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
			}
			else{
				// Airborne with no take-off sequence running, e.g. after walking off a ledge: hold
				// frame 12 and advance only once grounded.
				if (jumpanim < 12)
					jumpanim = 12;
				if (shoot){
					draw = loadImage("jumpshootright.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpright" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				if (grounded) jumpanim++;
				if (jumpanim == 14) jumpanim = 1;
				}
		}
		else if (left){//repeat above for all directions and movements
			if ((grounded && air == 45) || (jumpanim < 12 && jumpanim > 1 && grounded == false)){
				if (grounded && air == 45)
					jumpanim = 1;
				if (shoot){
					draw = loadImage("jumpshootleft.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpleft" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				jumpanim++;
			}
			else if(grounded && jumpanim <= 1){
				if (shoot){
					draw = loadImage("walkshootleft" + playsprite + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("walkleft" + playsprite + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
			}
			else{
				if (jumpanim < 12)
					jumpanim = 12;
				if (shoot){
					draw = loadImage("jumpshootleft.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpleft" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				if (grounded) jumpanim++;
				if (jumpanim == 14) jumpanim = 1;
			}
		}
		else if (facing.equals("right")){//repeat above for all directions and movements
			if ((grounded && air == 45) || (jumpanim < 12 && jumpanim > 1 && grounded == false)){
				if (grounded && air == 45)
					jumpanim = 1;
				if (shoot){
					draw = loadImage("jumpshootright.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpright" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				jumpanim++;
			}
			else if(grounded && jumpanim <= 1){
				if (shoot){
					draw = loadImage("shootright5.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("standright.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
			}
			else{
				if (jumpanim < 12)
					jumpanim = 12;
				if (shoot){
					draw = loadImage("jumpshootright.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpright" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				if (grounded) jumpanim++;
				if (jumpanim == 14) jumpanim = 1;
			}
		}
		else if (facing.equals("left")){//repeat above for all directions and movements
			if ((grounded && air == 45) || (jumpanim < 12 && jumpanim > 1 && grounded == false)){
				if (grounded && air == 45)
					jumpanim = 1;
				if (shoot){
					draw = loadImage("jumpshootleft.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpleft" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				jumpanim++;
			}
			else if(grounded && jumpanim <= 1){
				if (shoot){
					draw = loadImage("shootleft5.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("standleft.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
			}
			else{
				if (jumpanim < 12)
					jumpanim = 12;
				if (shoot){
					draw = loadImage("jumpshootleft.png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				else{
					draw = loadImage("jumpleft" + jumpanim + ".png");
					g.drawImage(draw, x, y - 99, 50, 100, this);
				}
				if (grounded) jumpanim++;
				if (jumpanim == 14) jumpanim = 1;
			}
		}
		// Drawn in reverse, so lower-index enemies end up on top.
		for (int e = map.getEnemyNum() - 1; e >= 0; e--){//loops through enemies drawing each
			draw = loadImage(enemies[e].getImage());
			g.drawImage(draw, enemies[e].getX() - scroll, enemies[e].getY(), enemies[e].getWidth(), enemies[e].getHeight(), this);
			for (int n = 0; n < enemies[e].getDmgZones(); n++){
			draw = loadImage(enemies[e].getDmgPic(n));
			g.drawImage(draw, enemies[e].getDmgX(n) - scroll, enemies[e].getDmgY(n), enemies[e].getDmgW(n), enemies[e].getDmgH(n), this);//draw enemy takes scroll into account
			}
		}
		if (health > 0){
			draw = loadImage("health.png");				//draw health meter
			g.drawImage(draw, 25, 25, health, 20, this);
		}
		draw = loadImage("healthbar.png");
		g.drawImage(draw, 25, 25, 100, 20, this);
		g.setColor(Color.red);
		g.drawString("SCORE:  " + score, 25, 20);
		if (lives < 0)
			g.drawString("LIVES:  0", 25, 60);
		else
			g.drawString("LIVES:  " + lives, 25, 60);
		if (lives < 0){
			g.drawString("GAME OVER", 355, 50);
			g.drawString("" + selection[0] + " " + selection[1] + " " + selection[2], 375, 100);
			g.drawString("PLEASE ENTER INITIALS", 325, 150);
			// Seconds left to enter initials, e.g. scoretime 5000 shows 15, and 0 once they are saved.
			g.drawString(Math.max(0, 20 - scoretime/1000) + "", 377, 125);	
		}
		// Keeps keyboard focus on the panel so key input keeps arriving.
		requestFocus();
	}
	public void actionPerformed(ActionEvent event) {//runs when repaint timer ticks 50 ms
		buttons = keysensor.getInput();//gets keyboard commands
		jump = buttons[1];
		shoot = buttons[11];
		left = buttons[10];
		right = buttons[12];
		// Game over: controls edit the initials instead of moving. shoot and jump step the letter
		// within A to Z, and left/right pick slot 0 to 2.
		if (lives < 0){
			if (shoot){
				if(selection[slot] > 'A')
					selection[slot]--;
			}
			if (jump){
				if(selection[slot] < 'Z')
					selection[slot]++;
			}
			if (right){
				if (slot < 2)
				slot++;
			}
			if (left){
				if (slot > 0)
				slot--;
			}
			scoretime += 50;
			// scoretime rises by 50 each tick, so this equality holds on exactly one tick (the
			// 400th).
			if (scoretime == 20000){
				Score tempscore = new Score(score, "" + selection[0] + "" + selection[1] + "" + selection[2]);
				hs.checkHighScore(tempscore);
				hs.printScores();
				level = 1;
				score = 0;
			}
			// Once the initials are saved, a pending player-1 start begins a new game at level 1.
			if (scoretime >= 20000 && KeypressControl.money1.useP1()){
				lives = 99;
				scoretime = 0;
				deathanim = 0;
				init();
			}
			// Cleared so the movement and shooting code below does nothing this tick.
			jump = false;//sets all controls to false if you are dead so you cant move
			shoot = false;
			left = false;
			right = false;
		}
		for (int e = 0; e < map.getEnemyNum(); e++){//loops through enemies removing health from you if your hitbox intersects theirs
			for (int n = 0; n < enemies[e].getDmgZones(); n++){//checks each damage zone of the enemy
			// Overlap of the player box (world x+scroll to +49, y-99 to y) with the damage zone,
			// using strict bounds.
			if (x + 49 + scroll > enemies[e].getDmgX(n) && x + scroll < enemies[e].getDmgX(n) + enemies[e].getDmgW(n) && y > enemies[e].getDmgY(n) && y - 99 < enemies[e].getDmgY(n) + enemies[e].getDmgH(n)){
				health -= enemies[e].getDmgAmount(n);
				// Leaves only the zone loop.
				break;//move on to next enemy, so this enemy only harms you once per tick
			}
			}
		}
		if (health <= 0){
			deathanim++;
			jump = false;
			shoot = false;
			left = false;
			right = false;
			// Respawn after 16 death-animation ticks: one life lost, position and scroll reset,
			// all enemies revived.
			if (deathanim == 17){
				lives--;
				health = 100;
				deathanim = 0;
				air = 0;
				x = map.getPlayerX();
				y = map.getPlayerY();
				scroll = 0;
				for (int i = 0; i < map.getEnemyNum(); i++){
					enemies[i].revive();
				}
			}
		}
		for (int e = 0; e < map.getEnemyNum(); e++){//activates enemies when they come on the screen
			// An enemy becomes active once its left edge is left of the screen's right edge.
			// behave gets the player's world x and top y.
			if (enemies[e].getX() < scroll + 800)
				enemies[e].activate();
			enemies[e].behave(x + scroll, y - 99);//sends player coordinates to enemies
		}
		// Fires on the press only; canshoot is set again once shoot is released.
		if (shoot && canshoot){//shoots, cant shoot again before releasing button (no machine gun)
			bully[bullnum] = (y - 65) - random.getNum(20);
			bullsmoke[bullnum] = 20;
			if (facing.equals("left")){
				bulldir[bullnum] = "left";
				// bullx is a world coordinate starting at the player's centre.
				bullx[bullnum] = x + scroll + 25;
			}
			if (facing.equals("right")){
				bulldir[bullnum] = "right";
				bullx[bullnum] = x + scroll + 25;
			}
			canshoot = false;
			bullnum++;//resets index to rewrite oldest bullet
			if (bullnum == 6)
				bullnum = 0;
		}
		if (shoot == false){
			canshoot = true;//ready for a new bullet
		}
		
		for (int n = 0; n < 6; n++){
			hit = false;
			// A bullet above the screen would give a negative tile row, so the slot is cleared
			// instead.
			if (bully[n] < 0){
				bullwidth[n] = 0;
				bullsmoke[n] = 0;
			}
			else if (bullsmoke[n] == 20){
				if (bulldir[n].equals("right")){
					// Steps one pixel at a time until a solid tile, an enemy, 1000 px past the
					// screen's left edge, or the map end. bullwidth is the distance covered.
					for (int m = bullx[n]; m < (scroll + 1000) && m < length*50 && hit == false; m++){//traces the bullet path until it hits a tile or enemy
						bullwidth[n] = m - bullx[n];
						hitman[n] = false;
						if (tilemap[(m - (m % 50))/50][(bully[n] - (bully[n] % 50))/50] != '0'){
							hit = true;
						}
						for (int e = 0; e < map.getEnemyNum(); e++){							
							// Counts as a hit only when the traced pixel equals the enemy's left
							// edge exactly and the enemy is wholly left of scroll + 850.
							if (enemies[e].getY() < bully[n] && enemies[e].getY() + enemies[e].getHeight() > bully[n] && enemies[e].getX() == m && enemies[e].getX() + enemies[e].getWidth() < scroll + 850 && enemies[e].isAlive()){
								
								enemies[e].kill();
								score += enemies[e].getPoints();
								hit = true;
								hitman[n] = true;
								break;
							}
						}
					}
				}
				if (bulldir[n].equals("left")){
					for (int m = bullx[n]; m > scroll - 200 && m >= 0 && hit == false; m--){
						bullwidth[n] = bullx[n] - m;
						if (tilemap[(m - (m % 50))/50][(bully[n] - (bully[n] % 50))/50] != '0'){
							hit = true;
							hitman[n] = false;
						}
						for (int e = 0; e < map.getEnemyNum(); e++){
							// Mirror of the right trace: the pixel must equal the enemy's right
							// edge, and that edge must be on screen.
							if (enemies[e].getY() < bully[n] && enemies[e].getY() + enemies[e].getHeight() > bully[n] && enemies[e].getX() + enemies[e].getWidth() == m && enemies[e].getX() + enemies[e].getWidth() > scroll && enemies[e].isAlive()){
								enemies[e].kill();
								score += enemies[e].getPoints();
								hit = true;
								hitman[n] = true;
								break;
							}
						}
					}
				}
			}
			if (bullsmoke[n] > 0)
				bullsmoke[n] = bullsmoke[n] - 2;
		}
		// Tries steps of 15 down to 1 px and takes the largest where the column ahead is clear at
		// feet, head and middle height.
		if (left){//moves player
			facing = "left";
			if (y - 99 >= 0){
				for (int i = 15; i > 0; i--){
					if (tilemap[(x - i + scroll - ((x - i + scroll) % 50))/50][(y - (y % 50))/50] == '0' && tilemap[(x - i + scroll - ((x - i + scroll) % 50))/50][(y - 99 - ((y - 99) % 50))/50] == '0' && tilemap[(x - i + scroll - ((x - i + scroll) % 50))/50][(y - 49 - ((y - 49) % 50))/50] == '0'){
						// The player moves on screen only at either end of the level; otherwise
						// the world scrolls and the player stays pinned at x = 400.
						if ((scroll <= 0 && x <= 400) || (scroll >= length*50 - 800 && x >= 400))
							x -= i;
						else{
							scroll -= i;
							if (scroll < 0)
								scroll = 0;
							if (scroll > length * 50 - 800)
								scroll = length * 50 - 800;
							x = 400;
						}
						break;
					}
				}
			}
			else{
				if ((scroll <= 0 && x <= 400) || (scroll >= length*50 - 800 && x >= 400))
					x -= 15;
				else{
					scroll -= 15;
					if (scroll < 0)
						scroll = 0;
					if (scroll > length * 50 - 800)
						scroll = length * 50 - 800;
					x = 400;
				}
			}
		}
		// Keeps the player at least one tile from the left edge.
		if (x < 50)
			x = 50;
		if (right){
			facing = "right";
			if (y - 99 >= 0){
				for (int i = 15; i > 0; i--){
					if (tilemap[(x + i + 49 + scroll - ((x + i + 49 + scroll) % 50))/50][(y - (y % 50))/50] == '0' && tilemap[(x + 49 + i + scroll - ((x + 49 + i + scroll) % 50))/50][(y - 99 - ((y - 99) % 50))/50] == '0' && tilemap[(x + 49 + i + scroll - ((x + 49 + i + scroll) % 50))/50][(y - 49 - ((y - 49) % 50))/50] == '0'){
						if ((scroll <= 0 && x <= 400) || (scroll >= length*50 - 800 && x >= 400))
							x += i;
						else{
							scroll += i;
							if (scroll < 0)
								scroll = 0;
							if (scroll > length * 50 - 800)
								scroll = length * 50 - 800;
							x = 400;
						}
						break;
					}
				}
			}
			else{
				if ((scroll <= 0 && x <= 400) || (scroll >= length*50 - 800 && x >= 400))
					x += 15;
				else{
					scroll += 15;
					if (scroll < 0)
						scroll = 0;
					if (scroll > length * 50 - 800)
						scroll = length * 50 - 800;
					x = 400;
				}
			}
		}
		// Passing x 735 finishes the level, which can happen only at the level end because scroll
		// stops there. Levels run 1 to 6 and wrap, with a health*10 bonus, e.g. 80 health gives
		// 800.
		if (x > 735){
			if (level < 6)//number of levels
				level++;
			else
				level = 1;
			score += health*10;
			dereference();//prepare for new map load
			init();//reload
		}
		// Gravity is 5 per tick, capped at a 45 px fall. An unobstructed jump rises 40+35+...+5 =
		// 180 px.
		air -= 5;//accelerates player downwards with gravity
		if (air < -45)//max falling speed
			air = -45;
		if (air > 0)
			if (y - 99 - air >= 0)
				for (int i = air; i >= 0; i--){//ensures player doesn't hit through tiles
					if (((tilemap[(x + scroll - ((x + scroll) % 50))/50][(y - i - 99 - ((y - i - 99) % 50))/50] == '0' && tilemap[(x + scroll + 49 - ((x + 49 + scroll) % 50))/50][(y - i - 99 - ((y - i - 99) % 50))/50] == '0'))){
						y-= i;
						break;
					}
					else{
						if (i < air)
							air = 0;
					}
				}
			else
				y-=air;
		// Recomputed each tick; set only when the downward check meets a tile.
		grounded = false;
		if (air <= 0){ 
			if (y - 99 - air >= 0)
				for (int i = air; i <= 0; i++){
					if (((tilemap[(x + scroll - ((x + scroll) % 50))/50][(y - i - ((y - i) % 50))/50] == '0' && tilemap[(x + 49 + scroll - ((x + 49 + scroll) % 50))/50][(y - i - ((y - i) % 50))/50] == '0') && tilemap[(x + 49 + scroll - ((x + 49 + scroll) % 50))/50][(y - i - 49 - ((y - i - 49) % 50))/50] == '0')){
						y-= i;
						break;
					}
					else{
						if (i > air){
							air = 0;
							grounded = true;
							if (jump)
								air = 45;		
						}
					}
				}
			else
				y-=air;
		}
		repaint();//redraw
	}
}
