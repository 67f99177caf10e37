import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;

class HighScores{
	
	    private Score[] scArr;
	 
	    public HighScores()
	    {}
	 
	    /**
	     * Reads the ten stored entries plus this score, sorts them ascending and writes them back,
	     * so index 10 holds the highest.
	     */
	    public void checkHighScore(Score sc)
	    {
	    	try
				{scArr = readScores(sc);}
			catch(Exception ioe)
				{System.err.println("Error in HighScores.checkHighScore 1: "+ioe); return;}
			Arrays.sort(scArr);
		
			try
				{writeScores(10);}
			catch(Exception e)
				{System.err.println("Error in HighScores.checkHighScore 2: "+e);}
			
	    }
	    public void checkHighScore(Score sc,Score sc2)
	    {
	    	checkHighScore(sc);
	    	checkHighScore(sc2);
	    }
	 
	    /**
	     * Call only after checkHighScore has filled scArr. Prints the ten best, highest first.
	     */
	    public void printScores()
	    {
	        for(int i=10;i>0;i--)
	            System.out.println(scArr[i]);
	    }
	 
	    /**
	     * The file holds pairs of lines: initials first, then the score as a whole number. A missing
	     * file is created empty, and a missing or bad pair reads as "---" with 0.
	     */
	    private Score[] readScores( Score sc )
	    throws Exception
	    {
	    	scArr = new Score[11];
	    	if (!new File( "highscore.txt" ).exists())
	    		new FileWriter( "highscore.txt" ).close(); //first run
	    	
	    	FileReader fr = new FileReader( "highscore.txt" );
	        BufferedReader br = new BufferedReader( fr );
	        int j = 0;
	        	 for ( int i = 0; i<10; i++ )
   	        {
	        	 String s = br.readLine();
	        	 String s2 = br.readLine();
	        	 try
	        	 {j = Integer.parseInt(s2);}
	             catch(Exception ioe)
	             	{j = 0; System.err.println("Error in HighScores 1: "+ioe);}
	            scArr[i] = new Score( j , s == null ? "---" : s );
   	        }
	        // The new score takes the eleventh slot, so it is ranked together with the stored ten.
	        scArr[10] = sc;
	 
	        Arrays.sort( scArr );
	 
	        br.close(); //close the reader
	 
	        return scArr;
	    }
	 
	    private void writeScores( int n )
	    throws Exception
	    {
	        FileWriter fw = new FileWriter( "highscore.txt" );
	        BufferedWriter bw = new BufferedWriter( fw );
	 
	        // Writing from index n down to 0 puts the highest score first. With n = 10, eleven
	        // entries are written, and the next read takes only the first ten, so the lowest drops
	        // off then.
	        for ( int i = n; i >= 0; i-- )
	        {
	        	// Only the first three characters of the initials are written.
	        	bw.write( scArr[i].getInitials(), 0, Math.min(3, scArr[i].getInitials().length()) );
	        	bw.newLine();
	        	String j = "";
	        	j = j+scArr[i].getNum();
	            bw.write( j, 0, j.length() ); //write a line's worth of input to the file
	            System.out.println(j);
	            bw.newLine();
	        }
	 
	        bw.close(); //close the writer
	    }
}
