import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

class LevelLoad
{
	private char[][] tilemap; //Holds the 2D array that contains tile and map type information
	private int mapLength;    //Length of the map for boundary checking
	private int[] enemyx;     //Enemy X-coordinates
	private int[] enemyy;     //Enemy Y-coordinates
	private int playerx;      //Player X-coordinates
	private int playery;      //Player Y-coordinates

	private String[] enemtype;//the List of enemy types/names in the level
	private int enemcount;    //the int of enemies in the level
	//enemies should be treated as singleton Enemy objects but for simplicity we create class level arrays of the enimies coords/types

	public LevelLoad()
	{
	}

	//Loads level data from a text file
	public void loadLevel(String levelname)
	{
		// The file must have at least 12 lines. The map width comes from the first line, and every
		// other line must be at least that long.
		String[] lines = new String[12]; //for the length of the level map we load the lines of a text file
		try                              //levels always need to be 12 tiles high
		{
			BufferedReader r = new BufferedReader(new FileReader(levelname));
			for(int x = 0; x<12;x++)
			{
			   try{
			      lines[x] = r.readLine();
			   }
			   catch(IOException e1)
			   {System.out.println("Bad Level File");}

        	}
        	r.close();
        }
        catch(IOException e2)
        {System.out.println("File Input Error");}

		// Indexed [x][y], so columns come first: tilemap[x] is one vertical strip of 12 tiles.
		tilemap = new char[lines[0].length()][12]; //new 2d array of characters of the size [length][12]
		mapLength = lines[0].length();

		for(int y = 0; y < 12; y++) //here we copy the data characterwise into the 2D array
		{
			char[] chars = lines[y].toCharArray();
			for(int x = 0; x < lines[0].length(); x++)
            {
				tilemap[x][y] = chars[x];
			}
		}

		// This counting pass must test the same letters as the placement pass below, or the enemy
		// arrays come out the wrong size.
		enemcount = 0; //loop the map and get the number of each enemy
		for(int i = 0;i< lines[0].length();i++)
		{
			for(int j = 0;j< 12;j++)
			{
				if(tilemap[i][j]=='O')      {enemcount++;}
				else if(tilemap[i][j]=='L') {enemcount++;}
				else if(tilemap[i][j]=='S') {enemcount++;}
				else if(tilemap[i][j]=='F') {enemcount++;}
				else if(tilemap[i][j]=='H') {enemcount++;}
				else if(tilemap[i][j]=='T') {enemcount++;}
			}
		}
		//Create the lists of enemies [x,y] and types
		enemyx = new int[enemcount];
		enemyy = new int[enemcount];
		enemtype = new String[enemcount];
		int counter = 0;

		// Scans column by column, so enemy indices run left to right, then top to bottom within a
		// column.
		for(int i = 0;i< lines[0].length();i++)
		{
			for(int j = 0;j< 12;j++)
			{
				if(tilemap[i][j]=='O')
				{
					// Each enemy letter becomes '0' once recorded, so the map keeps only terrain.
					// Coordinates are pixels at 50 per tile: tile (3,5) gives (150,250).
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Oscar";
					counter++;
				}
				else if(tilemap[i][j]=='L')
				{
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Lenny";
					counter++;
				}
				else if(tilemap[i][j]=='S')
				{
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Steve";
					counter++;
				}
				else if(tilemap[i][j]=='F')
				{
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Freddy";
					counter++;
				}
				else if(tilemap[i][j]=='H')
				{
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Hat";
					counter++;
				}
				else if(tilemap[i][j]=='T')
				{
					tilemap[i][j]='0';
					enemyx[counter] = i*50;
					enemyy[counter] = j*50;
					enemtype[counter] = "Tank";
					counter++;
				}
				else if(tilemap[i][j]=='P')
				{
					// 'P' is not counted as an enemy. If it appears more than once, the last one
					// scanned wins.
					playerx = i*50;
					// Uses the bottom pixel row of the tile: row 5 gives 299.
					playery = j*50+49;
					tilemap[i][j]='0';
				}

			}
		}
	}
	//so we can use the information in other classes
	public char[][] getMap(){return tilemap;}
	public int getLength(){return mapLength;}


	public int getEnemyNum(){return enemcount;}
	public int getEnemyX(int index){return enemyx[index];}
	public int getEnemyY(int index){return enemyy[index];}
	public String getEnemyType(int index){return enemtype[index];}
	public int getPlayerX(){return playerx;}
	public int getPlayerY(){return playery;}
}
