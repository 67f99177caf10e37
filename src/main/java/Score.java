/**
 * Pairs a whole-number score with initials. compareTo orders by score ascending, using
 * subtraction, so a sort puts the highest score last. Comparing with a non-Score throws
 * ClassCastException, and toString puts the initials and the score on separate lines.
 */
class Score implements Comparable
{
	 
    private int num;
    private String initials; 
 
    public Score( int k, String s )
    {
    	num = k;
        initials = s;
    }
 
    public String toString() //created to help display Score objects
    {
        return initials + "\n" + num;
    }
    
    public String getInitials(){return initials;}
    public int getNum(){return num;}
    
 
    public int compareTo( Object o )
    throws ClassCastException
    {
        if ( !( o instanceof Score ) )
            throw new ClassCastException( "A Score object expected." );
        int otherScore = ((Score)o).num;
 
        return num - otherScore;
    }
}
