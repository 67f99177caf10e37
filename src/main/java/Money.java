/**
 * Counts inserted coins as credit. A start press moves one credit into that player's plays, and
 * useP1 or useP2 spends a play only when one remains, otherwise returning false.
 */
class Money
{
	private int p1 = 0;
	private int p2 = 0;
	private int credit = 0;
	
	public Money(){}
	
	public int getP1(){return p1;}
	public int getP2(){return p2;}
	
	public boolean useP1()
	{
		if(p1>0)
		{
			p1--;
			return true;
		}
		else{return false;}
	}
	public boolean useP2()
	{
		if(p2>0)
		{
			p2--;
			return true;
		}
		else{return false;}
	}
	
	public void addCredit(){credit++;}
	public void p1Press(){p1++;credit--;}
	public void p2Press(){p2++;credit--;}
	
	public int getCredit(){return credit;}
}
